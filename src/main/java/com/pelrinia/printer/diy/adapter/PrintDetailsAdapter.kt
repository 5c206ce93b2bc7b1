/*
 * Binds each PrintDetailsItem into an item_print_details data-binding row, leaving inflation and
 * holder creation to BaseDataBindingAdapter.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemPrintDetailsBinding
import com.pelrinia.printer.diy.bean.PrintDetailsItem

// region PrintDetailsAdapter [ 打印详情适配器 ]
class PrintDetailsAdapter(
    context: Context,
    resId: Int,
) : BaseDataBindingAdapter<PrintDetailsItem, ItemPrintDetailsBinding>(context, resId) {
    public override fun onBindItem(
        binding: ItemPrintDetailsBinding,
        item: PrintDetailsItem,
        holder: RecyclerView.ViewHolder,
    ) {
        val itemBinding = binding as ItemPrintDetailsBinding
        itemBinding.data = item
        // When moreIconVisible is false, GONE removes the arrow and its space from the row layout.
        val arrowVisible = if (item.moreIconVisible) View.VISIBLE else View.GONE
        itemBinding.ivArrowRight.visibility = arrowVisible
    }
}
// endregion
