/*
 * Handles the puzzle editor's toolbar actions for PuzzleActivity, mostly by building bottom popups
 * for rotation, adjustment and filters. The adjustment and filter popups read the selected index,
 * path list and modify-info list from activity.mStates, so these lists must line up by index and
 * contain the selected index. Each popup is offset upward by the image operation bar's measured
 * height. Back asks for confirmation, and preview resets the puzzle line size before launching the
 * preview fragment.
 */
package com.pelrinia.printer.print.ui

import com.pelrinia.printer.R
import android.graphics.BitmapFactory
import android.view.Gravity
import com.pelrinia.printer.diy.view.ImageFilter
import com.pelrinia.printer.print.bean.ImgModifyInfo
import com.pelrinia.printer.print.window.AdjustmentPopupView
import com.pelrinia.printer.print.window.FiltersPopupView
import com.pelrinia.printer.print.window.RotationPopupView
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtil
import com.pelrinia.printer.util.PrinterConfig
import app.delegate.DelegateHandler
import app.filter.FilterSelectListener
import ui.PrintToolbarClickHandler

class PuzzleClickHandler(
    val activity: PuzzleActivity
) : PrintToolbarClickHandler() {


    fun showRotationPopup() {
        val rotationPopupView = RotationPopupView(activity)
        PopupUtil.showBottomPopupFade(rotationPopupView, -activity.clImgOperate.measuredHeight)
        // The flip and rotate listener is attached after the popup is shown.
        rotationPopupView.operateListener = FlipRotateListener(activity)
    }

    fun showAdjustmentPopup() {
        // Null state values fall back to an empty list and index 0; the lookups below still need
        // an entry at that index.
        var imgModifyInfo: List<ImgModifyInfo> = activity.mStates.modifyInfoList.get() ?: arrayListOf()
        var position: Int = activity.mStates.selectedIndex.get() ?: 0
        val pathList: List<String> = activity.mStates.pathList.get() ?: arrayListOf()
        val path = pathList[position]
        val filterId = imgModifyInfo[position].filterId
        // Decodes the image file and applies its stored filter id, so the adjustment popup
        // receives the filtered bitmap; the !! makes a failed decode throw.
        val bitmap =
            BitmapFactory.decodeFile(path)!!
        val filterBitmap =
            ImageFilter.filterBitmap(bitmap.width, bitmap, filterId)

        val adjustmentPopupView = AdjustmentPopupView(activity)
        // The sliders start from that image's stored brightness and contrast, and AdjustmentUi
        // receives the list, index, activity and filtered bitmap.
        adjustmentPopupView.apply {
            mBrightness = imgModifyInfo[position].brightness
            mContrast = imgModifyInfo[position].contrast
            iAdjustmentPopupView = AdjustmentUi(imgModifyInfo,position,activity,filterBitmap)
        }
        PopupUtil.showBottomPopupFade(adjustmentPopupView, -activity.clImgOperate.measuredHeight)
    }

    fun showFiltersPopup() {
        var imgModifyInfo: List<ImgModifyInfo> = activity.mStates.modifyInfoList.get() ?: arrayListOf()
        var p: Int = activity.mStates.selectedIndex.get() ?: 0
        // The popup gets the selected image's modify info plus a bitmap decoded straight from its
        // path, with no filter applied.
        var item = imgModifyInfo[p]
        val pathList: List<String> = activity.mStates.pathList.get() ?: arrayListOf()
        var position: Int = activity.mStates.selectedIndex.get() ?: 0
        val path = pathList[position]
        val bitmap = BitmapFactory.decodeFile(path)

        val filtersPopupView = FiltersPopupView(activity)
        filtersPopupView.imgModifyInfo = item
        filtersPopupView.iFiltersPopupView = FilterSelectListener(filtersPopupView,bitmap,activity,position)
        PopupUtil.showBottomPopupFade(filtersPopupView, -activity.clImgOperate.measuredHeight)
    }

    override fun backClick() {
        CommonPopupView(this@PuzzleClickHandler.activity).apply {
            setPopupContent(this@PuzzleClickHandler.activity.getString(R.string.exit_puzzle_confirm))
            setContentGravity(Gravity.CENTER)
            // DelegateHandler with code 29 and the activity is set as the confirmation popup's
            // callback.
            setICommonPopupView(DelegateHandler(29, this@PuzzleClickHandler.activity))
            PopupUtil.showCenterPopup(this)
        }
    }

    override fun previewClick() {
        val previewMode = PuzzleActivity.PREVIEW_MODE

        activity.apply {
            // Line size is set to 0 before previewing; D20 and D21 launch preview mode 3, and
            // every other model launches 17.
            mBinding.squarePuzzleView.setLineSize(0)
            when (PrinterConfig.model) {
                "D20", "D21" -> {
                    mPrintPreviewFragment.launch(
                        mBinding.root,
                        previewMode = 3
                    )
                }
                else -> {
                    mPrintPreviewFragment.launch(
                        mBinding.root,
                        previewMode = 17
                    )
                }
            }
        }
    }
}
