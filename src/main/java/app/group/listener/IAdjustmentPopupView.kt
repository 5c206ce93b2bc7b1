package app.group.listener

/** Owner of the scan adjustment popup: gets brightness and contrast as they move. */
interface IAdjustmentPopupView {
    fun setBrightness(brightness: Int)
    fun setContrast(contrast: Int)
    fun dismissWindow()
}
