/*
 * Reacts to the printer-name popup's buttons, with one listener per button. The action code fixed
 * at construction picks what a click does: 0 closes the popup, 1 empties the name field, and any
 * other value confirms.
 */
package com.pelrinia.printer.diy.window

import android.view.View
import com.brabenia.common.util.AppUtil
import android.widget.Toast
import com.pelrinia.printer.R

/**
 * 打印机名称  监听器
 * @property popupView PrintNamePopupView
 * @property action Int
 */
class PrintNamePopupClickListener(private val popupView: PrintNamePopupView, private val action:Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 取消按钮
                popupView.dismiss()
            }
            1 -> {
                // 清除文本
                popupView.etPrintName.text.clear()
            }
            else -> {
                // 确定按钮
                if (popupView.etPrintName.text.toString().isEmpty()) {
                    // 名称为空时弹出提示
                    val message = popupView.context.getString(R.string.please_input_printer_name_msg)
                    if (!message.isNullOrEmpty()) {
                        AppUtil.textView.text = message
                        AppUtil.toast.duration = Toast.LENGTH_SHORT
                        AppUtil.toast.show()
                    }
                } else {
                    // Only a non-empty name reaches the callback. The popup closes even when no
                    // callback is set, while an empty name keeps it open after the toast.
                    popupView.iPrintNamePopupView?.onPrintName(popupView.etPrintName.text.toString())
                    popupView.dismiss()
                }
            }
        }
    }
}
