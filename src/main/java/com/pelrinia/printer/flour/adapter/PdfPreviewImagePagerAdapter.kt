/*
 * Shows each page bitmap in a PhotoView through Glide and tells the PreviewSelectListener which
 * page was tapped. Pages come from a copy of the list given at construction.
 */
package com.pelrinia.printer.flour.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.PreviewSelectListener
import com.bumptech.glide.Glide
import com.luck.picture.lib.photoview.PhotoView
import com.pelrinia.printer.R
import com.pelrinia.printer.flour.bean.PdfEditImageData

/**
 * Desc: Pdf预览大图
 */
class PdfPreviewImagePagerAdapter(
    val context: Context,
    dataList: List<PdfEditImageData>
) : RecyclerView.Adapter<PdfPreviewImagePagerAdapter.ImageViewHolder>() {

    val items = ArrayList<PdfEditImageData>()
    /**
     * Optional; a tap with no listener does nothing.
     */
    var listener: PreviewSelectListener? = null

    init {
        items.clear()
        items.addAll(dataList)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val data = items[position]
        Glide.with(context).load(data.bitmap).into(holder.photoView)
        // The listener gets the position this row was bound at.
        holder.photoView.setOnClickListener {
            listener?.setSelected(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pdf_preview_all_edit, parent, false))

    class ImageViewHolder(item: View): RecyclerView.ViewHolder(item) {
        val photoView: PhotoView = item.findViewById(R.id.pvItemPdfPreviewAllLarge)
    }
}
