package com.pelrinia.printer.flour.ui

import com.pelrinia.printer.flour.dialog.PageRangeListener

internal class PdfPreviewPageRangeListener(
  private val fragment: PdfPreviewFragment
) : PageRangeListener {

  override fun pageRange(mode: Int, start: Int, end: Int) {
    // The popup gives one-based pages but the states store zero-based ones, so pages 3 to 5 are
    // stored as 2 to 4. pageRangeAction still gets the one-based values.
    fragment.states.startPage.set(start - 1)
    fragment.states.endPage.set(end - 1)
    fragment.states.zoomLevel.set(mode)
    com.bumptech.glide.f_2.G { fragment.pageRangeAction(fragment, mode, start, end) }
  }
}
