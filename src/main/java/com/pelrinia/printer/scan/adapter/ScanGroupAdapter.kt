/*
 * Binds scan group items to list rows, showing each group's name and marking a selected group with
 * a button-shaped background.
 */
package com.pelrinia.printer.scan.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemScanGroupBinding
import com.pelrinia.printer.scan.bean.ScanGroupItem

class ScanGroupAdapter(context: Context) : BaseDataBindingAdapter<ScanGroupItem, ItemScanGroupBinding>(
    context,
    R.layout.item_scan_group
) {

    override fun onBindItem(binding: ItemScanGroupBinding, item: ScanGroupItem, holder: RecyclerView.ViewHolder) {
        binding.tvGroupName.text = item.name
        if (item.isSelect) {
            binding.tvGroupName.setBackgroundResource(R.drawable.shape_btn)
        } else {
            // Resource id 0 removes the background, so a recycled row that was selected earlier
            // does not keep the highlight.
            binding.tvGroupName.setBackgroundResource(0)
        }
    }
}
