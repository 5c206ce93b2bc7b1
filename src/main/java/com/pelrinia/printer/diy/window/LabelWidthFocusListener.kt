/*
 * Checks the label width typed into LabelSpecPopupView on every focus change of the field, whether
 * it gains or loses focus. A non-empty number is shown in tvWidth and, when rect is off, also in
 * tvHeight so that both sides match. A value below minWidth resets both displays and the field to
 * minWidth. It then shows a toast whose text depends on which adapter entry is selected. Empty
 * input does nothing, and input that cannot be parsed is only logged.
 */
package com.pelrinia.printer.diy.window

import android.text.Editable
import android.view.View
import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.SingleSelectAdapter

/**
 * 标签宽焦点事件
 *
 */
class LabelWidthFocusListener(localPopup: LabelSpecPopupView, adapter: SingleSelectAdapter) :
    View.OnFocusChangeListener {

    private val labelSpecPopup = localPopup

    private val adapter = adapter

    /**
     * Called when the focus state of a view has changed.
     *
     * @param v        The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        //输入的标签宽度
        val editableValue: Editable = labelSpecPopup.etLabelWidth.text
        val w = editableValue.toString()
        try {
            if (w.isNotEmpty()) {
                // Example: with minWidth 30, input "25" gives width 30, so tvWidth first shows
                // 25mm and is then overwritten with 30mm below. Input "40" keeps 40.
                val width = if (w.toInt() >= labelSpecPopup.minWidth) w.toInt() else labelSpecPopup.minWidth
                // 页面显示输入的宽度
                labelSpecPopup.tvWidth.text = "${w}mm"
                // 未启用 rect 时高度显示与宽度一致
                if (!labelSpecPopup.rect) labelSpecPopup.tvHeight.text = "${w}mm"
                // 输入值小于最小宽度时进行提示，并恢复为最小宽度
                if (w.toInt() < labelSpecPopup.minWidth) {
                    labelSpecPopup.tvWidth.text = "${width}mm"
                    // 未启用 rect 时高度显示与宽度一致
                    if (!labelSpecPopup.rect) labelSpecPopup.tvHeight.text = "${width}mm"
                    // 设置默认标签值
                    labelSpecPopup.etLabelWidth.setText(width.toString())
                    // Keeps the cursor at the end, because setText moved it to the start.
                    labelSpecPopup.etLabelWidth.setSelection(labelSpecPopup.etLabelWidth.text.length)
                    // Selected entry 0 uses the tip_width_height_min text and any other selection
                    // uses label_size_range. Both are filled with minWidth and previewHeight.
                    if (adapter.selectedIndex == 0) {
                        //提示宽度范围
                        val msTip = labelSpecPopup.context.getString(
                            R.string.tip_width_height_min,
                            labelSpecPopup.minWidth,
                            labelSpecPopup.previewHeight
                        )
                        if (msTip.isNotEmpty()) {
                            AppUtil.messageView.text = msTip
                            val toast = AppUtil.toast
                            toast.duration = Toast.LENGTH_SHORT
                            toast.show()
                        }
                    } else {
                        val msTip = labelSpecPopup.context.getString(
                            R.string.label_size_range,
                            labelSpecPopup.minWidth,
                            labelSpecPopup.previewHeight
                        )
                        if (msTip.isNotEmpty()) {
                            AppUtil.messageView.text = msTip
                            val toast = AppUtil.toast
                            toast.duration = Toast.LENGTH_SHORT
                            toast.show()
                        }
                    }
                }
            }
        } catch (e: NumberFormatException) {
            // toInt raises this for non-digit text or for a number outside Int range, and nothing
            // on screen is changed.
            AppUtil.logErrorWithTag("LabelSpecPopupView", "Invalid input text: $w error: ${e.message}")
        }
    }
}
