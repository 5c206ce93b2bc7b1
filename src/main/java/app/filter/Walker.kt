package app.filter

import app.params.BitmapFilterParams

/** A column of cells that FilterSelectListener.compact walks between the points of its state. */
interface Walker : BitmapFilterParams {
    val state: Any
    val flag: Boolean
    fun applyCells(cells: Array<Cell?>, bound: Cell)
    fun indexOf(position: Int): Int
}
