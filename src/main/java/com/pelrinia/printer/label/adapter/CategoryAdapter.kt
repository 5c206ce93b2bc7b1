/*
 * Lists sticker category children and marks the selected ones. The bean goes to the binding, then
 * the name color and a check icon are switched in code from isSelect. The selection state lives in
 * the beans, so callers must change isSelect and rebind to move the mark.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemTemplateCategoryBinding
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse.Data.Children
import com.pelrinia.printer.util.ViewUtils.setTextColorRes
import com.pelrinia.printer.util.ViewUtils.setViewVisibility

class CategoryAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<Children, ItemTemplateCategoryBinding>(context, layout) {
    override fun onBindItem(binding: ItemTemplateCategoryBinding?, item: Children, holder: RecyclerView.ViewHolder) {
        val categoryBinding = binding as ItemTemplateCategoryBinding
        val childrenBean = item
        categoryBinding.setData(childrenBean)
        // Both branches set both the color and the visibility, because a recycled row may still
        // carry the other state.
        if (childrenBean.isSelect) {
            setTextColorRes(R.color.blue_499ffb, categoryBinding.tvCategory)
            setViewVisibility(View.VISIBLE, categoryBinding.ivSure)
        } else {
            setTextColorRes(R.color.black_333333, categoryBinding.tvCategory)
            setViewVisibility(View.GONE, categoryBinding.ivSure)
        }
    }
}
