/*
 * Handlers for the editor's buttons, written as extensions on PdfEditActivity so they share its
 * pdfList, adapter, binding and PdfEditStates. The arrow handlers move the pager one page, update
 * the arrow enable and alpha states, and copy the current page's edit data onto every page. Rotate
 * and reset turn every page bitmap and refresh its rect. showPreview crops every page to the
 * current view's edited rect and opens PdfPreviewFragment. Each handler moves its per-page loop to
 * Dispatchers.IO and does its UI updates after returning.
 */
package com.pelrinia.printer.flour.ui

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import com.brabenia.common.util.AppUtil

import com.pelrinia.printer.R
import com.pelrinia.printer.flour.bean.PdfEditImageData
import com.pelrinia.printer.flour.bean.PdfImageEditViewData
import com.pelrinia.printer.flour.ui.PdfEditActivity.Companion.DEFAULT_INDEX
import com.pelrinia.printer.flour.ui.PdfEditActivity.Companion.TAG
import com.pelrinia.printer.util.PopupUtil

/**
 * Position drops by one and clamps at 0. Reaching 0 dims and disables the left arrow: moving from
 * index 1 to 0 disables it, while moving from 2 to 1 keeps it enabled. The right arrow is always
 * re-enabled.
 */
internal suspend fun PdfEditActivity.arrowLeftClick() {

    var position = states.currentPageIndex.get() ?: DEFAULT_INDEX

    val imageView = findImageViewAt(position)

    val editViewData = imageView?.getEditViewData() ?: PdfImageEditViewData()

    states.editViewState.set(editViewData)

    position--

    if (position <= DEFAULT_INDEX) {

        position = DEFAULT_INDEX

        states.arrowLeftEnable.set(false)
        states.arrowLeftAlpha.set(0.5f)

    } else {

        states.arrowLeftEnable.set(true)
        states.arrowLeftAlpha.set(1f)
    }

    states.arrowRightAlpha.set(1f)
    states.arrowRightEnable.set(true)

    mBinding.viewPagerPdfEdit.setCurrentItem(position)

    val rectF = pdfList[position].rectF

    states.cropRect.set(rectF)

    states.pageCurrentNumStr.set((position + 1).toString())

    // Every page receives the same editViewData instance with isReset false, so the current page's
    // edit is carried to all pages.
    withContext(Dispatchers.IO) {
        pdfList.forEach {
            editViewData.isReset = false
            it.pdfImageEditViewData = editViewData
        }
    }

    pagerAdapter?.setData(pdfList, keepRect = true)
}

/**
 * Position rises by one and clamps at the last index, and landing on it disables the right arrow.
 * With 3 pages, index 0 moves to 1 and stays enabled, while index 1 moves to 2 and disables it.
 * The left arrow is always re-enabled.
 */
internal suspend fun PdfEditActivity.arrowRightClick() {

    val position = states.currentPageIndex.get() ?: DEFAULT_INDEX

    val imageView = findImageViewAt(position)

    val editViewData = imageView?.getEditViewData() ?: PdfImageEditViewData()

    states.editViewState.set(editViewData)

    var currentPosition = position + 1
    if (currentPosition >= pdfList.size - 1) {
        currentPosition = pdfList.size - 1
        states.arrowRightEnable.set(false)
        states.arrowRightAlpha.set(0.5f)

    } else {
        states.arrowRightEnable.set(true)
        states.arrowRightAlpha.set(1f)
    }

    states.arrowLeftAlpha.set(1f)
    states.arrowLeftEnable.set(true)

    val rectF = pdfList[currentPosition].rectF

    states.cropRect.set(rectF)

    mBinding.viewPagerPdfEdit.setCurrentItem(currentPosition)

    states.pageCurrentNumStr.set((currentPosition + 1).toString())

    withContext(Dispatchers.IO) {
        pdfList.forEach {
            editViewData.isReset = false
            it.pdfImageEditViewData = editViewData
        }
    }

    pagerAdapter?.setData(pdfList, keepRect = true)

}

/**
 * An out-of-range index only logs and returns, before the loading popup is shown, so there is
 * nothing to dismiss.
 */
internal suspend fun PdfEditActivity.rotateClick() {

    val currentPosition = states.currentPageIndex.get() ?: DEFAULT_INDEX

    if (currentPosition >= pdfList.size) {
        AppUtil.logErrorWithTag(TAG, "rotateClick error position >= mPdfList.size")
        return
    }

    // show Loading Popup
    PopupUtil.showDefaultLoadingPopup(this@rotateClick)

    var rotate = states.rotation.get() ?: 0

    rotate += 90

    rotate %= 360

    states.rotation.set(rotate)

    val editImageView = findImageViewAt(currentPosition)

    val editViewData = editImageView?.getEditViewData() ?: PdfImageEditViewData()

    states.editViewState.set(editViewData)

    withContext(Dispatchers.IO) {
        pdfList.forEach {
            val originBitmap = it.bitmap
            // Each click turns every page's current bitmap by another 90 degrees, so turns add up.
            // Width and height swap, so 1080 x 1398 becomes 1398 x 1080, and the new rect follows
            // the rotated size.
            val matrix = Matrix().apply { postRotate((90).toFloat()) }
            val bitmap =
                Bitmap.createBitmap(
                    originBitmap, 0, 0, originBitmap.width, originBitmap.height,
                    matrix, true
                )

            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            val rectF = RectF(0f, 0f, width, height)

            it.rectF = rectF
            it.bitmap = bitmap
            it.rotate = states.rotation.get() ?: 0

            // Each page's edit data is read from states.editViewState, set to that page's rect and
            // the new total rotation, and marked not reset.
            val data = states.editViewState.get() ?: PdfImageEditViewData()
            data.mRectF = rectF
            data.mRotate = states.rotation.get() ?: 0
            data.isReset = false

            it.pdfImageEditViewData = data
        }
    }

    val rectF = pdfList[currentPosition].rectF

    states.cropRect.set(rectF)

    PopupUtil.dismissLoadingPopupView()

    pagerAdapter?.setData(pdfList, true)
}

internal suspend fun PdfEditActivity.resetClick() {

    val currentPosition = states.currentPageIndex.get() ?: DEFAULT_INDEX

    if (currentPosition >= pdfList.size) {
        AppUtil.logErrorWithTag(TAG, "rotateClick error position >= mPdfList.size")
        return
    }

    // show Loading Popup
    PopupUtil.showDefaultLoadingPopup(this@resetClick)

    val data = pdfList[currentPosition]

    // The total is read before zeroing so each bitmap can be turned back by its negative. At 270,
    // each page turns by -270, which restores the orientation it had before any rotate click.
    val rotation = states.rotation.get() ?: 0

    states.rotation.set(0)

    states.editViewState.set(PdfImageEditViewData())

    withContext(Dispatchers.IO) {
        pdfList.forEach {
            val bitmap = it.bitmap
            val matrix = Matrix().apply { postRotate((-rotation).toFloat()) }
            val rotateBitmap =
                Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height,
                    matrix, true
                )

            val width = rotateBitmap.width.toFloat()
            val height = rotateBitmap.height.toFloat()
            val rectF = RectF(0f, 0f, width, height)

            it.rectF = rectF
            it.bitmap = rotateBitmap
            it.rotate = states.rotation.get() ?: 0

            val editViewState = states.editViewState.get() ?: PdfImageEditViewData()
            editViewState.mRectF = rectF
            editViewState.mRotate = states.rotation.get() ?: 0
            // Marked as reset, unlike rotate, and setData below passes keepRect false, as on first
            // load.
            editViewState.isReset = true

            it.pdfImageEditViewData = editViewState
        }
    }

    val rectF = data.rectF

    states.cropRect.set(rectF)

    PopupUtil.dismissLoadingPopupView()

    pagerAdapter?.setData(pdfList, false)
}

internal suspend fun PdfEditActivity.showPreview() {
    // Basic safety checks
    if (isFinishing || isDestroyed) return

    // show Loading Popup
    PopupUtil.showDefaultLoadingPopup(this@showPreview)

    val paperItem = mBinding.pdfEditPaperView.getCurrentItem()

    val pdfEditInfo: String =
        if (paperItem != null) {

            // Only the part of the paper name before the fullwidth colon is kept, so the info is
            // size, dash, name; for example, size S with name N：x gives S-N. The info is empty
            // when no paper is selected.
            val splitName = (paperItem.name).split("：")

            val name = splitName[0]

            val paperSize = paperItem.paperSize

            "$paperSize-$name"

        } else {
            ""
        }

    val editorList = withContext(Dispatchers.IO) {

        val image4Printing = ArrayList<PdfEditImageData>()

        val currentPaperItem = mBinding.pdfEditPaperView.getCurrentItem()
        // Calculate target pixel dimensions (1 mm = 8 px)

        val targetWidthPx = (currentPaperItem?.width ?: 100) * 8f

        // Paper size times 8 gives the target in pixels. With no paper selected, the 100 x 150
        // fallback gives 800 x 1200.
        val targetHeightPx = (currentPaperItem?.height ?: 150) * 8f

        val currentPosition = states.currentPageIndex.get() ?: DEFAULT_INDEX
        val imageView = findImageViewAt(currentPosition)

        // Without a bound view, or when the edited rect still equals the original, pdfList itself
        // is returned, so the preview gets the uncropped padded pages.
        if (imageView == null) return@withContext pdfList

        val editViewData = imageView.getEditViewData()

        if (editViewData.mRectF == editViewData.originRectF) return@withContext pdfList

        // The crop taken from the current page's view is applied to every page, not just the
        // current one.
        for (index in pdfList.indices) {

            val imageData = pdfList[index]

            // Source bitmap of the page
            var printPageBitmap: Bitmap = imageData.bitmap

            // Map the edited rect back through the inverse of the ImageView matrix
            val mapRect = RectF(imageView.mRectF)

            val iMatrix = Matrix()

            imageView.getImageMatrix().invert(iMatrix)

            // Glide fits the page to the view, so drawable space is not bitmap-pixel space.
            val viewScale = imageView.width * 1f / (imageView.drawable?.intrinsicWidth ?: pdfList[currentPosition].bitmap.width)
            // Inverting the image matrix maps the view-space crop back to drawable space. Scaling
            // by view width over drawable width then expresses it in the coordinates of the
            // view-width bitmap drawn below.
            iMatrix.postScale(viewScale, viewScale)

            iMatrix.mapRect(mapRect)

            val left = if (mapRect.left < 0) 0f else mapRect.left
            val top = if (mapRect.top < 0) 0f else mapRect.top
            val right = if (mapRect.right > imageView.width) imageView.width.toFloat() else mapRect.right
            val bottom = if (mapRect.bottom > imageView.height) imageView.height.toFloat() else mapRect.bottom

            // Clamp to the view bounds
            val pdfRect = RectF(left, top, right, bottom)

            val mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

            val rotateBitmap = Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.ARGB_8888, true)

            val canvas = Canvas(rotateBitmap)

            canvas.drawColor(Color.WHITE)

            val src = Rect(0, 0, printPageBitmap.width, printPageBitmap.height)

            // The page is drawn at the view's width, keeping its aspect ratio. A 1080 x 1398 page
            // in a 540-wide view gives scale 2 and h 699, so dst is (0, 0, 540, 699), and anything
            // below the view height is cut off.
            val scale = printPageBitmap.width * 1f / imageView.width

            val h = printPageBitmap.height / scale

            val dst = Rect(0, 0, imageView.width, h.toInt())

            canvas.drawBitmap(printPageBitmap, src, dst, mPaint)

            val cropWidth = pdfRect.width().toInt()

            val cropHeight = pdfRect.height().toInt()

            // A zero-size crop leaves the page's padded bitmap as it is; otherwise the crop is
            // letterboxed onto the target paper size.
            if (cropWidth > 0 && cropHeight > 0) {
                val cropped = Bitmap.createBitmap(rotateBitmap,
                    pdfRect.left.toInt(), pdfRect.top.toInt(), cropWidth, cropHeight)
                printPageBitmap = AppUtil.letterboxBitmap(cropped, targetWidthPx, targetHeightPx)
            }

            // A new entry carries the page's other fields unchanged, so pdfList keeps its
            // uncropped bitmaps for further editing.
            image4Printing.add(PdfEditImageData(
                imageData.path, imageData.imageName, imageData.rectF,
                imageData.rotate, printPageBitmap,
                imageData.originBitmap, imageData.pdfImageEditViewData,
                imageData.number
            ))
        }

        return@withContext image4Printing

    }

    // Show the container and open the preview fragment
    val fm = supportFragmentManager

    mBinding.pdfEditContainer.visibility = View.VISIBLE

    val tx = fm.beginTransaction()

    tx.setCustomAnimations(
        R.anim.trans_down, R.anim.trans_up,
        R.anim.trans_down, R.anim.trans_up
    )

    val fragment = PdfPreviewFragment()
    fragment.setPdfList(editorList)

    val bundle = Bundle()
    bundle.putString("key_pdf_edit_info", pdfEditInfo)
    bundle.putInt("key_paper_type", paperItem?.paperType ?: 1)

    fragment.arguments = bundle

    // add fragment to container
    tx.add(mBinding.pdfEditContainer.id, fragment)
    // The back-stack name must match the one onBackPressed pops, so back closes only the preview.
    tx.addToBackStack("PdfPreviewFragment")
    tx.commit()

    // dismiss Loading Popup
    PopupUtil.dismissLoadingPopupView()
}
