package ui

/**
 * The click holder of a screen with the print toolbar (include_toolbar_print): back, and the
 * print icon and label, which both open the preview.
 */
abstract class PrintToolbarClickHandler : ActivityActionBase() {
    abstract fun previewClick()
}
