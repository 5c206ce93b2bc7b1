package com.pelrinia.printer.print.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemFiltersBinding
import com.pelrinia.printer.print.bean.FiltersItem

/** The filter list of the filter popup: each filter's preview and name, the current one marked. */
class FiltersAdapter(context: Context, layout: Int) : BaseDataBindingAdapter<FiltersItem, ItemFiltersBinding>(context, layout) {

    /** filterId of the filter shown as chosen. */
    var currentFilterId = 0

    override fun onBindItem(binding: ItemFiltersBinding?, item: FiltersItem, holder: RecyclerView.ViewHolder) {
        val itemBinding = binding as ItemFiltersBinding
        itemBinding.setData(item)
        item.bitmap?.let { itemBinding.ivTemplate.setImageBitmap(it) }
        // Both branches set the colour, since recycled rows keep the last one.
        itemBinding.tvTemplate.setBackgroundColor(
            ContextCompat.getColor(mContext, if (item.filterId == currentFilterId) R.color.blue_499ffb else R.color.title_color)
        )
    }
}
