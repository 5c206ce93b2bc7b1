/*
 * Routes the line style popup's buttons by index. Index 0 only calls popup.b(). Any other index
 * first passes the wheel selector's selected position to iLineStylePopupView.onConfirm when a
 * listener is set, then calls popup.b().
 */
package com.pelrinia.printer.diy.window

import android.view.View

/**
 * 线条样式监听器
 *
 */
class LineStyleClickListener(private val popup: LineStylePopupView, val index: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            DEFAULT_FLAG -> {
                popup.b()
            }
            else -> {
                // 应用当前线条样式
                popup.iLineStylePopupView?.onConfirm(popup.wheelSelectorView.selectedPosition)
                popup.b()
            }
        }
    }

    companion object {

        private const val DEFAULT_FLAG = 0
    }
}
