/*
 * When a multi-copy print starts, marks the state as printing, refreshes the progress popup with
 * the fragment's count and fires onPrinted if it is set.
 */
package com.pelrinia.printer.preview.view.fragment

internal class PrintPreviewMultiCopyStartCallback(
    private val fragment: PrintPreviewFragment
) : () -> Unit {

    override fun invoke() {
        fragment.printVM.state.isPrinting = true
        fragment.progressPopup().updateProgress(fragment.printCount, true)
        fragment.onPrinted?.invoke()
    }


}
