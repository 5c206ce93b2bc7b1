/*
 * Fills one grid cell per LabelElementItem with its icon resource and name. LabelOperate2Adapter
 * uses it for each banner page.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemOperateBinding
import com.pelrinia.printer.label.bean.LabelElementItem

class OperateItemAdapter(context: Context , layout :Int) : BaseDataBindingAdapter<LabelElementItem, ItemOperateBinding>(context, layout) {
    override fun onBindItem(binding: ItemOperateBinding?, item: LabelElementItem, holder: RecyclerView.ViewHolder) {
        val itemBinding = binding as ItemOperateBinding
        val okItem = item
        itemBinding.setData(okItem)
        // The icon and name are set in code after the data variable, so reused cells always
        // reflect the current item.
        itemBinding.ivLabelBanner.setImageResource(okItem.srcResource)
        itemBinding.tvName.text = okItem.name
    }
}
