/*
 * Moves the edit pager one page back when the left arrow is pressed. It stops at the first page,
 * sets both arrows' enabled state and alpha, and updates the page number shown.
 */
package com.pelrinia.printer.flour.ui

import com.pelrinia.printer.flour.bean.PdfImageEditViewData

fun arrowLeftClick(activity: FlourEditActivity) {
    val anchorPosition = activity.states.pageCurrentIndex.get() ?: 0
    val editView = activity.findEditView(anchorPosition)
    // Saves the current page's edit data before leaving it. A page with no bound view gives a
    // fresh default instead.
    activity.states.editViewData.set(editView?.getEditViewData() ?: PdfImageEditViewData())

    var prevIndex = anchorPosition - 1
    // From index 3 the pager goes to 2 and the left arrow stays enabled. From index 1 it goes to
    // 0, so the left arrow is disabled and dimmed to 0.5.
    if (prevIndex <= 0) {
        prevIndex = 0
        activity.states.arrowLeftEnable.set(false)
        activity.states.arrowLeftAlpha.set(0.5f)
    } else {
        activity.states.arrowLeftEnable.set(true)
        activity.states.arrowLeftAlpha.set(1f)
    }
    activity.states.arrowRightAlpha.set(1f)
    activity.states.arrowRightEnable.set(true)
    activity.mBinding.viewPagerImageEdit.setCurrentItem(prevIndex)
    activity.states.pageCurrentNumStr.set((prevIndex + 1).toString())
}
