/*
 * Lists line styles, drawing each one with its interval pattern in a custom line view. A highlight
 * shape is shown only on selected items.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelLineBinding
import com.pelrinia.printer.label.bean.LineItem
import com.pelrinia.printer.util.ViewUtils.setViewVisibility

class LineAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<LineItem, ItemLabelLineBinding>(context, layout){
    override fun onBindItem(binding: ItemLabelLineBinding?, item: LineItem, holder: RecyclerView.ViewHolder) {
        val lineBinding = binding as ItemLabelLineBinding
        val lineItem = item
        // The intervals are pushed on every bind, so a reused view redraws the current item's
        // pattern.
        lineBinding.customLineView.setLineIntervals(lineItem.intervals)
        if (lineItem.isSelect){
            setViewVisibility(View.VISIBLE,lineBinding.viewShape)
        }else{
            setViewVisibility(View.GONE,lineBinding.viewShape)
        }
    }
}
