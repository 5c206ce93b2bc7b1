/*
 * Stores a confirmed range in the fragment's states as zero-based indices, with the mode in
 * zoomLevel, then passes the 1-based values on to fragment.pageRange.
 */
package com.pelrinia.printer.flour.ui

import com.pelrinia.printer.flour.dialog.PageRangeListener

internal class PdfPreviewPageRangeListener(
  private val fragment: PdfPreviewFragment
) : PageRangeListener {

  override fun pageRange(mode: Int, start: Int, end: Int) {
    fragment.mStates.startPage.set(start - 1)
    fragment.mStates.endPage.set(end - 1)
    fragment.mStates.zoomLevel.set(mode)
    fragment.pageRange(mode, start, end)
  }
}
