/*
 * Applies a settings result by writing the count, concentration and border flag to the view model,
 * in that order, each as a separate update.
 */
package com.pelrinia.printer.preview.view.fragment

internal class PrintPreviewSettingsCallback(
    private val fragment: PrintPreviewFragment
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(count: Int, concentration: Int, showBorderline: Boolean) {
        with(fragment.printVM) {
            printCountLD.value = count
            concentrationLD.value = concentration
            addBorderLD.value = showBorderline
        }
    }
}
