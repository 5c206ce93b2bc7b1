/*
 * Pages through bitmaps in an edit view, one row per PdfEditImageData, and restores each page's
 * saved crop, rotation and scale state into the recycled view on bind. setData swaps the whole
 * list and sets keepEdits, which decides on every later bind whether saved crops keyed by rotation
 * and position are re-applied or cleared. Each bind attaches an ImageEditListener that holds the
 * holder, so edits made in the view flow back into items and on to operateListener.
 */
package com.pelrinia.printer.flour.adapter

import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.ImageOperateCallback
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.flour.bean.PdfEditImageData
import com.pelrinia.printer.flour.view.FlourEditView

class FlourEditImagePagerAdapter() : RecyclerView.Adapter<FlourEditImagePagerAdapter.ImageViewHolder>(){

    /** Starts with a copy of the pages, so setData may be handed the same list later. */
    constructor(items: List<PdfEditImageData>) : this() {
        this.items = ArrayList(items)
    }

    /**
     * The primary constructor does not set this, so it must be assigned before getItemCount or
     * setData runs.
     */
    lateinit var items: ArrayList<PdfEditImageData>
    var operateListener: ImageOperateCallback? = null
    /**
     * Stays false until setData passes true, and then holds for every bind until the next setData.
     */
    private var keepEdits = false

    fun setData(dataList: List<PdfEditImageData>, keepEdits: Boolean = false) {
        this.keepEdits = keepEdits
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val data = items[position]
        val bitmap = data.bitmap
        val pdfImageEditViewData = data.pdfImageEditViewData
        val keepEdits = keepEdits
        val changeType = data.changeType
        holder.view.also {
            it.setBitmap(bitmap)
            it.position = position
            it.reset = pdfImageEditViewData.isReset
            it.mHashMap = pdfImageEditViewData.mHashMap
            val bounds = it.bitmapRect
            // Bounds span the whole bitmap in pixels, e.g. a 1200x1600 bitmap gives (0, 0, 1200,
            // 1600).
            bounds.set(0f, 0f, bitmap.width * 1f, bitmap.height * 1f)
            // A changed page that was reset drops its saved per-rotation crops and starts from the
            // full bitmap bounds.
            if (keepEdits && (changeType != 0) && it.reset) {
                it.mHashMap.clear()
                it.mRectF.set(bounds)
            }
            it.mRotate = pdfImageEditViewData.mRotate
            // RectF equality compares all four coordinates, so a stored rect equal to the full
            // bitmap counts as unedited and gets the default layout; any other stored rect is
            // restored along with the saved scale and size.
            if (bounds == pdfImageEditViewData.mRectF) {
                it.resetLayout()
                AppUtil.logDebug("FlourEditView", "applyEditViewData need change mRectF= ${it.mRectF}")
                if (keepEdits && (changeType != 0) && !pdfImageEditViewData.isReset) {
                    // crop rect stored per rotation and page
                    val flag = "rotate_" + pdfImageEditViewData.mRotate + "_" + it.position
                    var rect = it.mHashMap[flag] as RectF?
                    if (rect == null || rect.isEmpty) {
                        // No saved crop: keep the on-screen image bounds resetLayout just set.
                        rect = RectF(it.mRectF)
                    }
                    it.mRectF.set(rect)
                    it.updateRects()
                    it.invalidate()
                }
            } else {
                it.ratio = pdfImageEditViewData.radio
                it.mRectF.set(pdfImageEditViewData.mRectF)
                it.updateRects()
                it.mTouchType = pdfImageEditViewData.mTouchType
                it.mScale = pdfImageEditViewData.mScale
                it.mLastScale = pdfImageEditViewData.mLastScale
                it.mHashMap = pdfImageEditViewData.mHashMap
                it.mWidth = pdfImageEditViewData.mWidth
                it.mHeight = pdfImageEditViewData.mHeight
                it.calculateRectF(it.mWidth, it.mHeight, bounds)
            }
            // A fresh listener on each bind; it reads the holder's position when an edit arrives,
            // not the position bound here.
            it.listener = ImageEditListener(this, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_flour_edit_image, parent, false))

    class ImageViewHolder(item: View): RecyclerView.ViewHolder(item) {
        val view: FlourEditView = item.findViewById(R.id.ftvPdfItemEditImage)
    }
}
