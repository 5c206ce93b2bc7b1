/*
 * Handles the buttons of SizeSettingPopupView by mode. Mode 0 puts the stored sizeWidth and
 * sizeHeight back into both fields and mode 1 closes the popup. Any other mode checks both fields
 * and passes the size to iSizeSettingPopupView before closing.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.view.View
import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R

/**
 * 刺青机页面 修改尺寸弹出视图的点击事件：0 恢复输入框的尺寸，1 关闭，其余为确认修改
 */
class SizeSettingClickListener(val popupView: SizeSettingPopupView, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The flag stops SizeTextWatcher from recomputing the other field from the ratio
                // while both stored values are restored.
                popupView.suppressWatcher = true
                popupView.etWidthValue.setText(popupView.sizeWidth.toString())
                popupView.etHeightValue.setText(popupView.sizeHeight.toString())
                popupView.suppressWatcher = false
            }

            1 -> {
                popupView.dismiss()
            }

            else -> {
                val wStr = popupView.etWidthValue.getText().toString()
                // An empty width or height blocks the confirm and shows the same tip as an
                // out-of-range size.
                if (wStr.isEmpty()) {
                    showToast(popupView.context.getString(R.string.str_size_validate_tip))
                    return
                }
                val hStr = popupView.etHeightValue.getText().toString()
                if (hStr.isEmpty()) {
                    showToast(popupView.context.getString(R.string.str_size_validate_tip))
                    return
                }
                val widthMm = wStr.toInt()
                val heightMm = hStr.toInt()
                // 宽 50~624，高 50~819
                if (widthMm < 50 || widthMm > 624 || heightMm < 50 || heightMm > 819) {
                    showToast(popupView.context.getString(R.string.str_size_validate_tip))
                    return
                }
                // If no listener is set, the popup only closes.
                popupView.iSizeSettingPopupView?.changeSize(wStr.toInt(), hStr.toInt())
                popupView.dismiss()
            }
        }
    }
}

/**
 * Same helper as in the other file: it reuses the shared AppUtil toast and ignores null or empty
 * text.
 */
private fun showToast(message: String?) {
    if (message.isNullOrEmpty()) {
        return
    }
    AppUtil.textView.text = message
    AppUtil.toast.duration = Toast.LENGTH_SHORT
    AppUtil.toast.show()
}
