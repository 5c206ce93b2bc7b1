/*
 * Parses the tapped template size, then either closes the size popup when the size is unchanged or
 * passes the new size to LabelActivity.applySizeChange.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.window.OnSizeFullClickListener
import com.pelrinia.printer.label.window.SizeFullPopupView
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import kotlin.jvm.internal.Ref

/**
 * 标签尺寸点击回调：尺寸未变时关闭弹窗，否则切换标签尺寸。
 */
class SizeFullClickListener(
    private val activity: LabelActivity,
    private val popup: SizeFullPopupView
) : OnSizeFullClickListener {
    override fun sizeFullClick(item: LabelTemplateResponse.Data.LabelTagBean, position: Int) {
        val activity1 = activity
        // categoryName must have the form "<width>x<height>mm"; for example, "40x30mm" splits into
        // "40" and "30mm", giving width 40 and height 30. Any other form throws at toInt or at the
        // index.
        val element = item.categoryName.split("x")
        val width = element[0].toInt()
        val builder = element[1].replace("mm", "")
        val height = builder.toInt()
        if (activity1.mStates.width.get() == width && activity1.mStates.height.get() == height) {
            popup.dismissPopup()
            return
        }
        // Width and height travel to SizeFullClickAction in Ref.IntRef holders, together with the
        // popup.
        LabelActivity.applySizeChange(
            activity1,
            SizeFullClickAction(activity1, Ref.IntRef().also { it.element = width }, Ref.IntRef().also { it.element = height }, false, popup)
        )
    }
}
