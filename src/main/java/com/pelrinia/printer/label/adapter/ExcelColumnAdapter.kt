/*
 * Lists spreadsheet header columns with a tick image for each row. Each bind writes the column key
 * into the label text and picks the selected or unselected drawable from isSelect.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemExcelColumnBinding
import com.pelrinia.printer.label.bean.ExcelHeadItem

class ExcelColumnAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<ExcelHeadItem, ItemExcelColumnBinding>(context, layout) {
    override fun onBindItem(binding: ItemExcelColumnBinding?, item: ExcelHeadItem, holder: RecyclerView.ViewHolder) {
        val customBinding = binding as ItemExcelColumnBinding
        val listItem = item
        customBinding.setData(listItem)
        // The name view is reached through findViewById on the root rather than through a binding
        // field, so the row layout must contain a TextView with tv_label_name.
        customBinding.root.findViewById<TextView>(R.id.tv_label_name).text = listItem.key
        if (listItem.isSelect){
            customBinding.ivSelect.setImageResource(R.drawable.select_g)
        }else{
            customBinding.ivSelect.setImageResource(R.drawable.select_n)
        }
    }
}
