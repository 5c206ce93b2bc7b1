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

/**
 * Toolbar actions for the picture screen. Every method reads and changes the fields of the bound
 * activity.
 */
class PictureClickHandler(
    val activity: PictureActivity
) : PrintToolbarClickHandler() {

    override fun backClick() {
        activity.handleBack()
    }

    override fun previewClick() {
        activity.apply {
            // The highlight and the reference on the selected view are dropped before the preview
            // launches, so no view stays selected while the preview is shown.
            hideExpandLayout()
            if (mDllPicture.mSelectedView != null) {
                mDllPicture.mSelectedView?.isSelected = false
                mDllPicture.mSelectedView = null
            }
            setOperateVisible(false)
            // D20 and D21 always use preview mode 2, whatever picture URL or template is set.
            when (PrinterConfig.model) {
                "D20", "D21" -> {
                    mPrintPreviewFragment.launch(
                        mBinding.root,
                        previewMode = 2,
                        showPrintConfig = true,
                        fillMode = 1
                    )
                }
                else -> {
                    // A ReportBean is sent only when the URL is non-empty and templateId is not
                    // -1. Otherwise mode 16 is used.
                    if (!pictureUrl.isNullOrEmpty() && templateId != -1) {
                        mPrintPreviewFragment.launch(
                            mBinding.root,
                            previewMode = 25,
                            reportBean = ReportBean(templateId, pictureUrl),
                            showPrintConfig = true,
                            fillMode = 1
                        )
                    } else {
                        mPrintPreviewFragment.launch(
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

    fun openCropPage() {
        activity.apply {
            // Does nothing when no view is selected.
            if (mDllPicture.mSelectedView != null) {
                mClExpand.visibility = View.GONE
                val selectedView = mDllPicture.mSelectedView
                val intent = CropImageActivity.newIntent(
                    activity,
                    selectedView?.path,
                    selectedView?.rectF,
                    0
                )
                // The selected view's filter id goes along with its path and rect. The crop result
                // returns under request code 2.
                intent.putExtra("FilterId", selectedView?.filter)
                startActivityForResult(intent, 2)
            }
        }
    }

    fun showRotatePanel() {
        activity.apply {
            // When collapsed, a FlipRotatePanel is reused if selectionListener already holds one;
            // any other panel type is replaced. When already expanded, it animates to a fixed 69dp
            // instead of switching panels.
            if (mClExpand.visibility == View.GONE) {
                if (selectionListener == null || selectionListener !is FlipRotatePanel) {
                    selectionListener = FlipRotatePanel(mClExpand!!)
                }
                with (selectionListener as FlipRotatePanel) {
                    listener = activity
                    selectedView = mDllPicture.mSelectedView
                }
                selectionListener?.panelHeight?.let { animateExpand(it) }
            } else {
                animateExpand(AppUtil.dp2px(69F))
            }
        }
    }

    fun showFilterPanel() {
        activity.apply {
            // When already expanded, this switches panels instead of rebuilding the filter panel.
            if (mClExpand!!.visibility == View.GONE) {
                if (selectionListener == null || selectionListener !is FilterPanelView) {
                    selectionListener =
                        FilterPanelView(mClExpand!!)
                }
                with (selectionListener as FilterPanelView) {
                    listener = activity
                    selectFilter(mDllPicture.mSelectedView)
                }
                selectionListener?.panelHeight?.let { animateExpand(it) }
            } else {
                AppUtil.toggleSlideWithTrigger(clImgOperate!!, mClExpand!!)
            }
        }
    }

    fun showParamPanel() {
        activity.apply {
            if (mClExpand.visibility == View.GONE) {
                if (selectionListener == null || selectionListener !is AdjustPanel) {
                    selectionListener = AdjustPanel(mClExpand!!)
                }
                with (selectionListener as AdjustPanel) {
                    listener = activity
                    // Requires a selected view. The non-null assertion throws when nothing is
                    // selected.
                    bindView(mDllPicture.mSelectedView!!)
                }
                selectionListener?.panelHeight?.let { animateExpand(it) }
            } else {
                AppUtil.toggleSlideWithTrigger(clImgOperate, mClExpand)
            }
        }
    }

    fun hideExpandPanel() {
        activity.apply {
            mClExpand!!.visibility = View.GONE
            onExpandHidden()
        }
    }
}
