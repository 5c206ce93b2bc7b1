/*
 * Answers the paper hint popup: mode 0 reports true to its callback, any other mode reports false,
 * and both close the popup.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.view.View

/**
 * 刺青机页面 打印纸提示弹出视图的点击事件
 */
class PaperHintClickListener(val popupView: TattooPrintPaperHintPopupView, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                popupView.callback?.invoke(true)
                popupView.dismiss()
            }

            else -> {
                popupView.callback?.invoke(false)
                popupView.dismiss()
            }
        }
    }
}
