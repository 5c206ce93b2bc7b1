package com.pelrinia.printer.diy.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemTemplateBinding
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

/**
 * The only binding work is handing each LabelTagBean to the item layout's data variable; the
 * layout renders the fields.
 */
class TemplateAdapter(context: Context?, layoutId: Int) :
    BaseDataBindingAdapter<LabelTemplateResponse.Data.LabelTagBean, ItemTemplateBinding>(context, layoutId) {
    override fun onBindItem(
        binding: ItemTemplateBinding?,
        item: LabelTemplateResponse.Data.LabelTagBean,
        holder: RecyclerView.ViewHolder
    ) {
        binding!!.data = item
    }
}
