/*
 * Lists FormatData entries by name and shows a selection icon only for those with isSelect set.
 * The text and icon are set directly on the views without using the binding's data variable.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemFormatBinding
import com.pelrinia.printer.label.bean.FormatData

class FormatAdapter(context: Context,layout:Int):BaseDataBindingAdapter<FormatData,ItemFormatBinding>(context,layout) {
    override fun onBindItem(binding: ItemFormatBinding?, item: FormatData, holder: RecyclerView.ViewHolder) {
        val pBinding = binding as ItemFormatBinding
        val mItem = item
        pBinding.tvItemFormatName.text = mItem.name
        // Visibility is set in both branches so that reused rows lose any stale state.
        if (mItem.isSelect){
            pBinding.ivItemFormatSelect.visibility = View.VISIBLE
        }else{
            pBinding.ivItemFormatSelect.visibility = View.GONE
        }
    }
}
