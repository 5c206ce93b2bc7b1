/*
 * Shows CategoryPageBean entries as border rows. Each bind only hands the bean to the
 * ItemBorderBinding data variable and leaves everything else to the layout.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemBorderBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean

class BorderContentAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<CategoryPageBean, ItemBorderBinding>(context, layout) {

    override fun onBindItem(binding: ItemBorderBinding?, item: CategoryPageBean, holder: RecyclerView.ViewHolder) {
        val dataBinding = binding as ItemBorderBinding
        val categoryPageBean = item
        // This runs on every bind, so a recycled row always shows its current bean rather than the
        // one it held before.
        dataBinding.setData(categoryPageBean)
    }
}
