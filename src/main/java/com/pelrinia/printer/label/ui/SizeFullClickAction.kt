/*
 * Reads width and height from the shared IntRefs only when invoked, so it sees values changed
 * after construction. The label view gets them swapped when the label is not horizontal, then it
 * is re-laid out before the popup closes.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.window.SizeFullPopupView
import kotlin.jvm.internal.Ref

/** Applies the label size chosen in the size popup, re-lays out the label view and dismisses the popup. */
class SizeFullClickAction(
    private val activity: LabelActivity,
    private val labelWidth: Ref.IntRef,
    private val labelHeight: Ref.IntRef,
    private val labelHorizontal: Boolean,
    private val popupView: SizeFullPopupView
) : () -> Unit {

    override fun invoke() {
        activity.mStates.width.set(labelWidth.element)
        activity.mStates.height.set(labelHeight.element)
        activity.mStates.labelSize.set("${labelWidth.element}x${labelHeight.element}mm")
        // Example: a 40 by 30 label with labelHorizontal false is passed as width 30 and height
        // 40, while labelSize still reads 40x30mm.
        val width = if (labelHorizontal) labelWidth.element else labelHeight.element
        val height = if (labelHorizontal) labelHeight.element else labelWidth.element
        val distance = activity.mBinding.tvPaperInfo.bottom
        val distance1 = activity.mBinding.clSavePrint.height
        activity.mLabelView.initLabelSize(
            width, height, distance,
            activity.mStates.isRect.get()!!, false, distance1, false
        )
        activity.mLabelView.refreshLayout()
        popupView.dismissPopup()
    }
}
