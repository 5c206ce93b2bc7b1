/*
 * Writes the paper width label as the width title, a space, the given width text and the cm unit,
 * in every preview style.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R

internal class PrintPreviewPaperWidthObserver(
    private val fragment: PrintPreviewFragment
) : (String?) -> Unit {

    override fun invoke(it: String?) {
        fragment.mBinding!!.tvPaperWidth.text = fragment.getString(R.string.tattoo_paper_width) +
                " " + it + fragment.getString(R.string.unit_cm)
    }
}
