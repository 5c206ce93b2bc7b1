/*
 * Shows template cards. The bean goes to the binding, then the size text, the template name and a
 * remote picture are filled in code on every bind.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelTemplateBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean

class LabelTemplateAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<CategoryPageBean, ItemLabelTemplateBinding>(context, layout) {
    /**
     * The size text, the name and the picture are set here; the layout's binding only takes the bean.
     */
    override fun onBindItem(binding: ItemLabelTemplateBinding?, item: CategoryPageBean, holder: RecyclerView.ViewHolder) {
        val templateBinding = binding as ItemLabelTemplateBinding
        val bean = item
        templateBinding.setData(bean)
        // A width of 50 and a height of 30 give "50x30mm".
        templateBinding.tvSpecification.text = (bean.width.toString() + "x" + bean.height + "mm")
        templateBinding.root.findViewById<TextView>(R.id.tv_label_name).text = bean.templateName
        // Glide ties the request to the root view, so the load follows the lifecycle of that
        // view's host. The layout must contain iv_label_picture.
        Glide.with(templateBinding.root).load(bean.imgUrl).into(templateBinding.root.findViewById(R.id.iv_label_picture))
    }
}
