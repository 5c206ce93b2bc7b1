/*
 * Resets the print preview's copies field to "1" when it loses focus while empty, so it is never
 * left blank; any non-empty text, "0" included, is kept as entered.
 */
package com.pelrinia.printer.label.ui

import android.view.View

/**
 * 打印份数输入框的焦点回调：失去焦点且内容为空时恢复为 1。
 */
class PreviewFocusListener(private val activity: LabelPrintPreviewActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val activity1 = activity
        if (!hasFocus) {
            if (activity1.mBinding.etCopiesNum.text.isNullOrEmpty()) {
                activity1.mBinding.etCopiesNum.setText("1")
            }
        }
    }
}
