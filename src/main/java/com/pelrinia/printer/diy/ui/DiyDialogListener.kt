/*
 * Connects a confirm dialog and keyboard visibility events to DiyActivity. Cancel finishes the
 * activity at once. Confirm collapses the expanded panel, clears the note's selected element, then
 * saves the note layout through NodeSaver. Its result listener runs in mode 1, so the activity
 * finishes once saving reports back, whether or not the save succeeded. Keyboard show and hide
 * hide and restore the operation bar.
 */
package com.pelrinia.printer.diy.ui

import android.view.View
import com.brabenia.common.manager.KeyboardVisibilityCallback
import com.pelrinia.printer.util.ConfirmCallback
import com.pelrinia.printer.util.save.NodeSaver

class DiyDialogListener : ConfirmCallback, KeyboardVisibilityCallback {

    @JvmField
    val activity: DiyActivity

    constructor(activity: DiyActivity) {
        this.activity = activity
    }

    override fun cancel() {
        activity.finish()
    }

    override fun confirm() {
        activity.mBinding.expandLayout.collapse(true)
        activity.mBinding.nlNote.setSelectedElement(null)
        NodeSaver().save(activity.mBinding.nlNote, 0, DiyResultListener(activity, 1))
    }

    override fun onShow() {
        activity.mBinding.clOperate.visibility = View.GONE
    }

    override fun onHide() {
        activity.mBinding.clOperate.visibility = View.VISIBLE
    }
}
