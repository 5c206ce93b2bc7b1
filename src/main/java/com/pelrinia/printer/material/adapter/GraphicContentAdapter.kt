/*
 * Binds each graphic bean into item_graphic through data binding. The layout's data variable
 * receives the bean, so what a cell shows is decided by that layout's binding expressions.
 */
package com.pelrinia.printer.material.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemGraphicBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

/** The graphics of the material tab's chosen category, one image a cell. */
class GraphicContentAdapter(context: Context?) :
    BaseDataBindingAdapter<CategoryPageResponse.Data.CategoryPageBean, ItemGraphicBinding>(context, R.layout.item_graphic) {

    /**
     * Here the binding is declared non-null, unlike the nullable binding in the popup adapters.
     */
    override fun onBindItem(
        binding: ItemGraphicBinding,
        item: CategoryPageResponse.Data.CategoryPageBean,
        holder: RecyclerView.ViewHolder
    ) {
        binding.data = item
    }
}
