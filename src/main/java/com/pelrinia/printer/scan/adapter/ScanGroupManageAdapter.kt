/*
 * Binds a list of plain strings to group-management rows; each string goes straight to the row's
 * data binding, with no other view logic here.
 */
package com.pelrinia.printer.scan.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemScanGroupManageBinding

class ScanGroupManageAdapter(context: Context) : BaseDataBindingAdapter<String, ItemScanGroupManageBinding>(
    context,
    R.layout.item_scan_group_manage
) {

    override fun onBindItem(binding: ItemScanGroupManageBinding, item: String, holder: RecyclerView.ViewHolder) {
        binding.setData(item)
    }
}
