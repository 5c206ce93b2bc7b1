package com.pelrinia.printer.label.window

import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse.Data.Children

/** A category row: it becomes the only one marked, the popup's listener hears it, and the popup closes. */
class CategoryClickListener(private val popupView: CategoryPopupView) : OnItemClickListener<Children> {
    override fun onItemClick(item: Children, position: Int) {
        popupView.list.forEach { it.isSelect = false }
        item.isSelect = true
        popupView.position = position
        popupView.getICategoryPopupView()?.onCategorySelect(position, item)
        popupView.dismiss()
    }
}
