/*
 * Shows filter tags, colored blue when selected, and offers selectById to move the selection to a
 * given filter ID. The selection lives in each FiltersItem; selectById updates those flags and
 * notifies only the rows it touches.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelFiltersBinding
import com.pelrinia.printer.print.bean.FiltersItem

class LabelFiltersAdapter(context: Context , layout :Int):BaseDataBindingAdapter<FiltersItem,ItemLabelFiltersBinding>(context,layout) {
    override fun onBindItem(binding: ItemLabelFiltersBinding?, item: FiltersItem, holder: RecyclerView.ViewHolder) {
        val flBinding = binding as ItemLabelFiltersBinding
        val filterItem = item
        flBinding.setData(filterItem)
        if (filterItem.isSelect){
            flBinding.tvTemplate.setBackgroundColor(ContextCompat.getColor(mContext,R.color.blue_499ffb))
        }else{
            flBinding.tvTemplate.setBackgroundColor(ContextCompat.getColor(mContext,R.color.title_color))
        }
    }

    //通过filterID去选择标签
    fun selectById(filterId: Int) {
        // One pass clears every selected item and selects the matches. If ID 3 was already
        // selected, that row is cleared and then set again, giving two notifications. No match
        // leaves nothing selected, and several items sharing the ID all end up selected.
        for (i in dataList.indices) {
            val itemBean = dataList[i]
            if (itemBean.isSelect) {
                itemBean.isSelect = false
                notifyItemChanged(i)
            }
            if (itemBean.filterId == filterId) {
                itemBean.isSelect = true
                notifyItemChanged(i)
            }
        }
    }
}
