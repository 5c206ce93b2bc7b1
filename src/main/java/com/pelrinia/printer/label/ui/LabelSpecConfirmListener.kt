package com.pelrinia.printer.label.ui

import com.pelrinia.printer.diy.window.ImageConfirmListener
import com.pelrinia.printer.diy.window.LabelSpecPopupView

class LabelSpecConfirmListener(private val activity: LabelActivity, private val popupView: LabelSpecPopupView) : ImageConfirmListener {
    override fun onConfirm(shape: Int, paperType: Int, orientation: Int, enableCircle: Boolean, labelName: String, enableTime: Boolean) {
        // A change in paper type, orientation or circle support goes through runAfterCheck, which
        // gets every value and the popup; otherwise only shape, name and time apply and the popup
        // closes here.
        if (activity.states.paperTypeState.get() != paperType || activity.states.orientationState.get() != orientation || activity.states.supportCircleState.get() != enableCircle) {
            activity.runAfterCheck(
                LabelSpecUpdate(activity, shape, labelName, enableTime, paperType, orientation, enableCircle, popupView)
            )
        } else {
            activity.states.shapeState.set(shape)
            activity.states.labelNameState.set(labelName)
            activity.states.isTimeOpenState.set(enableTime)
            popupView.dismissPopup()
        }
    }
}
