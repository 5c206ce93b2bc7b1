/*
 * Handles the add-web-address popup's buttons by action code: 0 closes it, 1 and 2 empty the url
 * and name fields, and any other value tries to add the entry. Adding needs both fields to be
 * non-empty; if either is empty, a short toast is shown and the popup stays open.
 */
package com.pelrinia.printer.diy.window

import android.view.View
import android.widget.Toast
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R

/**
 * 添加网址监听器
 * @property popupView WebUrlPopupView
 * @property action Int
 */
class WebUrlPopupClickListener(private val popupView: WebUrlPopupView, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 取消
                popupView.dismiss()
            }
            1 -> {
                // 清除url
                popupView.urlInput.text.clear()
            }
            2 -> {
                // 清除name
                popupView.nameInput.text.clear()
            }
            else -> {
                // 添加
                val url = popupView.urlInput.text.toString()
                val name = popupView.nameInput.text.toString()
                // For example, url "a" with an empty name fails this check, so nothing is saved
                // and the popup stays open.
                if (url.isEmpty() || name.isEmpty()) {
                    // 网址或名称为空时弹出提示
                    val message = popupView.context.getString(R.string.add_web_url_msg)
                    // The toast appears only when the string resource has text. It reuses the
                    // shared text view and toast held by AppUtil.
                    if (!message.isNullOrEmpty()) {
                        AppUtil.textView.text = message
                        AppUtil.toast.duration = Toast.LENGTH_SHORT
                        AppUtil.toast.show()
                    }
                } else {
                    // 保存
                    popupView.iWebUrlPopupView?.apply {
                        addWebUrl(url, name)
                    }
                    // Dismissed only after a valid entry.
                    popupView.dismiss()
                }
            }
        }
    }
}
