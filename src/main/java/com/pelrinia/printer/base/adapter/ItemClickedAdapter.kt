/*
 * A subclass that overrides onBindViewHolder must call super, or its rows get no click. Each click
 * goes through onItemClicked, which ItemSelectedAdapter overrides to update the selection first.
 */
package com.pelrinia.printer.base.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View

/**
 * View-binding adapter whose row clicks go to itemClickListener with the row view and index.
 */
abstract class ItemClickedAdapter : RecyclerView.Adapter<ViewBindingViewHolder<*>>() {
    var itemClickListener: ((View, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewBindingViewHolder<*>, position: Int) {
        holder.itemView.setOnClickListener { v ->
            val pos = holder.absoluteAdapterPosition
            // Dropped while the row has no adapter position, for example during its removal.
            if (pos != RecyclerView.NO_POSITION) {
                onItemClicked(v, pos)
            }
        }
    }

    open fun onItemClicked(view: View, position: Int) {
        itemClickListener?.invoke(view, position)
    }
}
