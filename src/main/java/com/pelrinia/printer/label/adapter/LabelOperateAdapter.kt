/*
 * Shows label editing tools as icon-and-name cells, taking the enabled state and a lock or unlock
 * icon from each item. Clicks come through two paths. The whole row gets a debounced
 * MultiClickListener and a MultiLongClickListener once, when its holder is created. The icon gets
 * a fresh ItemClickListener on every bind. Both paths pass 0 and this adapter.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.DebouncedClickListener
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelOperateBinding
import com.pelrinia.printer.label.bean.LabelOperateItem
import com.pelrinia.printer.util.UiUtils.setViewEnabled
import app.listeners.ItemClickListener
import app.listeners.MultiClickListener
import app.listeners.MultiLongClickListener
import app.listeners.OperateListener

class LabelOperateAdapter(context: Context , layout :Int):BaseDataBindingAdapter<LabelOperateItem,ItemLabelOperateBinding>(context,layout)  {

    var operateListener: OperateListener? = null
    override fun onBindItem(binding: ItemLabelOperateBinding?, item: LabelOperateItem, holder: RecyclerView.ViewHolder) {
        val operateBinding = binding as ItemLabelOperateBinding
        val okItem = item
        operateBinding.setData(okItem)
        // The enabled state comes from the item on each bind, so disabling a tool means changing
        // the item flag and rebinding the row.
        setViewEnabled(
            operateBinding.ivLabelOperate,
            okItem.isEnabled
        )
        // setOnClickListener replaces the previous listener, so a recycled icon always reports its
        // current item and holder.
        operateBinding.ivLabelOperate.setOnClickListener(
            ItemClickListener(this, okItem, 0, holder)
        )
        operateBinding.ivLabelOperate.setImageResource(okItem.imgSrc)
        operateBinding.tvName.text = okItem.name
        //图片特殊处理
        if (okItem.imgSrc == R.drawable.label_unlock || okItem.imgSrc == R.drawable.label_lock) {
            if (okItem.isLock) {
                operateBinding.ivLabelOperate.setImageResource(R.drawable.label_lock)
            } else {
                operateBinding.ivLabelOperate.setImageResource(R.drawable.label_unlock)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = DataBindingUtil.inflate<ItemLabelOperateBinding>(
            LayoutInflater.from(mContext), layout, parent, false
        ).root
        val viewHolder: RecyclerView.ViewHolder = BaseDataBindingAdapter.BaseBindingViewHolder(root)
        // These listeners are attached once per holder and survive rebinding, unlike the icon
        // listener set in onBindItem.
        val views = arrayOf<View?>(viewHolder.itemView)
        val clickListener = MultiClickListener(0, viewHolder, this)
        //点击防抖
        for (view in views) {
            view?.setOnClickListener(DebouncedClickListener(700L, clickListener))
        }
        //长按
        viewHolder.itemView.setOnLongClickListener(
            MultiLongClickListener(
                0,
                viewHolder,
                this
            )
        )
        return viewHolder
    }
}
