package com.pelrinia.printer.diy.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelRecordBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

/** The latest label records on the print main page; editing one goes to [levelEditListener]. */
class LabelRecordAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<CategoryPageResponse.Data.CategoryPageBean, ItemLabelRecordBinding>(context, layout) {

    var levelEditListener: OnLabelActionListener? = null

    override fun onBindItem(
        binding: ItemLabelRecordBinding?,
        item: CategoryPageResponse.Data.CategoryPageBean,
        holder: RecyclerView.ViewHolder
    ) {
    }
}
