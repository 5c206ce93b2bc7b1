/*
 * Refreshes the progress popup with the fragment's current print count, passing true as the second
 * argument.
 */
package com.pelrinia.printer.preview.view.fragment

internal class PrintPreviewProgressRefresher(private val fragment: PrintPreviewFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.progressPopup().updateProgress(fragment.printCount, true)
    }
}
