/*
 * Runs after a font is chosen for an attribute. It refreshes the shared label group, records the
 * attribute with code 16, and copies the bean's goodsName and placeUrl into fontName and fontUrl
 * of matching entries in attributeList. Mode 0 refreshes before recording; any other mode records
 * first. In both branches the font fields are written only after updateAttribute has run.
 */
package com.pelrinia.printer.label.view.contentview

import app.viewattribute.ViewAttribute
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class GoodsInfoUpdateTask(
    private val attribute: ViewAttribute,
    private val typefaceBean: CategoryPageResponse.Data.CategoryPageBean,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                LabelViewGroup.groupRef?.get()?.refreshLayout()
                LabelViewGroup.groupRef?.get()?.let {
                    LabelViewGroup.updateAttribute(it, attribute, 16)
                }
                // Matching is by viewId alone, so every entry with that id is updated. The copy
                // still happens when the group reference is empty.
                LabelViewGroup.attributeList.forEach {
                    if (it.viewId == attribute.viewId) {
                        it.fontName = typefaceBean.goodsName
                        it.fontUrl = typefaceBean.placeUrl
                    }
                }
            }
            else -> {
                LabelViewGroup.groupRef?.get()?.let {
                    LabelViewGroup.updateAttribute(it, attribute, 16)
                }
                LabelViewGroup.groupRef?.get()?.refreshLayout()
                LabelViewGroup.attributeList.forEach {
                    if (it.viewId == attribute.viewId) {
                        it.fontName = typefaceBean.goodsName
                        it.fontUrl = typefaceBean.placeUrl
                    }
                }
            }
        }
    }
}
