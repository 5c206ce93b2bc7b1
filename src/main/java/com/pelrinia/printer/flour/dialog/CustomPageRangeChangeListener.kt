/*
 * Keeps the two page pickers of a PrintCustomPagePopupView in order: mode 0 handles the left
 * picker, any other mode the right, and each change updates both the popup's page fields and the
 * other picker so left never ends above right.
 */
package com.pelrinia.printer.flour.dialog

import android.widget.NumberPicker

class CustomPageRangeChangeListener(
  private val popupView: PrintCustomPagePopupView, private val mode: Int
) : NumberPicker.OnValueChangeListener {
  override fun onValueChange(numberPicker: NumberPicker?, oldValue: Int, newValue: Int) {
    when (mode) {
      0 -> {
        popupView.leftPage = newValue
        popupView.pageSelected = false
        if (newValue > popupView.rightPage) {
          popupView.rightPage = newValue
          popupView.mNumberPickerCustomPageRight.setValue(newValue)
        }
      }

      else -> {
        popupView.rightPage = newValue
        popupView.mNumberPickerCustomPageLeft.maxValue = newValue
        // pageSelected stays set until the left picker moves, so later right changes keep dragging
        // left along; e.g. left 5 with right scrolled to 3 makes both 3.
        if (popupView.rightPage < popupView.leftPage || popupView.pageSelected) {
          popupView.pageSelected = true
          popupView.mNumberPickerCustomPageLeft.setValue(popupView.rightPage)
          popupView.leftPage = popupView.rightPage
        }
      }
    }
  }
}
