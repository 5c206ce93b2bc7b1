/*
 * Writes edit data reported for a page back into the image list. In image mode only the page at
 * position changes, along with editViewData. In PDF mode (type 101) every page takes the same
 * data, then the pager is refreshed.
 */
package com.pelrinia.printer.flour.ui

import com.pelrinia.printer.flour.bean.PdfImageEditViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun operate(activity: FlourEditActivity, data: PdfImageEditViewData, position: Int) {
    if(activity.fileType != 101){
        activity.states.editViewData.set(data)
        val existingData = activity.imageList[position]
        existingData.apply {
            // Only this entry changes, and the pager is not refreshed in this branch.
            rectF = data.mRectF
            rotate = data.mRotate
            pdfImageEditViewData = data
        }
    }else{
        withContext(Dispatchers.IO) {
            // Every page ends up holding the same PdfImageEditViewData object and its mRectF, so
            // all pages share one crop and angle.
            activity.imageList.forEach { imageData ->
                imageData.apply {
                    rectF = data.mRectF
                    rotate = data.mRotate
                    pdfImageEditViewData = data
                }
            }
        }
        activity.pagerAdapter?.setData(activity.imageList)
    }
}
