/*
 * Builds cropped, paper-sized bitmaps for every page on the IO dispatcher and opens
 * PdfPreviewFragment with them, under a loading popup. Each page's crop decides the path. A crop
 * covering the whole bitmap is only letterboxed to the paper's pixel size. Any other crop is drawn
 * at the current edit view's size, using the matrix from FlourEditView.calculateRectF, then cut
 * out and letterboxed. The fragment goes on a back stack entry named PdfPreviewFragment, which the
 * activity's onBackPressed pops.
 */
package com.pelrinia.printer.flour.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import androidx.core.view.isVisible
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.flour.bean.PdfEditImageData
import com.pelrinia.printer.flour.view.FlourEditView
import com.pelrinia.printer.util.PopupUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showPreview(activity: FlourEditActivity) {
    // Does nothing once the activity is finishing or destroyed, so no fragment transaction starts.
    if (activity.isFinishing || activity.isDestroyed) return

    PopupUtil.showDefaultLoadingPopup(activity)

    val currentItem = activity.mBinding.imageEditPaperView.getCurrentItem()
    var pdfInfo = ""
    if (currentItem != null) {
        // The name is split at the full-width colon and only the first part is kept. The info
        // string is the paper size, a dash, then that part.
        val state = currentItem.name.split("：")
        pdfInfo = currentItem.paperSize + "-" + state[0]
    }

    val pdfList: List<PdfEditImageData> = withContext(Dispatchers.IO) {
        val cropList = ArrayList<PdfEditImageData>()

        val paperItem = activity.mBinding.imageEditPaperView.getCurrentItem()
        // The paper size is multiplied by 8 to get target pixels. With no paper selected, the
        // default 100 × 150 gives 800 × 1200.
        val width = (paperItem?.width ?: 100) * 8f
        val height = 8f * (paperItem?.height ?: 150)

        // If the current page's edit view is not bound, the uncropped list is returned as it is.
        // Otherwise that view's mWidth and mHeight set the canvas size for every page.
        val imageView = activity.findEditView(activity.states.pageCurrentIndex.get() ?: 0)
            ?: return@withContext activity.imageList

        activity.imageList.forEach { source ->
            var data = source.bitmap
            val cacheRect = source.rectF

            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            val rect = Rect(0, 0, data.width, data.height)
            val rect1 = Rect()
            // roundOut rounds the crop outward to whole pixels before it is compared with the
            // bitmap bounds.
            cacheRect.roundOut(rect1)

            // For a 1000 × 800 bitmap, a crop of (0,0,1000,800) takes the letterbox-only path. A
            // crop of (100,50,900,750) is cut out.
            if (rect1.contains(rect)) {
                data = AppUtil.letterboxBitmap(data, width, height)
            } else {
                val matrix = Matrix()
                FlourEditView.calculateRectF(
                    imageView, imageView.mWidth, imageView.mHeight, RectF(rect), matrix
                )
                val resultBitmap = Bitmap.createBitmap(
                    imageView.mWidth, imageView.mHeight, data.config!!, true
                )
                val canvas = Canvas(resultBitmap)
                // The white background fills any part of the canvas the transformed bitmap does
                // not cover.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(data, matrix, paint)

                val destWidth = cacheRect.width().toInt()
                val destHeight = cacheRect.height().toInt()
                // A zero or negative crop size skips cutting and keeps the original bitmap.
                // Otherwise the width and height are capped at the canvas size.
                if (destWidth > 0 && destHeight > 0) {
                    val safeWidth = if (destWidth > resultBitmap.width) resultBitmap.width else destWidth
                    val safeHeight = if (destHeight > resultBitmap.height) resultBitmap.height else destHeight
                    val croppedBitmap = Bitmap.createBitmap(
                        resultBitmap,
                        cacheRect.left.toInt(), cacheRect.top.toInt(),
                        safeWidth, safeHeight
                    )
                    // If letterboxing fails, the error is logged and the page keeps its uncropped
                    // bitmap.
                    try {
                        data = AppUtil.letterboxBitmap(croppedBitmap, width, height)
                    } catch (e: Exception) {
                        AppUtil.logErrorWithTag("FlourEditView", "Crop failed: ${e.message}")
                    }
                }
            }

            // A new entry is built for each page, so the bitmaps in the edit list stay untouched.
            // Only the bitmap differs from the source entry.
            cropList.add(
                PdfEditImageData(
                    source.path, source.imageName, source.rectF,
                    source.rotate, data, source.originBitmap,
                    source.pdfImageEditViewData, source.number
                )
            )
        }
        cropList
    }

    activity.mBinding.imageEditContainer.isVisible = true
    val transaction = activity.supportFragmentManager.beginTransaction()
    // The four arguments are the enter, exit, pop-enter and pop-exit animations. The pop pair
    // reuses the forward slides.
    transaction.setCustomAnimations(
        R.anim.slide_in_right, R.anim.slide_out_left,
        R.anim.slide_in_right, R.anim.slide_out_left
    )
    val fragment = PdfPreviewFragment().apply {
        setPdfList(pdfList)
        val args = Bundle().apply {
            putString("key_pdf_edit_info", pdfInfo)
            // The paper type defaults to 1 when no paper item is selected.
            putInt("key_paper_type", currentItem?.paperType ?: 1)
        }
        arguments = args
    }
    transaction.add(activity.mBinding.imageEditContainer.id, fragment)
    // This name must match the one onBackPressed pops.
    transaction.addToBackStack("PdfPreviewFragment")
    transaction.commit()
    PopupUtil.dismissLoadingPopupView()
}
