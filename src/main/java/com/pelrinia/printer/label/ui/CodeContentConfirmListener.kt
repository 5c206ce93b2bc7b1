package com.pelrinia.printer.label.ui

import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.window.CodeContentCallback

class CodeContentConfirmListener(private val activity: LabelActivity):CodeContentCallback {
    override fun onConfirm(
        content: String,
        barcodeFormat: BarcodeFormat
    ) {
        // State is stored first so anything reading it sees the confirmed content and format.
        activity.states.barcodeContent.set(content)
        activity.states.barcodeFormat.set(barcodeFormat)
        activity.codeContentView.updateCodeContent(
            content,
            barcodeFormat
        )
        // The label update is posted so it runs after the current view work.
        activity.labelView.post(LabelPostRunnable(activity, 5))
    }
}
