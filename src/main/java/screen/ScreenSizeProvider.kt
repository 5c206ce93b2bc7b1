package screen

/** The screen's size in pixels. */
interface ScreenSizeProvider {
    val widthPixels: Int
    val heightPixels: Int
}
