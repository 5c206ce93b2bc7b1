/*
 * Adds a new element to the label once the format dialog is confirmed. The seven linear formats
 * set the barcode title and add a barcode, and the four 2D formats set the QR code title and add a
 * QR code. Any other format, or a null one, adds the content as plain text.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.window.BarcodeFormatConfirmCallback

class BarcodeFormatConfirmListener(
    private val format:BarcodeFormat,
    private val activity: LabelActivity
):BarcodeFormatConfirmCallback {
    override fun onConfirm(
        content: String,
        format: BarcodeFormat?
    ) {
        if (format != null) {
            val lineFormats = listOf(
                BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODABAR,
                BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E
            )
            // The branch and the element both follow the format passed to onConfirm.
            if (lineFormats.contains(format)) {
                activity.mStates.codeTitle.set(
                    activity.getString(R.string.barcode)
                )
                activity.addBarcode(content, format)
            } else {
                val qrFormats = listOf(
                    BarcodeFormat.QR_CODE,
                    BarcodeFormat.PDF_417,
                    BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.AZTEC
                )
                if (qrFormats.contains(format)) {
                    activity.mStates.codeTitle.set(
                        activity.getString(R.string.qr_code)
                    )
                    activity.addQrCode(content, format)
                } else {
                    // A non-null format in neither list, such as MAXICODE, falls back to a text
                    // element just like the null case.
                    activity.addTextElement(content)
                }
            }
        } else {
            activity.addTextElement(content)
        }
    }
}
