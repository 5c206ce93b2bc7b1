/*
 * Binds scanned file items to image rows, with a selection checkbox that is shown only while the
 * adapter is in manage mode.
 */
package com.pelrinia.printer.scan.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemScanImgBinding
import com.pelrinia.printer.scan.bean.ScanFileItem
import com.pelrinia.printer.util.ViewUtils

class ScanGroupFileAdapter(context: Context) : BaseDataBindingAdapter<ScanFileItem, ItemScanImgBinding>(
    context,
    R.layout.item_scan_img
) {

    /**
     * 是否是编辑模式
     */
    var isManage = false

    override fun onBindItem(binding: ItemScanImgBinding, item: ScanFileItem, holder: RecyclerView.ViewHolder) {
        binding.setData(item)
        binding.cbSelect.isChecked = item.isSelect
        // Checkbox visibility follows isManage at bind time, so rows already on screen keep the
        // old state until they are bound again.
        ViewUtils.setViewVisibility(if (isManage) View.VISIBLE else View.GONE, binding.cbSelect)
    }
}
