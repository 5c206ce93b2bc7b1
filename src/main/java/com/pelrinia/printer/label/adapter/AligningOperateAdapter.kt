/*
 * Shows a list of LabelElementItem rows. Each bind passes the item to the row's data binding and
 * sets nothing else in code.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemAligningBinding
import com.pelrinia.printer.label.bean.LabelElementItem

class AligningOperateAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<LabelElementItem, ItemAligningBinding>(context, layout) {
    override fun onBindItem(binding: ItemAligningBinding?, item: LabelElementItem, holder: RecyclerView.ViewHolder) {
        // The cast fails on a null binding, so rows must be inflated with this binding type.
        val aligningBinding = binding as ItemAligningBinding
        val okOperateItem = item
        aligningBinding.setData(okOperateItem)
    }
}
