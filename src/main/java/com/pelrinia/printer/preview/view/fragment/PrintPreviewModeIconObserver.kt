/*
 * Sets the print mode icon: the dither icon only for PrintMode.Dither, and the gray icon for any
 * other value, null included.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R
import com.pelrinia.printer.preview.PrintMode

internal class PrintPreviewModeIconObserver(
    private val fragment: PrintPreviewFragment
) : (PrintMode?) -> Unit {

    override fun invoke(printMode: PrintMode?) {
        val resId = if (printMode == PrintMode.Dither) {
            R.mipmap.ic_print_dither
        } else {
            R.mipmap.ic_print_gray
        }
        fragment.mBinding!!.ivPrintMode.setImageResource(resId)
    }
}
