package com.pelrinia.printer.flour.ui

import com.pelrinia.printer.flour.bean.PdfImageEditViewData

/**
 * Snapshots the current page's edit data, then moves back one page clamped at 0.
 */
fun arrowLeftClick(activity: FlourEditActivity) {
    val anchorPosition = activity.states.currentIndex.get() ?: 0
    val editView = activity.findEditView(anchorPosition)
    activity.states.editViewData.set(editView?.editViewData ?: PdfImageEditViewData())

    var prevIndex = anchorPosition - 1
    // Landing on index 0 disables and dims the left arrow, e.g. moving from index 1.
    if (prevIndex <= 0) {
        prevIndex = 0
        activity.states.canGoPrevious.set(false)
        activity.states.leftArrowAlpha.set(0.5f)
    } else {
        activity.states.canGoPrevious.set(true)
        activity.states.leftArrowAlpha.set(1f)
    }
    activity.states.rightArrowAlpha.set(1f)
    activity.states.canGoNext.set(true)
    activity.mBinding.viewPagerImageEdit.setCurrentItem(prevIndex)
    activity.states.pageNumber.set((prevIndex + 1).toString())
}
