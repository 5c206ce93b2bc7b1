/*
 * On confirming edited code content, stores the text and format in the activity state and redraws
 * CodeContentView with them. It then posts a label refresh with code 5 to the label view.
 */
package com.pelrinia.printer.label.ui

import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.window.CodeContentCallback

import com.pelrinia.printer.label.view.contentview.CodeContentView

class CodeContentConfirmListener(private val activity: LabelActivity):CodeContentCallback {
    override fun onConfirm(
        content: String,
        barcodeFormat: BarcodeFormat
    ) {
        activity.mStates.codeContent.set(content)
        activity.mStates.codeFormat.set(barcodeFormat)
        CodeContentView.updateCodeContent(
            content,
            barcodeFormat
        )
        activity.mLabelView.post(LabelPostRunnable(activity, 5))
    }
}
