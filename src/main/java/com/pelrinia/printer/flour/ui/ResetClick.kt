/*
 * Undoes rotation on the current page, or on every page in PDF mode, by turning each bitmap back
 * by minus its recorded angle. This runs under a loading popup, and the pager is refreshed
 * afterwards.
 */
package com.pelrinia.printer.flour.ui

import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.flour.bean.PdfImageEditViewData
import com.pelrinia.printer.util.PopupUtil

suspend fun resetClick(activity: FlourEditActivity) {
    val position = activity.states.pageCurrentIndex.get() ?: 0
    // Ends early when the current index is past the list, for example when the list is empty.
    if (position >= activity.imageList.size) {
        AppUtil.logErrorWithTag("FlourImageEditActivity", "rotateClick error position >= mPdfList.size")
        return
    }
    PopupUtil.showDefaultLoadingPopup(activity)
    val item = activity.imageList[position]
    val currentRotate = item.rotate
    if(activity.fileType != 101){
        activity.states.editViewData.set(PdfImageEditViewData())
        item.rotate = 0
        item.pdfImageEditViewData.apply {
            mRotate = 0
            // Image mode also clears the page's mHashMap and resets editViewData to a fresh
            // default.
            mHashMap.clear()
        }
        // Turning by the negative angle undoes the recorded rotation: a page recorded at 270 is
        // turned by -270.
        val degrees = -currentRotate
        activity.rotateBitmapIO(degrees, item, true)
    }else{
        activity.states.rotateDegrees.set(0)
        val rotationAngle = -currentRotate
        // Reset mode clears the crop cache and gives every page its full bitmap bounds as the
        // crop.
        activity.rotateBitmapList(true, 0, item, rotationAngle)
    }
    activity.pagerAdapter?.setData(activity.imageList, true)
    PopupUtil.dismissLoadingPopupView()
}
