/*
 * Applies confirmed QR input by storing the content and format in the activity state and redrawing
 * QrCodeContentView. Unlike CodeContentConfirmListener, it posts no label refresh.
 */
package com.pelrinia.printer.label.ui

import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.window.IInputQrCodePopupView

import com.pelrinia.printer.label.view.contentview.QrCodeContentView

class QrCodeConfirmListener(private val activity: LabelActivity) : IInputQrCodePopupView {
    override fun onConfirm(content: String, barcodeFormat: BarcodeFormat) {
        activity.mStates.codeContent.set(content)
        activity.mStates.codeFormat.set(barcodeFormat)
        QrCodeContentView.updateQrCode(
            content,
            barcodeFormat
        )
    }
}
