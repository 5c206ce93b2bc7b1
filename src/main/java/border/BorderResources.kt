package border

import com.pelrinia.printer.R

/**
 * The strips of the border frames drawn around printed pages, five styles; one index picks the
 * four sides of one style.
 */
object BorderResources {
    val leftBorders = intArrayOf(
        R.drawable.preview_border_left_0, R.drawable.preview_border_left_1, R.drawable.preview_border_left_2,
        R.drawable.preview_border_left_3, R.drawable.preview_border_left_4
    )
    val topBorders = intArrayOf(
        R.drawable.preview_border_top_0, R.drawable.preview_border_top_1, R.drawable.preview_border_top_2,
        R.drawable.preview_border_top_3, R.drawable.preview_border_top_4
    )
    val rightBorders = intArrayOf(
        R.drawable.preview_border_right_0, R.drawable.preview_border_right_1, R.drawable.preview_border_right_2,
        R.drawable.preview_border_right_3, R.drawable.preview_border_right_4
    )
    val bottomBorders = intArrayOf(
        R.drawable.preview_border_bottom_0, R.drawable.preview_border_bottom_1, R.drawable.preview_border_bottom_2,
        R.drawable.preview_border_bottom_3, R.drawable.preview_border_bottom_4
    )
}
