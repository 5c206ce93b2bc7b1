/*
 * Binds language choices into list rows and shows the check mark only on the entry whose isSelect
 * flag is true.
 */
package com.pelrinia.printer.user.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLanguageBinding
import com.pelrinia.printer.user.bean.LanguageItem
import com.pelrinia.printer.util.ViewUtils

class LanguageAdapter(context: Context?, layoutId: Int) :
    BaseDataBindingAdapter<LanguageItem, ItemLanguageBinding>(context, layoutId) {

    override fun onBindItem(binding: ItemLanguageBinding, item: LanguageItem, holder: RecyclerView.ViewHolder) {
        binding.data = item
        // Visibility is set in both branches, so a recycled row cannot keep a check mark left over
        // from another item.
        if (item.isSelect) {
            ViewUtils.setViewVisibility(View.VISIBLE, binding.ivSelect)
        } else {
            ViewUtils.setViewVisibility(View.GONE, binding.ivSelect)
        }
    }

}
