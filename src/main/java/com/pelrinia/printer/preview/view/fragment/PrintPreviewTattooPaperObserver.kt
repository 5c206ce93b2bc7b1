/*
 * Reacts to a new paper selection. In the tattoo style with a non-null selection, the length label
 * becomes the size name followed by the current bitmap count. The size list then highlights the
 * matching entry.
 */
package com.pelrinia.printer.preview.view.fragment

import com.pelrinia.printer.R
import paper.model.PaperSelection

internal class PrintPreviewTattooPaperObserver(
    private val fragment: PrintPreviewFragment
) : (PaperSelection?) -> Unit {

    override fun invoke(it: PaperSelection?) {
        if (fragment.previewStyle == PrintPreviewFragment.PreviewStyle.TATTOO && it != null) {
            // Before any bitmaps exist, the count shows as 0.
            val count = fragment.printVM.state.printBitmapListLD.value?.size ?: 0
            fragment.mBinding?.tvPaperLength?.text = buildString {
                append(fragment.getString(R.string.tattoo_paper_length))
                append("：")
                append(it.size?.name)
                append("*")
                append(count)
            }
        }
        fragment.paperSizeAdapter?.apply {
            // A null selection or a size not in items gives index -1, which is passed on
            // unchanged.
            val selectedPosition = items.indexOf(it?.size)
            setSelectedPosition(selectedPosition)
        }
    }
}
