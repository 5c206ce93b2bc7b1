package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelTemplateBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean

class LabelTemplateAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<CategoryPageBean, ItemLabelTemplateBinding>(context, layout) {
    /**
     * All fields except the size text come from the layout's data binding.
     */
    override fun onBindItem(binding: ItemLabelTemplateBinding?, item: CategoryPageBean, holder: RecyclerView.ViewHolder) {
        val templateBinding = binding as ItemLabelTemplateBinding
        val bean = item
        templateBinding.setData(bean)
        // The size is shown as width x height in mm. For example, width 40 and height 30 give
        // "40x30mm".
        templateBinding.tvSpecification.text = (bean.width.toString() + "x" + bean.height + "mm")
    }
}
