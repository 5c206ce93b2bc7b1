/*
 * Binds ShutdownItem rows through BaseDataBindingAdapter. It sets the item as the binding's data
 * and swaps the select icon between the yes and no mipmaps according to isSelect.
 */
package com.pelrinia.printer.diy.adapter

import com.pelrinia.printer.R
import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemShutdownBinding
import com.pelrinia.printer.diy.bean.ShutdownItem

class ShutdownAdapter(
    context: Context,
    layoutId: Int,
) : BaseDataBindingAdapter<ShutdownItem, ItemShutdownBinding>(
    context, layoutId
) {
    override fun onBindItem(
        binding: ItemShutdownBinding,
        item: ShutdownItem,
        holder: RecyclerView.ViewHolder,
    ) {
        val itemBinding = binding as ItemShutdownBinding
        itemBinding.data = item
        // The icon is set in both branches, so a recycled row never keeps the previous item's
        // icon.
        if (item.isSelect) {
            itemBinding.ivSelect.setImageResource(R.mipmap.ic_select_yes)
        } else {
            itemBinding.ivSelect.setImageResource(R.mipmap.ic_select_no)
        }
    }
}
