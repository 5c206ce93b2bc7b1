package com.pelrinia.printer.label.window

import com.google.zxing.BarcodeFormat

/** Barcode popup result: the confirmed content in its format. */
interface CodeContentCallback {
    fun onConfirm(content: String, barcodeFormat: BarcodeFormat)
}
