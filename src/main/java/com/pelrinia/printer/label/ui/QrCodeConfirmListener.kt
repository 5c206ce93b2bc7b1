package com.pelrinia.printer.label.ui

import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.window.IInputQrCodePopupView

class QrCodeConfirmListener(private val activity: LabelActivity) : IInputQrCodePopupView {
    /**
     * Only the 2D content view is refreshed here, and no label update is posted.
     */
    override fun onConfirm(content: String, barcodeFormat: BarcodeFormat) {
        activity.states.barcodeContent.set(content)
        activity.states.barcodeFormat.set(barcodeFormat)
        activity.qrCodeContentView.updateQrCode(
            content,
            barcodeFormat
        )
    }
}
