package com.pelrinia.printer.label.window

import com.google.zxing.BarcodeFormat

/** The scan result popup's confirm: add the scanned content to the label. */
interface BarcodeFormatConfirmCallback {
    fun onConfirm(content: String, format: BarcodeFormat?)
}
