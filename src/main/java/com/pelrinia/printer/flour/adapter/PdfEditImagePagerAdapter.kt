/*
 * Shows page bitmaps through Glide in an edit view, one row per PdfEditImageData, and can restore
 * crop state before loading. The two flags set by setData choose the restore path for every later
 * bind: restoreEdits with keepRect re-applies only rotation and rect from the item, keepRect alone
 * re-applies the full saved view state, and keepRect false loads the bitmap only.
 */
package com.pelrinia.printer.flour.adapter

import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.R
import com.pelrinia.printer.flour.bean.PdfEditImageData
import com.pelrinia.printer.flour.view.PdfImageEditView

class PdfEditImagePagerAdapter(
    val context: Context,
    dataList: ArrayList<PdfEditImageData>
) : RecyclerView.Adapter<PdfEditImagePagerAdapter.ImageViewHolder>() {

    val items = ArrayList<PdfEditImageData>()

    /**
     * Both flags start false, so binds before the first setData only load the image.
     */
    private var keepRect: Boolean = false
    private var restoreEdits: Boolean = false

    init {
        items.clear()
        items.addAll(dataList)
    }

    /**
     * With the default arguments, later binds take the full saved-state path.
     */
    fun setData(
        dataList: ArrayList<PdfEditImageData>,
        restoreEdits: Boolean = false,
        keepRect: Boolean = true
    ) {
        this.restoreEdits = restoreEdits
        this.keepRect = keepRect
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val data = items[position]
        val restore = restoreEdits
        holder.view.also {
            if (restore && keepRect) {
                it.setRotate(data.rotate)
                it.setRectF(data.rectF)
            }
            if (keepRect && !restore) {
                val globalData = data.pdfImageEditViewData
                // A reset page gets a rect inset by mInnerSize on each side of the view, e.g. a
                // 1080x1440 view with an inset of 40 gives (40, 40, 1040, 1400).
                if (globalData.isReset) {
                    it.reset = false
                    it.mRectF = RectF(
                        it.mInnerSize,
                        it.mInnerSize,
                        it.width.toFloat() - it.mInnerSize,
                        it.height.toFloat() - it.mInnerSize
                    )
                } else {
                    it.mRectF = globalData.mRectF
                }
                it.mRotate = globalData.mRotate
                it.mRectFLeftTop = globalData.mRectFLeftTop
                it.mRectFRightBottom = globalData.mRectFRightBottom
                it.mRectFRightTop = globalData.mRectFRightTop
                it.mRectFBottomLeft = globalData.mRectFBottomLeft
                it.mOriginRectF = globalData.originRectF
                it.mTouchType = globalData.mTouchType
                it.mScale = globalData.mScale
                it.mLastScale = globalData.mLastScale
                it.mHashMap = globalData.mHashMap
                // The rect, corner, scale and map fields are all in place before updateRects and
                // setRectF run.
                it.updateRects()
                it.setRectF(it.mRectF)
            }
            // The image loads after the crop state is set, whichever path the flags took.
            Glide.with(context).load(data.bitmap).into(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pdf_preview_edit, parent, false)
        )
    }

    class ImageViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val view: PdfImageEditView = item.findViewById(R.id.ivPdfItemEditImage)
    }
}
