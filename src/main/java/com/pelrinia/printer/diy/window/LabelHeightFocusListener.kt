/*
 * Checks the label height typed into LabelSpecPopupView each time the field's focus changes,
 * whether it gains or loses focus, since hasFocus is never read. A non-empty number is echoed into
 * tvHeight. A value below minHeight resets the field to minHeight and shows a toast; tvHeight
 * switches to minHeight only when rect is set. Empty input does nothing.
 */
package com.pelrinia.printer.diy.window

import android.text.Editable
import android.view.View
import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R

/**
 * 标签高焦点事件
 *
 */
class LabelHeightFocusListener(localPopup: LabelSpecPopupView): View.OnFocusChangeListener {

    private val labelSpecPopup = localPopup

    /**
     * Called when the focus state of a view has changed.
     *
     * @param v        The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        //输入的纸张的高度
        val editableValue: Editable = labelSpecPopup.etLabelHeight.text
        val h = editableValue.toString()
        try {
            if (h.isNotEmpty()) {
                // Example: with minHeight 20, input "15" gives height 20 and input "35" stays 35.
                // The clamped value is used only in the branch below.
                val height = if (h.toInt() >= labelSpecPopup.minHeight) h.toInt() else labelSpecPopup.minHeight
                labelSpecPopup.tvHeight.text = "${h}mm"
                // 输入值小于最小高度时进行提示，并恢复为最小高度
                if (h.toInt() < labelSpecPopup.minHeight) {
                    // 启用 rect 时显示最小高度
                    if (labelSpecPopup.rect) labelSpecPopup.tvHeight.text = "${height}mm"
                    // 设置默认标签值
                    labelSpecPopup.etLabelHeight.setText(height.toString())
                    // setText moves the cursor to the start, so it is put back at the end of the
                    // new text.
                    labelSpecPopup.etLabelHeight.setSelection(labelSpecPopup.etLabelHeight.text.length)
                    // 提示高度不能小于标签最小纸张
                    val msTip = labelSpecPopup.context.getString(
                        R.string.tip_height_min,
                        labelSpecPopup.minHeight,
                        labelSpecPopup.maxWidth
                    )
                    if (msTip.isNotEmpty()) {
                        AppUtil.messageView.text = msTip
                        val toast = AppUtil.toast
                        toast.duration = Toast.LENGTH_SHORT
                        toast.show()
                    }
                }
            }
        } catch (e: NumberFormatException) {
            // toInt throws this for text like "12a" or for a number outside Int range, and the
            // displays are left as they were.
            AppUtil.logErrorWithTag("LabelSpecPopupView", "Invalid input text: $h error: ${e.message}")
        }
    }
}
