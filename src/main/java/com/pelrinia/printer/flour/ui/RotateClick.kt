/*
 * Turns the current page by 90 degrees, or every page in PDF mode. It saves the page's edit data
 * first and refreshes the pager when done, all under a loading popup.
 */
package com.pelrinia.printer.flour.ui

import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.flour.bean.PdfImageEditViewData
import com.pelrinia.printer.util.PopupUtil

suspend fun rotateClick(activity: FlourEditActivity) {
    val position = activity.states.pageCurrentIndex.get() ?: 0
    if (position >= activity.imageList.size) {
        AppUtil.logErrorWithTag("FlourImageEditActivity", "rotateClick error position >= mPdfList.size")
        return
    }
    PopupUtil.showDefaultLoadingPopup(activity)
    val item = activity.imageList[position]
    // The angle wraps at 360: a page at 270 gets (270 + 90) % 360 = 0. The bitmap itself is still
    // turned by another 90 degrees.
    val newRotate = item.rotate + 90

    val editView = activity.findEditView(position)
    // Saves the view's edit data before the bitmap changes under it.
    activity.states.editViewData.set(editView?.getEditViewData() ?: PdfImageEditViewData())
    if(activity.fileType != 101){
        item.rotate = newRotate % 360
        item.pdfImageEditViewData.mRotate = newRotate % 360
        activity.rotateBitmapIO(90, item, false)
    }else{
        // item.rotate still holds the old angle here, so rotateBitmapList saves the current crop
        // under that angle before switching.
        activity.rotateBitmapList(false, newRotate % 360, item, 90)
    }

    activity.pagerAdapter?.setData(activity.imageList, true)
    PopupUtil.dismissLoadingPopupView()
}
