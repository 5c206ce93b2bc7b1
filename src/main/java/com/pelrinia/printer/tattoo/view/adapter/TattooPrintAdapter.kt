package com.pelrinia.printer.tattoo.view.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.tattoo.model.bean.TattooPrint

/**
 * The pages of a tattoo print, gridNum to a row, each itemSizeProvider() pixels square; a chosen
 * page is framed in blue, and a tap goes to onItemClick with its position.
 */
class TattooPrintAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var gridNum = 1
    var dataList: List<TattooPrint> = emptyList()
    var itemSizeProvider: () -> Int = { 0 }
    var onItemClick: (ImageView, Int) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = itemSizeProvider()
        val view = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setPadding(6, 6, 6, 6)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ImageView
        val item = dataList[position]
        view.setImageBitmap(item.bitmap)
        view.setBackgroundColor(if (item.isSelect) Color.parseColor("#4A90E2") else Color.WHITE)
        view.setOnClickListener { onItemClick(view, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = dataList.size
}
