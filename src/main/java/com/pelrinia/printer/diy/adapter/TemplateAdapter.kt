/*
 * Binds label template tags into rows of the layout given to the BaseDataBindingAdapter.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemTemplateBinding
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

/** Each LabelTagBean goes to the item layout's data variable; the row shows its name and picture. */
class TemplateAdapter(context: Context?, layoutId: Int) :
    BaseDataBindingAdapter<LabelTemplateResponse.Data.LabelTagBean, ItemTemplateBinding>(context, layoutId) {
    /**
     * The binding must not be null; besides the data variable, the name and picture are also set
     * through view ids, and Glide.with(root) ties the image load to the row's host lifecycle.
     */
    override fun onBindItem(
        binding: ItemTemplateBinding?,
        item: LabelTemplateResponse.Data.LabelTagBean,
        holder: RecyclerView.ViewHolder
    ) {
        binding!!.data = item
        val root = binding!!.root
        root.findViewById<TextView>(R.id.tv_label_name).text = item.tagName
        Glide.with(root).load(item.imgUrl).into(root.findViewById(R.id.iv_label_picture))
    }
}
