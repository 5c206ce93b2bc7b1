/*
 * Binds scan group items to a selectable list, where a selected group is drawn with a blue
 * background, white text and a visible select image.
 */
package com.pelrinia.printer.scan.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemScanSelectGroupBinding
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.util.ViewUtils

class ScanSelectGroupAdapter(context: Context) : BaseDataBindingAdapter<ScanGroupItem, ItemScanSelectGroupBinding>(
    context,
    R.layout.item_scan_select_group
) {

    override fun onBindItem(
        binding: ItemScanSelectGroupBinding,
        item: ScanGroupItem, holder: RecyclerView.ViewHolder
    ) {
        binding.setData(item)
        // Both branches set the background, text colour and image visibility, because a recycled
        // row may carry the other state; resource 0 and c333333 undo the selected look.
        if (item.isSelect) {
            binding.tvGroupName.setBackgroundResource(R.drawable.shape_btn_blue)
            ViewUtils.setTextColorRes(R.color.white, binding.tvGroupName)
            ViewUtils.setViewVisibility(View.VISIBLE, binding.ivSelect)
        } else {
            binding.tvGroupName.setBackgroundResource(0)
            ViewUtils.setTextColorRes(R.color.c333333, binding.tvGroupName)
            ViewUtils.setViewVisibility(View.GONE, binding.ivSelect)
        }
    }
}
