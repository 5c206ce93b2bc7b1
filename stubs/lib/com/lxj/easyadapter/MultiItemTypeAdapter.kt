// Stand-in for EasyAdapter's MultiItemTypeAdapter (EasyAdapter is not served): a RecyclerView adapter
// over [data] with header views `b` ahead of the items and an item click listener `e`.
package com.lxj.easyadapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class MultiItemTypeAdapter<T>(var data: List<T>) : RecyclerView.Adapter<ViewHolder>() {
    val b = SparseArray<View>()
    var e: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int)

        fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean
    }

    protected abstract fun itemLayoutId(viewType: Int): Int

    protected abstract fun bind(holder: ViewHolder, t: T, position: Int)

    /**
     * Counts header views and items only, and every item has view type 0; the library's adapter
     * also counts footer views and picks item types through its item delegates.
     */
    override fun getItemCount() = b.size() + data.size

    override fun getItemViewType(position: Int) = if (position < b.size()) b.keyAt(position) else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        b.get(viewType)?.let { return ViewHolder(it) }
        val holder = ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayoutId(viewType), parent, false))
        holder.itemView.setOnClickListener { v -> e?.onItemClick(v, holder, holder.adapterPosition - b.size()) }
        holder.itemView.setOnLongClickListener { v -> e?.onItemLongClick(v, holder, holder.adapterPosition - b.size()) ?: false }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position >= b.size()) bind(holder, data[position - b.size()], position - b.size())
    }
}
