/*
 * Click actions for PdfPreviewFragment; the range popup is seeded from the fragment's stored range
 * and mode, and its result flows back through PdfPreviewPageRangeListener.
 */
package com.pelrinia.printer.flour.ui

import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.flour.dialog.PrintRangPopupView
import com.pelrinia.printer.util.PopupUtil

class ClickPdfPreviewProxy(
  @JvmField val fragment: PdfPreviewFragment
) {

  fun arrowLeftClick() {
    // Calls the object returned by fragment.ClickPdfPreviewProxy(), not this instance.
    fragment.ClickPdfPreviewProxy().arrowLeftClick()
  }

  fun showPrintRangPopupView() {
    // isAdded is checked first, so requireActivity is not reached on a detached fragment.
    if (!fragment.isAdded || fragment.requireActivity().isDestroyed || fragment.requireActivity().isFinishing) {
      AppUtil.logErrorWithTag(
        PdfPreviewFragment::class.java.simpleName,
        "showPrintRangPopupView isDestroyed or isFinishing or !isAdded"
      )
      return
    }
    // With nothing stored, the range defaults to zero-based 0..size-1 and the mode to 1; e.g. 12
    // pages give 0 and 11.
    val start = fragment.mStates.startPage.get() ?: 0
    val end = fragment.mStates.endPage.get() ?: (fragment.pageList.size - 1)
    val defaultMode = fragment.mStates.zoomLevel.get() ?: 1
    PopupUtil.showBottomPopup(
      PrintRangPopupView(
        fragment.requireContext(), fragment.pageList.size, start, end, defaultMode
      ).apply {
        setPrintRangPopupViewListener(PdfPreviewPageRangeListener(fragment))
      }
    )
  }
}
