package com.pelrinia.printer.diy.window

import android.text.Editable
import android.text.TextWatcher

/**
 * 标签规格高度输入框变化: the height ruler of the preview follows the typed height, as the width
 * ruler does in DimensionTextWatcher. Range checks stay with the field's focus listener.
 */
class HeightTextWatcher(val labelSpecPopupView: LabelSpecPopupView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty() && labelSpecPopupView.rect) {
            labelSpecPopupView.tvHeight.text = "${s}mm"
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
