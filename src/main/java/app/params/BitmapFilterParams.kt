package app.params

import app.filter.Cell

/** A column of cells, as FilterSelectListener's mode 0 table lists them. */
interface BitmapFilterParams {
    val cells: Array<Cell?>
}
