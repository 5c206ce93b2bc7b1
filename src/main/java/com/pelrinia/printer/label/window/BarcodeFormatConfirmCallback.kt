package com.pelrinia.printer.label.window

import com.google.zxing.BarcodeFormat

/** Confirm on [ScanResultPopupView]: the scanned content and its format. */
interface BarcodeFormatConfirmCallback {
    fun onConfirm(content: String, format: BarcodeFormat?)
}
