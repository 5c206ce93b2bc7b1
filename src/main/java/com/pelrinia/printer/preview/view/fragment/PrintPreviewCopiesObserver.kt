/*
 * Whenever the count changes, puts it into the copies label through the x_copies format string.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R

internal class PrintPreviewCopiesObserver(
    private val fragment: PrintPreviewFragment
) : (Int?) -> Unit {

    override fun invoke(it: Int?) {
        // Skipped when the binding is gone.
        fragment.mBinding?.tvPrintCopies?.text = fragment.getString(R.string.x_copies, it)
    }
}
