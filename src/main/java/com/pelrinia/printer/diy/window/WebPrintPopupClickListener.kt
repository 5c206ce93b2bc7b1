/*
 * Passes the print mode chosen in the web print popup to its callback, then closes the popup.
 * Action 0 sends true for the url option, and any other action sends false for the printer option.
 */
package com.pelrinia.printer.diy.window

import android.view.View

/**
 * URL打印方式监听器
 * @property popupView WebPrintPopupView
 * @property action Int
 */
class WebPrintPopupClickListener(private val popupView: WebPrintPopupView, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // url
                popupView.iWebPrintPopupView?.apply {
                    printModel(true)
                }
                popupView.dismiss()
            }
            else -> {
                // printer
                popupView.iWebPrintPopupView?.apply {
                    printModel(false)
                }
                popupView.dismiss()
            }
        }
    }
}
