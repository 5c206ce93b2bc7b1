package com.pelrinia.printer.label.window

import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse.Data.Children

/** Hears the category chosen in a [CategoryPopupView]. */
fun interface ICategoryPopupView {
    fun onCategorySelect(position: Int, item: Children)
}
