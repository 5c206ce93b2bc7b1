/*
 * Binds FAQ entries into list rows. A selected item shows its answer text with an up arrow, and an
 * unselected item hides the answer and shows a down arrow.
 */
package com.pelrinia.printer.user.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemFaqBinding
import com.pelrinia.printer.user.bean.FaqItem
import com.pelrinia.printer.util.ViewUtils

class FaqAdapter protected constructor() : BaseDataBindingAdapter<FaqItem, ItemFaqBinding>(null, 0) {

    override fun onBindItem(binding: ItemFaqBinding, item: FaqItem, holder: RecyclerView.ViewHolder) {
        binding.data = item
        // Both branches set visibility and the icon because a recycled row would otherwise keep
        // the expanded or collapsed look of its previous item.
        if (item.isSelect) {
            ViewUtils.setViewVisibility(View.VISIBLE, binding.tvFaqContent)
            binding.ivFaq.setImageResource(R.mipmap.ic_up)
        } else {
            ViewUtils.setViewVisibility(View.GONE, binding.tvFaqContent)
            binding.ivFaq.setImageResource(R.mipmap.ic_down)
        }
    }
}
