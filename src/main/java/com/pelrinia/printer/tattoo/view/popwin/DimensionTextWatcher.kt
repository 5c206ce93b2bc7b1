/*
 * Keeps paired size fields in step as the user types. Modes 0 and 1 watch the width and height
 * fields of a TattooEditSizeSettingPopWin: they turn the typed millimetres into pixels with scale,
 * derive the other side through pixelRatio and write it back in millimetres. The owner's
 * suppressWatcher flag keeps that write from setting off the partner watcher. Any other mode
 * watches the label width field of a LabelSpecPopupView and clamps it to previewHeight. The casts
 * depend on mode: target is an IncludeSizeSettingBinding for modes 0 and 1 and a
 * SingleSelectAdapter otherwise.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import kotlin.math.roundToInt
import com.brabenia.common.dialog.CommonBottomPopupView
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.IncludeSizeSettingBinding
import com.pelrinia.printer.diy.adapter.SingleSelectAdapter
import com.pelrinia.printer.diy.window.LabelSpecPopupView

/**
 * 刺青机页面 修改尺寸的宽度和高度输入框变化；其余为标签规格宽度输入框变化
 */
class DimensionTextWatcher(val owner: CommonBottomPopupView, val target: Any?, val mode: Int) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                // An empty field, for example mid-edit, leaves the other field as it is.
                if (s == null || s.isEmpty()) {
                    return
                }
                val tattooEditSizeSettingPopupView = owner as TattooEditSizeSettingPopWin
                // The flag is set while a field is written from code, so skipping here stops a
                // width, then height, then width loop between the two watchers.
                if (!tattooEditSizeSettingPopupView.suppressWatcher) {
                    val wStr = s.toString()
                    // Text that is not a number returns with no change. Example: 100 typed, scale
                    // 2 and pixelRatio 0.5 give widthPx 200, heightPx 400 and a height field of
                    // "200".
                    tattooEditSizeSettingPopupView.widthPx = (wStr.toFloatOrNull() ?: return) * tattooEditSizeSettingPopupView.scale
                    tattooEditSizeSettingPopupView.heightPx = tattooEditSizeSettingPopupView.widthPx / tattooEditSizeSettingPopupView.pixelRatio
                    val heightMm: Float = tattooEditSizeSettingPopupView.heightPx / tattooEditSizeSettingPopupView.scale
                    tattooEditSizeSettingPopupView.suppressWatcher = true
                    (target as IncludeSizeSettingBinding).etHeightValue.setText(heightMm.roundToInt().toString())
                    tattooEditSizeSettingPopupView.suppressWatcher = false
                }
            }

            1 -> {
                if (s == null || s.isEmpty()) {
                    return
                }
                val tattooEditSizeSettingPopupView = owner as TattooEditSizeSettingPopWin
                if (!tattooEditSizeSettingPopupView.suppressWatcher) {
                    val hStr = s.toString()
                    tattooEditSizeSettingPopupView.heightPx = (hStr.toFloatOrNull() ?: return) * tattooEditSizeSettingPopupView.scale
                    // This is the inverse step: width = height × pixelRatio, so with pixelRatio
                    // 0.5 a height of 200 gives width 100.
                    tattooEditSizeSettingPopupView.widthPx = tattooEditSizeSettingPopupView.heightPx * tattooEditSizeSettingPopupView.pixelRatio
                    val widthMm: Float = tattooEditSizeSettingPopupView.widthPx / tattooEditSizeSettingPopupView.scale
                    tattooEditSizeSettingPopupView.suppressWatcher = true
                    (target as IncludeSizeSettingBinding).etWidthValue.setText(widthMm.roundToInt().toString())
                    tattooEditSizeSettingPopupView.suppressWatcher = false
                }
            }
            else -> {
                val labelSpecPopupView = owner as LabelSpecPopupView
                // The listener is removed so the setText below cannot re-enter this method; it is
                // added back on both the normal path and the catch path.
                labelSpecPopupView.etLabelWidth.removeTextChangedListener(this)
                // For a null s this yields "null", which fails toInt and ends in the catch block.
                val input = s.toString()
                try {
                    if (input.isNotEmpty()) {
                        var width = input.toInt()
                        val validHeight = labelSpecPopupView.previewHeight
                        // Example: with previewHeight 80, an input of 95 becomes 80.
                        if (width > validHeight) {
                            width = validHeight // 超出最大值时使用边界值
                        }
                        // The raw input is shown first and is replaced below only when it is over
                        // the limit.
                        labelSpecPopupView.tvWidth.text = "${input}mm"
                        if (input.toInt() > labelSpecPopupView.previewHeight) {
                            labelSpecPopupView.tvWidth.text = "${width}mm"
                            labelSpecPopupView.etLabelWidth.setText(width.toString())
                            // setText resets the selection, so the cursor is moved back to the end
                            // of the clamped text.
                            labelSpecPopupView.etLabelWidth.setSelection(labelSpecPopupView.etLabelWidth.text.length)
                            // The message is picked by the adapter's selection: index 0 uses one
                            // string and other indexes use the web limit string, and both show
                            // minWidth and previewHeight. minWidth is only shown here, not
                            // enforced.
                            if ((target as SingleSelectAdapter).selectedIndex == 0) {
                                showToast(
                                    labelSpecPopupView.context.getString(
                                        R.string.custom_label_size_limit,
                                        labelSpecPopupView.minWidth,
                                        labelSpecPopupView.previewHeight
                                    )
                                )
                            } else {
                                showToast(
                                    labelSpecPopupView.context.getString(
                                        R.string.custom_label_size_web_limit,
                                        labelSpecPopupView.minWidth,
                                        labelSpecPopupView.previewHeight
                                    )
                                )
                            }
                        }
                    }
                    labelSpecPopupView.etLabelWidth.addTextChangedListener(this)
                } catch (e: NumberFormatException) {
                    // Input that is not an integer, such as a decimal or a number too large for
                    // Int, is only logged and stays in the field as typed.
                    AppUtil.logErrorWithTag("LabelSpecPopupView", "Invalid input text: $input error: ${e.message}")
                    labelSpecPopupView.etLabelWidth.addTextChangedListener(this)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}

/**
 * Reuses the shared AppUtil toast and its text view, shows it for a short time, and skips null or
 * empty messages.
 */
private fun showToast(message: String?) {
    if (message.isNullOrEmpty()) {
        return
    }
    AppUtil.textView.text = message
    AppUtil.toast.duration = Toast.LENGTH_SHORT
    AppUtil.toast.show()
}
