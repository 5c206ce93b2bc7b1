/*
 * Shows one rendered bitmap per spreadsheet row, with a blue or gray bottom shape marking
 * selection. Each bind also reports the item to the optional OnBindListener, so preview code
 * learns about every row as it gets bound.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemExcelDataBinding
import app.excel.ExcelItem
import app.listeners.OnBindListener

class ExcelDataAdapter(c: Context) :
    BaseDataBindingAdapter<ExcelItem, ItemExcelDataBinding>(c, R.layout.item_excel_data) {
    lateinit var items: List<ExcelItem>

    //列表绑定
    var listener: OnBindListener? = null

    init {
        ArrayList<ExcelItem>()
        ArrayList<ExcelItem>()
    }

    override fun onBindItem(
        binding: ItemExcelDataBinding?,
        item: ExcelItem,
        holder: RecyclerView.ViewHolder
    ) {
        val excelBinding = binding as ItemExcelDataBinding
        val excelItem = item
        // The bitmap is replaced on each bind. The listener below then receives the same item, and
        // a null listener skips the callback.
        excelBinding.ivBit.setImageBitmap(excelItem.bitmap)
        //列表绑定预览
        listener?.onBind(excelItem)
        if (excelItem.isSelect){
            excelBinding.viewShape.setBackgroundResource(R.drawable.shape_blue_bottom)
        }else{
            excelBinding.viewShape.setBackgroundResource(R.drawable.shape_gray_bottom)
        }
    }
}
