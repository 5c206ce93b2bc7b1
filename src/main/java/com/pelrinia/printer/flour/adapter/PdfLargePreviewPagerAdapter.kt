/*
 * Pages through page bitmaps in a PhotoView, loads each with Glide over a textNormal90 background,
 * and reports a tap on a page to the PreviewCallback. The list is copied once at construction, and
 * no method here replaces it.
 */
package com.pelrinia.printer.flour.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callback.PreviewCallback
import com.bumptech.glide.Glide
import com.luck.picture.lib.photoview.PhotoView
import com.pelrinia.printer.R
import com.pelrinia.printer.flour.bean.PdfEditImageData

/**
 * Desc: 类似Pdf图片查看器
 */
class PdfLargePreviewPagerAdapter(
    val context: Context, dataList: List<PdfEditImageData>
) : RecyclerView.Adapter<PdfLargePreviewPagerAdapter.ImageViewHolder>() {

    val items = ArrayList<PdfEditImageData>()
    /**
     * Optional; with none set, taps are ignored.
     */
    var listener: PreviewCallback? = null

    init {
        items.clear()
        items.addAll(dataList)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val data = items[position]
        Glide.with(context).load(data.bitmap).into(holder.photoView)
        holder.photoView.setBackgroundColor(ContextCompat.getColor(context, R.color.textNormal90))
        // The tap reports the position this row was bound at.
        holder.photoView.setOnClickListener {
            listener?.onClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pdf_preview_all_edit, parent, false))

    class ImageViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val photoView: PhotoView = item.findViewById(R.id.pvItemPdfPreviewAllLarge)
    }
}
