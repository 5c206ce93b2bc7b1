/*
 * Applies a chosen typeface entry by storing its goodsName as the template text adapter's font
 * name. It then rebinds all items so every preview text redraws in that font.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.adapter.TypefaceListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class TemplateEditTypefaceListener : TypefaceListener {

    @JvmField
    val fragment: TemplateEditFragment

    constructor(fragment: TemplateEditFragment) {
        this.fragment = fragment
    }

    override fun onSelected(typefaceBean: CategoryPageResponse.Data.CategoryPageBean) {
        fragment.mTemplateTextAdapter.fontName = typefaceBean.goodsName
        fragment.mTemplateTextAdapter.notifyDataSetChanged()
    }
}
