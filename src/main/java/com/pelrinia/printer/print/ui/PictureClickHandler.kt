/*
 * Routes the picture editor's toolbar and panel actions into PictureActivity, reading and changing
 * its state directly: the drag layout's selected view, the expand container and the single panel
 * held in selectionListener. Preview clears the selection and opens the preview fragment in a mode
 * picked from printer model and template data. Crop starts a result activity for the selected
 * image. The three panel methods reuse or replace the shared panel, bind it to the activity and
 * selected view, then open the container.
 */
package com.pelrinia.printer.print.ui

import android.view.View
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.diy.bean.ReportBean
import com.pelrinia.printer.diy.ui.CropImageActivity
import com.pelrinia.printer.util.PrinterConfig
import app.grid.panel.AdjustPanel
import app.grid.panel.FilterPanelView
import app.grid.panel.FlipRotatePanel
import ui.PrintToolbarClickHandler

class PictureClickHandler(
    val activity: PictureActivity
) : PrintToolbarClickHandler() {

    /**
     * Back handling lives in the activity; this class only forwards it.
     */
    override fun backClick() {
        activity.handleBack()
    }

    override fun previewClick() {
        activity.apply {
            hideExpandLayout()
            // Deselects the current image and hides its operation controls before the preview
            // opens.
            if (dragLayout.mSelectedView != null) {
                dragLayout.mSelectedView?.isSelected = false
                dragLayout.mSelectedView = null
            }
            setOperateVisible(false)
            // D20 and D21 always use preview mode 2. Other models use 25 with a ReportBean only
            // when a picture URL is present and templateId is not -1, and 16 otherwise.
            when (PrinterConfig.model) {
                "D20", "D21" -> {
                    previewFragment.launch(
                        mBinding.root,
                        previewMode = 2,
                        showPrintConfig = true,
                        fillMode = 1
                    )
                }
                else -> {
                    if (!pictureUrl.isNullOrEmpty() && templateId != -1) {
                        previewFragment.launch(
                            mBinding.root,
                            previewMode = 25,
                            reportBean = ReportBean(templateId, pictureUrl),
                            showPrintConfig = true,
                            fillMode = 1
                        )
                    } else {
                        previewFragment.launch(
                            mBinding.root,
                            previewMode = 16,
                            showPrintConfig = true,
                            fillMode = 1
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a selected view. Otherwise it hides the expand container and opens the
     * crop screen with the image's path and rect, passing its filter as the FilterId extra; the
     * result arrives under request code 2.
     */
    fun openCropPage() {
        activity.apply {
            if (dragLayout.mSelectedView != null) {
                expandContainer.visibility = View.GONE
                val selectedView = dragLayout.mSelectedView
                val intent = CropImageActivity.newIntent(
                    activity,
                    selectedView?.path,
                    selectedView?.rectF,
                    0
                )
                intent.putExtra("FilterId", selectedView?.filter)
                startActivityForResult(intent, 2)
            }
        }
    }

    /**
     * If the container is hidden, it keeps selectionListener when that is already a
     * FlipRotatePanel or else replaces it, points the panel at the activity and selected view, and
     * calls animateExpand with the panel height. If the container is visible, it animates to a
     * fixed 69 dp instead.
     */
    fun showRotatePanel() {
        activity.apply {
            if (expandContainer.visibility == View.GONE) {
                if (selectionListener == null || selectionListener !is FlipRotatePanel) {
                    selectionListener = FlipRotatePanel(expandContainer!!)
                }
                with (selectionListener as FlipRotatePanel) {
                    listener = activity
                    target = dragLayout.mSelectedView
                }
                selectionListener?.panelHeight?.let { animateExpand(it) }
            } else {
                animateExpand(AppUtil.dpToPx(69F))
            }
        }
    }

    /**
     * Follows the same reuse-or-replace pattern with FilterPanelView, preselecting the selected
     * view's filter. When the container is already showing, it toggles the slide between the
     * operate layout and the container.
     */
    fun showFilterPanel() {
        activity.apply {
            if (expandContainer!!.visibility == View.GONE) {
                if (selectionListener == null || selectionListener !is FilterPanelView) {
                    selectionListener =
                        FilterPanelView(expandContainer!!)
                }
                with (selectionListener as FilterPanelView) {
                    listener = activity
                    selectFilter(dragLayout.mSelectedView)
                }
                selectionListener?.panelHeight?.let { animateExpand(it) }
            } else {
                AppUtil.toggleSlideWithTrigger(imgOperateLayout!!, expandContainer!!)
            }
        }
    }

    /**
     * Works like showFilterPanel but with AdjustPanel, and it needs a selected view, since the !!
     * throws when none is set.
     */
    fun showParamPanel() {
        activity.apply {
            if (expandContainer.visibility == View.GONE) {
                if (selectionListener == null || selectionListener !is AdjustPanel) {
                    selectionListener = AdjustPanel(expandContainer!!)
                }
                with (selectionListener as AdjustPanel) {
                    listener = activity
                    selectFilter(dragLayout.mSelectedView!!)
                }
                selectionListener?.panelHeight?.let { animateExpand(it) }
            } else {
                AppUtil.toggleSlideWithTrigger(imgOperateLayout, expandContainer)
            }
        }
    }

    /**
     * Hides the container at once, without animation, and lets the activity react through
     * onExpandHidden.
     */
    fun hideExpandPanel() {
        activity.apply {
            expandContainer!!.visibility = View.GONE
            onExpandHidden()
        }
    }
}
