/*
 * Feeds a banner whose pages are each a list of LabelElementItem, laid out as a grid of
 * OperateItemAdapter cells. Item clicks inside a page go to a DelegateHandler built with 1 and
 * this banner adapter.
 */
package com.pelrinia.printer.label.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemOperateBinding
import com.pelrinia.printer.label.bean.LabelElementItem
import com.pelrinia.printer.util.ViewUtils.setupGridLayout
import app.delegate.DelegateHandler
import app.listeners.ItemClickCallback

class LabelOperate2Adapter : BaseBannerAdapter<List<LabelElementItem>>() {

    var bannerListener: ItemClickCallback? = null

    override fun b(): Int {
        return R.layout.item_operate_2
    }

    override fun a(holder: BaseViewHolder<List<LabelElementItem>>, data: List<LabelElementItem>) {
        // Each bind builds a fresh inner adapter for the page's data, so no inner state carries
        // over when a page view is reused.
        val recyclerView: RecyclerView = holder.a(R.id.recycler_view_b) as RecyclerView
        val operateAdapter: BaseDataBindingAdapter<LabelElementItem, ItemOperateBinding> =
            OperateItemAdapter(recyclerView.context, R.layout.item_operate)
        operateAdapter.setData(data)
        operateAdapter.setOnItemClickListener(DelegateHandler(1, this))
        setupGridLayout(recyclerView, recyclerView.context, operateAdapter, 5)
    }
}
