/*
 * Handles the print popup's buttons: mode 0 closes it, and any other mode gathers the selected
 * bitmaps, hands them to iTattooPrintPopupView and then closes it.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.graphics.Bitmap
import android.view.View

/**
 * 刺青机页面 打印弹出视图的点击事件：0 关闭，其余打印选中的图片
 */
class TattooPrintClickListener(val popupView: TattooPrintPopupView, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when(mode){
            0 -> {
                popupView.dismiss()
            }
            else -> {
                // Collects the bitmaps of selected items in list order.
                val data = mutableListOf<Bitmap>()
                for (item in popupView.bitmapList) {
                    if (item.isSelect) {
                        data.add(item.bitmap)
                    }
                }
                // The list is passed even when empty, that is when nothing is selected. If no
                // listener is set, the popup only closes.
                popupView.iTattooPrintPopupView?.printTattoo(data)
                popupView.dismiss()
            }
        }
    }
}
