/*
 * Copies each edit that a page's view reports into the adapter item at the holder's current
 * position, crop rect and rotation included, then passes it on to operateListener if one is set.
 */
package com.pelrinia.printer.flour.adapter

import com.pelrinia.printer.flour.bean.PdfImageEditViewData
import com.pelrinia.printer.flour.view.ImageEditOperator

class ImageEditListener(
    val adapter: FlourEditImagePagerAdapter,
    val holder: FlourEditImagePagerAdapter.ImageViewHolder
): ImageEditOperator{
    override fun operate(data: PdfImageEditViewData) {
        val item = adapter.items[holder.absoluteAdapterPosition]
        item.rectF = data.mRectF
        item.rotate = data.mRotate
        item.pdfImageEditViewData = data
        adapter.operateListener?.operate(holder.absoluteAdapterPosition, data)
    }
}
