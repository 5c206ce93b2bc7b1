package com.pelrinia.printer.flour.dialog

/**
 * Mode 0 sets up the left picker; any other mode sets up the right picker over 1..totalPage.
 */
class CustomPageRangeInitializer(private val popupView: PrintCustomPagePopupView, private val mode: Int) : Runnable {
  override fun run() {
    when (mode) {
      0 -> {
        popupView.mNumberPickerCustomPageLeft.apply {
          minValue = 1
          // The left maximum is endPage, so the start page cannot pass the end page.
          maxValue = popupView.endPage
          value = popupView.startPage
        }
      }

      else -> {
        popupView.mNumberPickerCustomPageRight.apply {
          minValue = 1
          maxValue = popupView.totalPage
          value = popupView.rightPage
        }
      }
    }
  }
}
