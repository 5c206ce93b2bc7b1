/*
 * Checks the current barcode content against the format picked at index i. If it passes, the
 * content view is redrawn and the format is stored; if not, an error is reported with an optional
 * replacement value. Linear formats are drawn by codeContentView and the 2D ones (QR, PDF417, Data
 * Matrix, Aztec) by qrCodeContentView. The caption radio buttons are set last in either case.
 */
package com.pelrinia.printer.label.ui

import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.window.BarcodeFormatCallback

class BarcodeFormatClickListener(private val activity: LabelActivity,private val barcodeFormats:Array<BarcodeFormat>):BarcodeFormatCallback {
    override fun formatClick(i: Int) {
        // Null content becomes "", which fails every pattern below, so only the four 2D formats
        // accept it.
        val content = activity.states.barcodeContent.get()?: ""
        var isValid = false
        var resetValue: String? = null
        var showCodeContent = true
        var isBottomShow = false
        // Formats not listed below keep isValid false and reach showBarcodeError with a null reset
        // value.
        val format = barcodeFormats[i]
        when (format) {
            BarcodeFormat.CODE_128 -> {
                // Accepts one or more ASCII letters, digits or $ / % + . -, so "AB-12" passes and
                // "ab 12" fails on the space.
                isValid = Regex("^[a-zA-Z0-9$/%+.\\-]+$").matches(content)
            }

            BarcodeFormat.CODE_39 -> {
                isValid = Regex("^[a-zA-Z0-9$/%+.\\-]+$").matches(content)
            }

            BarcodeFormat.CODABAR -> {
                // Needs start and stop letters A to D around digits or $ / + . -, so "A123B"
                // passes and a lone "A" fails.
                isValid = Regex("^[A-D][0-9$/+.\\-]*[A-D]$").matches(content)
                if (isValid) {
                    activity.labelView.post(LabelPostRunnable(activity, 4))
                } else {
                    // Offers the content wrapped in A's as a replacement, so "123" becomes
                    // "A123A".
                    val newData = "A" + (activity.states.barcodeContent.get() ?: "123456") + "A"
                    resetValue = newData
                    isBottomShow = false
                }
            }

            BarcodeFormat.EAN_8 -> {
                isValid = Regex("^\\d{7}$").matches(content)
                isBottomShow = true
            }

            BarcodeFormat.EAN_13 -> {
                isValid = Regex("^\\d{12}$").matches(content)
                isBottomShow = true
            }

            BarcodeFormat.UPC_A -> {
                isValid = Regex("^\\d{11}$").matches(content)
                isBottomShow = true
            }

            BarcodeFormat.UPC_E -> {
                // Seven digits led by 0 or 1, so "0123456" passes and "2123456" fails.
                isValid = Regex("^[01]\\d{6}$").matches(content)
                isBottomShow = true
            }

            BarcodeFormat.QR_CODE -> {
                isValid = true
                showCodeContent = false
            }

            BarcodeFormat.PDF_417 -> {
                isValid = true
                showCodeContent = false
            }

            BarcodeFormat.DATA_MATRIX -> {
                isValid = true
                showCodeContent = false
            }

            BarcodeFormat.AZTEC -> {
                isValid = true
                showCodeContent = false
            }

            else -> {}
        }
        // On failure the stored barcodeFormat keeps its previous value.
        if (isValid) {
            if (showCodeContent) {
                activity.codeContentView.updateCodeContent(
                    content,
                    format
                )
            } else {
                activity.qrCodeContentView.updateQrCode(content, format)
            }
            activity.states.barcodeFormat
                .set(format)
        } else {
            activity.showBarcodeError(resetValue, format)
        }
        val binding = activity.mBinding
        // EAN and UPC formats force the bottom caption and disable the none and top options.
        if (isBottomShow) {
            binding.rbBarcodeBottomText.isChecked = true
            binding.rbBarcodeNoneText.isEnabled = false
            binding.rbBarcodeTopText.isEnabled = false
        } else {
            binding.rbBarcodeNoneText.isEnabled = true
            binding.rbBarcodeTopText.isEnabled = true
        }
    }
}
