package com.pelrinia.printer.label.window

import com.google.zxing.BarcodeFormat

/** 2D code popup result: the confirmed content in its format. */
interface IInputQrCodePopupView {
    fun onConfirm(content: String, barcodeFormat: BarcodeFormat)
}
