package com.pelrinia.printer.flour.ui

import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.flour.dialog.PrintRangPopupView
import com.pelrinia.printer.util.PopupUtil

internal class ClickPdfPreviewProxy(
  @JvmField val fragment: PdfPreviewFragment
) {

  fun arrowLeftClick() {
    com.bumptech.glide.f_2.G { fragment.arrowLeftClickAction(fragment) }
  }

  fun showPrintRangPopupView() {
    // isAdded is tested first because requireActivity throws when the fragment is not attached.
    if (!fragment.isAdded || fragment.requireActivity().isDestroyed || fragment.requireActivity().isFinishing) {
      AppUtil.logErrorWithTag(
        PdfPreviewFragment::class.java.simpleName,
        "showPrintRangPopupView isDestroyed or isFinishing or !isAdded"
      )
      return
    }
    // The states hold zero-based indices. When unset they default to the whole document, 0 to
    // size-1, and zoomLevel defaults to 1 (all pages). An empty pdfList gives an end of -1.
    val start = fragment.states.startPage.get() ?: 0
    val end = fragment.states.endPage.get() ?: (fragment.pdfList.size - 1)
    val defaultMode = fragment.states.zoomLevel.get() ?: 1
    PopupUtil.showBottomPopup(
      PrintRangPopupView(
        fragment.requireContext(), fragment.pdfList.size, start, end, defaultMode
      ).apply {
        setPrintRangPopupViewListener(PdfPreviewPageRangeListener(fragment))
      }
    )
  }
}
