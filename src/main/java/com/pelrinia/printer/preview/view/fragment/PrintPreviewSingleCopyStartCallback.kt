/*
 * When a single-copy print starts, marks the state as printing and shows a dark tip popup with the
 * printing message. Then onPrinted fires if set; no progress popup is used.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R
import com.pelrinia.printer.util.PopupUtil

internal class PrintPreviewSingleCopyStartCallback(
    private val fragment: PrintPreviewFragment
) : () -> Unit {

    override fun invoke() {
        fragment.printVM.state.isPrinting = true
        val message = fragment.requireContext().getString(R.string.printer_is_printing_tip)
        PopupUtil.showDarkTipPopup(fragment.requireContext(), message)

        fragment.onPrinted?.invoke()
    }
}
