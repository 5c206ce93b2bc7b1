/*
 * Routes preview dialog events to PdfPreviewFragment: tapping an item opens the large preview at
 * that position, and cancelling a print sets the fragment's printCancelled flag and shows a short
 * toast.
 */
package com.pelrinia.printer.flour.ui

import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.flour.bean.PdfEditImageData
import com.pelrinia.printer.flour.dialog.PreviewItemListener
import com.pelrinia.printer.flour.dialog.PrintCancelListener

internal class PdfPreviewCallbacks(private val fragment: PdfPreviewFragment) : PreviewItemListener,
                                                                               PrintCancelListener {
    override fun onItemClick(
        item: PdfEditImageData, position: Int
    ) {
        fragment.showLargePreviewPopupView(position)
    }

    override fun onPrintCancel() {
        fragment.printCancelled = true
        val text = fragment.getString(R.string.print_cancel)
        // The flag is set even when the string is empty; only the toast is skipped.
        if (text.isNotEmpty()) {
            AppUtil.messageView.text = text
            AppUtil.toast.duration = Toast.LENGTH_SHORT
            AppUtil.toast.show()
        }
    }

    /**
     * Closing all previews needs no action here.
     */
    override fun previewAllClose() {}
}
