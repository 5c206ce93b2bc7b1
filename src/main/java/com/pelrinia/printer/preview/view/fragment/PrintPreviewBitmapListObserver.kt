/*
 * Observes the preview bitmap list. A non-empty list is shown in the preview view, and in the
 * tattoo style the paper-length label becomes the size name and bitmap count. A null or empty list
 * hides the preview.
 */
package com.pelrinia.printer.preview.view.fragment

import android.graphics.Bitmap
import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.preview.vm.State as PrintState

internal class PrintPreviewBitmapListObserver internal constructor(
    private val fragment: PrintPreviewFragment,
    private val state: PrintState
) : (List<Bitmap>?) -> Unit {

    override fun invoke(list: List<Bitmap>?) {
        if (!list.isNullOrEmpty()) {
            fragment.mBinding!!.vPrintPreview.visibility = View.VISIBLE
            fragment.mBinding!!.vPrintPreview.setBitmapList(list)

            val size = state.paperLD.value
            val style = fragment.previewStyle
            // When no paper is selected, the label keeps its previous text. With size name A and
            // three bitmaps, it ends in A*3.
            if (style == PrintPreviewFragment.PreviewStyle.TATTOO && size != null) {
                val printCount = list.size
                fragment.mBinding?.tvPaperLength?.text = buildString {
                    append(fragment.getString(R.string.tattoo_paper_length))
                    append("：")
                    append(size.size?.name)
                    append("*")
                    append(printCount)
                }
            }
        } else {
            fragment.mBinding!!.vPrintPreview.visibility = View.GONE
        }
    }
}
