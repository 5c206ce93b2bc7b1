/*
 * Writes the single-paper length label as title, space, value and cm unit. The tattoo style is
 * skipped, because other observers write that label.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R

internal class PrintPreviewPaperLengthObserver(
    private val fragment: PrintPreviewFragment
) : (String?) -> Unit {

    override fun invoke(it: String?) {
        if (fragment.previewStyle == PrintPreviewFragment.PreviewStyle.TATTOO) return
        fragment.mBinding!!.tvPaperLength.text = fragment.getString(R.string.single_paper_length) +
                " " + it + fragment.getString(R.string.unit_cm)
    }
}
