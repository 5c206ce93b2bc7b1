/*
 * Applies a label spec chosen in LabelSpecPopupView. It copies each value into activity.mStates,
 * resizes and re-lays out mLabelView, and dismisses the popup. The state it writes is what
 * LabelActivitySaveFileAction later reads when saving.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.diy.window.LabelSpecPopupView

internal class LabelActivityConfirmAction(
    private val activity: LabelActivity,
    private val paperType: Int,
    private val labelName: String,
    private val isHorizontal: Boolean,
    private val labelWidth: Int,
    private val labelHeight: Int,
    private val isRect: Boolean,
    private val popupView: LabelSpecPopupView,
) : () -> Unit {

    override fun invoke() {
        val state = activity.mStates
        state.paperType.set(paperType)
        state.labelName.set(labelName)
        state.horizontal.set(isHorizontal)
        state.width.set(labelWidth)
        state.height.set(labelHeight)
        state.isRect.set(isRect)
        // The size text always puts width first, whatever the orientation. For example, 40 wide
        // and 30 high gives "40x30mm".
        state.labelSize.set("${labelWidth}x${labelHeight}mm")
        // The view gets (width, height) when horizontal and (height, width) otherwise. For
        // example, a 40x30 label that is not horizontal is passed as 30, 40.
        val w1 = if (isHorizontal) {
            labelWidth
        } else {
            labelHeight
        }
        val w2 = if (isHorizontal) {
            labelHeight
        } else {
            labelWidth
        }
        activity.mLabelView.initLabelSize(
            w1, w2, activity.mBinding.tvPaperInfo.bottom, isRect,
            false, activity.mBinding.clSavePrint.height, isHorizontal
        )
        activity.mLabelView.refreshLayout()
        popupView.dismiss()
    }
}
