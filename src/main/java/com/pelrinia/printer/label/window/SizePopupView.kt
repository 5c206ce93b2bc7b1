/*
 * Attaches a list of sizes to an anchor view, reusing the popup_category_list layout and its
 * rv_category list. onCreate gives the constructor's list to the adapter and sends row taps to
 * SizeItemClickListener. That listener receives this popup and can read the same list through
 * getList and the listener through getISizePopupView. The check icon follows each size's isSelect
 * flag, so moving the check means changing isSelect on the items and rebinding.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemFormatBinding
import com.pelrinia.printer.label.view.SizeSelectListener
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.util.ViewUtils

/** The label sizes ("<width>x<height>mm"), the selected one checked; a tap goes through SizeItemClickListener. */
class SizePopupView(context: Context, private val list: List<SizeResponse.SizeData>) : AttachPopupView(context) {
    private var iSizePopupView: SizeSelectListener? = null

    private val adapter = object : BaseDataBindingAdapter<SizeResponse.SizeData, ItemFormatBinding>(context, R.layout.item_format) {
        override fun onBindItem(binding: ItemFormatBinding?, item: SizeResponse.SizeData, holder: RecyclerView.ViewHolder) {
            // binding!! expects the base adapter to supply an item_format binding; a null binding
            // throws here.
            binding!!.tvItemFormatName.text = sizeText(item)
            binding.ivItemFormatSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        }
    }

    fun getList(): List<SizeResponse.SizeData> = list

    fun getISizePopupView(): SizeSelectListener? = iSizePopupView

    fun setISizePopupView(listener: SizeSelectListener?) {
        iSizePopupView = listener
    }

    override fun getImplLayoutId(): Int = R.layout.popup_category_list

    override fun onCreate() {
        adapter.setData(list)
        adapter.setOnItemClickListener(SizeItemClickListener(this))
        ViewUtils.setupRecyclerView(findViewById(R.id.rv_category), context, adapter)
    }

    companion object {
        /**
         * Writes the width and height in their own string form, joined by x and followed by mm.
         * For integer sizes, width 40 and height 30 give 40x30mm.
         */
        fun sizeText(size: SizeResponse.SizeData) = "${size.width}x${size.height}mm"
    }
}
