/*
 * Moves the edit pager one page forward when the right arrow is pressed. It stops at the last
 * page, sets both arrows' enabled state and alpha, and updates the page number shown.
 */
package com.pelrinia.printer.flour.ui

import com.pelrinia.printer.flour.bean.PdfImageEditViewData

fun arrowRightClick(activity: FlourEditActivity) {
                val anchorPosition = activity.states.pageCurrentIndex.get() ?: 0
                val editView = activity.findEditView(anchorPosition)
                // Saves the page being left, the same way the left arrow handler does.
                activity.states.editViewData.set(editView?.getEditViewData() ?: PdfImageEditViewData())
                var nextIndex = anchorPosition + 1
                // With 5 pages, moving from index 3 gives 4, which equals size − 1, so the right
                // arrow is disabled and dimmed. Moving from index 2 gives 3, and the arrow stays
                // enabled.
                if (nextIndex >= activity.imageList.size - 1) {
                    nextIndex = activity.imageList.size - 1
                    activity.states.arrowRightEnable.set(false)
                    activity.states.arrowRightAlpha.set(0.5f)
                } else {
                    activity.states.arrowRightEnable.set(true)
                    activity.states.arrowRightAlpha.set(1f)
                }
                // Any forward move leaves a page behind, so the left arrow is always re-enabled.
                activity.states.arrowLeftAlpha.set(1f)
                activity.states.arrowLeftEnable.set(true)
                activity.mBinding.viewPagerImageEdit.setCurrentItem(nextIndex)
                activity.states.pageCurrentNumStr.set((nextIndex + 1).toString())
}
