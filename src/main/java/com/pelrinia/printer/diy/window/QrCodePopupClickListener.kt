/*
 * Handles the QR code popup's buttons by action code: 0 just closes the popup, and any other value
 * passes the typed text to the popup's callback and then closes it.
 */
package com.pelrinia.printer.diy.window

import android.view.View
import com.pelrinia.printer.diy.ui.DiyActivityListener

/**
 * 二维码监听器
 * @property popupView QrCodePopupView
 * @property action Int
 */
class QrCodePopupClickListener(private val popupView: QrCodePopupView, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 取消按钮
                popupView.dismiss()
            }
            else -> {
                // 确定按钮
                popupView.iQrCodePopupView?.apply {
                    // The callback is cast to DiyActivityListener, so whatever is set there must
                    // implement it or the cast throws.
                    val content = popupView.etInputarea.text.toString()
                    (this as DiyActivityListener).qrCode(content)
                }
                popupView.dismiss()
            }
        }
    }
}
