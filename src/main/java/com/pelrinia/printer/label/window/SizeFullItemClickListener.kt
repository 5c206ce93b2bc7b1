/*
 * Forwards a tapped label tag item and its position to the popup's optional ISizeFullPopupView
 * callback; the cast throws if the item is not a LabelTagBean.
 */
package com.pelrinia.printer.label.window

import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

class SizeFullItemClickListener(popupView: SizeFullPopupView) : OnItemClickListener<Any> {
    @JvmField
    val popupView: SizeFullPopupView = popupView

    override fun onItemClick(item: Any, position: Int) {
        val labelTagBean: LabelTemplateResponse.Data.LabelTagBean = item as LabelTemplateResponse.Data.LabelTagBean
        popupView.getISizeFullPopupView()?.sizeFullClick(labelTagBean, position)
    }

}
