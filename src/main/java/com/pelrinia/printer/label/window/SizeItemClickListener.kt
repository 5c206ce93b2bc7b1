package com.pelrinia.printer.label.window

import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.retrofit.bean.response.SizeResponse

class SizeItemClickListener(@JvmField val popupView: SizePopupView) : OnItemClickListener<Any> {

    override fun onItemClick(item: Any, position: Int) {
        val sizeData: SizeResponse.SizeData = item as SizeResponse.SizeData
        // Tapping an already selected size does nothing; otherwise the tapped size becomes the only
        // selected one and the popup's listener hears it before b() closes the popup.
        if (!sizeData.isSelect) {
            for (data: SizeResponse.SizeData in popupView.getList()) {
                data.isSelect = false
            }
            sizeData.isSelect = true
            popupView.getISizePopupView()?.onSelect(position, SizePopupView.sizeText(sizeData), sizeData)
            popupView.b()
        }
    }
}
