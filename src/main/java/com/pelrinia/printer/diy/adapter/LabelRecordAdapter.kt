/*
 * Lists label records as rows of a name and an image loaded with Glide; levelEditListener holds
 * the record-action listener for callers.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.R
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
        // binding!! throws if the base adapter passes no binding; Glide.with(root) ties the image
        // load into iv_label_picture to the lifecycle around that view.
        val root = binding!!.root
        root.findViewById<TextView>(R.id.tv_label_name).text = item.templateName
        Glide.with(root).load(item.imgUrl).into(root.findViewById(R.id.iv_label_picture))
    }
}
