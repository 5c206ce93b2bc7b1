/*
 * Lists saved label records as rows showing each record's name and image, and tracks an edit mode
 * in which a row shows as selected when its item is flagged. Click handling is attached once per
 * created holder rather than on each bind.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MultiClickListener
import com.bumptech.glide.Glide
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelRecord2Binding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

/** The user's saved templates (label records); in edit mode a row click toggles its selection. */
class LabelRecord2Adapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<CategoryPageResponse.Data.CategoryPageBean, ItemLabelRecord2Binding>(context, layout) {

    var editMode = false
    /**
     * Read-only view of editMode for callers.
     */
    val isSelectMode: Boolean get() = editMode
    var labelActionListener: OnLabelActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.itemView.setOnClickListener(MultiClickListener(7, holder, this))
        return holder
    }

    override fun onBindItem(
        binding: ItemLabelRecord2Binding?,
        item: CategoryPageResponse.Data.CategoryPageBean,
        holder: RecyclerView.ViewHolder
    ) {
        // Outside edit mode no row shows selected, even if item.isSelect is still true.
        holder.itemView.isSelected = editMode && item.isSelect
        // binding!! throws if the base adapter passes no binding.
        val root = binding!!.root
        root.findViewById<TextView>(R.id.tv_label_name).text = item.templateName
        Glide.with(root).load(item.imgUrl).into(root.findViewById(R.id.iv_label_picture))
    }
}
