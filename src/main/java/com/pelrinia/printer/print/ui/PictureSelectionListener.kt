/*
 * Applies drag-layout selection events to PictureActivity. Selecting moves the highlight and shows
 * the operation bar. Removing drops the view and updates the print button and empty-state flag
 * from the remaining child count. Unselecting defers to clearSelection.
 */
package com.pelrinia.printer.print.ui

import com.pelrinia.printer.diy.view.TouchImageSelectionListener
import com.pelrinia.printer.diy.view.TouchImageView
import com.pelrinia.printer.util.UiUtils

class PictureSelectionListener(
    val activity: PictureActivity
) : TouchImageSelectionListener {

    override fun onSelected(selectedView: TouchImageView?) {
        activity.apply {
            hideExpandLayout()
            // The old view is deselected before the new one is stored, so it does not stay
            // highlighted.
            if (dragLayout.mSelectedView != null) {
                dragLayout.mSelectedView?.isSelected = false
            }
            dragLayout.mSelectedView = selectedView
            // The open panel, if there is one, is told about the new target.
            selectionListener?.onSelected(selectedView)
            setOperateVisible(true)
        }
    }

    override fun onRemove(removedView: TouchImageView?) {
        activity.apply {
            dragLayout.apply {
                if (removedView != null) {
                    removeView(removedView)
                }
                setOperateVisible(false)
                hideExpandLayout()
                // exist stays true while any image remains. For example, removing the last child
                // makes it false, which disables print and sets hasImageState to true.
                val exist = childCount != 0
                UiUtils.setViewEnabled(printIcon, exist)
                states.hasImageState.set(!exist)
            }
        }
    }

    override fun onUnSelected() {
        activity.clearSelection()
    }
}
