/*
 * Binds ExcelHeadItem rows using the excel-column item binding. It hands the item to the binding's
 * data and shows a yes or no select icon from isSelect.
 */
package com.pelrinia.printer.diy.adapter

import com.pelrinia.printer.R
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemExcelColumnBinding
import com.pelrinia.printer.label.bean.ExcelHeadItem

// region ShutdownTimeAdapter [ 关机时间适配器 ]
class ShutdownTimeAdapter protected constructor() :
    BaseDataBindingAdapter<ExcelHeadItem, ItemExcelColumnBinding>(null, 0) {
    public override fun onBindItem(
        binding: ItemExcelColumnBinding,
        item: ExcelHeadItem,
        holder: RecyclerView.ViewHolder,
    ) {
        val itemBinding = binding as ItemExcelColumnBinding
        itemBinding.data = item

        // Both branches set the icon, so a recycled row always reflects the bound item's
        // selection.
        if (item.isSelect) {
            itemBinding.ivSelect.setImageResource(R.mipmap.ic_select_yes)
        } else {
            itemBinding.ivSelect.setImageResource(R.mipmap.ic_select_no)
        }
    }
}
// endregion
