package com.pelrinia.printer.label.ui

import com.pelrinia.printer.diy.window.ImageConfirmListener
import com.pelrinia.printer.diy.window.LabelSpecPopupView

class LabelSpecConfirmListener(private val activity: LabelActivity, private val popupView: LabelSpecPopupView) : ImageConfirmListener {
    /** The chosen spec redraws the label (after a confirm when it holds elements). */
    override fun onConfirm(name: String, w: Int, h: Int, paperType: Int, shape: Int, orientation: Int) {
        LabelActivity.applySizeChange(
            activity,
            LabelActivityConfirmAction(activity, paperType, name, orientation == 1, w, h, shape == 0, popupView)
        )
    }
}
