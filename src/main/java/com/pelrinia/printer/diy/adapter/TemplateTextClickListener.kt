package com.pelrinia.printer.diy.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.databinding.ItemTemplateTextBinding
import com.pelrinia.printer.diy.bean.TemplateTextItem

/**
 * A template line's clicks. Made with the adapter first, it is the row's click: the row becomes
 * the selected one. Made with the holder first, it is the manage icon's: the selected row is
 * removed (and the adapter's listener told), another row is selected.
 */
class TemplateTextClickListener private constructor(
    private val adapter: TemplateTextAdapter,
    private val item: TemplateTextItem,
    private val holder: RecyclerView.ViewHolder,
    private val binding: ItemTemplateTextBinding,
    private val manage: Boolean
) : View.OnClickListener {

    constructor(adapter: TemplateTextAdapter, item: TemplateTextItem, holder: RecyclerView.ViewHolder, binding: ItemTemplateTextBinding) :
        this(adapter, item, holder, binding, false)

    constructor(holder: RecyclerView.ViewHolder, adapter: TemplateTextAdapter, item: TemplateTextItem, binding: ItemTemplateTextBinding) :
        this(adapter, item, holder, binding, true)

    override fun onClick(v: View) {
        val position = holder.absoluteAdapterPosition
        if (position < 0) return
        if (manage && item.isSelect) {
            adapter.dataList.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.currentPosition = 0
            adapter.selectListener?.manageClick()
        } else {
            adapter.selectItem(item, holder, binding.etTemplate)
        }
    }
}
