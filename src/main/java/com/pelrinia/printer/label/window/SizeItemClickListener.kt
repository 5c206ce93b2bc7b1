package com.pelrinia.printer.label.window

import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.retrofit.bean.response.SizeResponse

class SizeItemClickListener(@JvmField val popupView: SizePopupView) : OnItemClickListener<Any> {

    override fun onItemClick(item: Any, position: Int) {
        val sizeData: SizeResponse.SizeData = item as SizeResponse.SizeData
        // Tapping an already selected size does nothing; otherwise every item's select flag, the
        // tapped one included, is cleared before b() runs.
        if (!sizeData.isSelect) {
            for (data: SizeResponse.SizeData in popupView.getList()) {
                data.isSelect = false
            }
            popupView.getISizePopupView()
            popupView.b()
        }
    }
}
