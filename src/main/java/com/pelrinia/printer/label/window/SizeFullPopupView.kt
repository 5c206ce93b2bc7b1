/*
 * Keeps the sizes, the title and the listener in fields that onCreate reads once. The title view
 * gets categoryName, the adapter gets sizeFullList, and row taps go to SizeFullItemClickListener.
 * That listener receives this popup and can reach the listener through getISizeFullPopupView and
 * close the popup through dismissPopup.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemSizeFullBinding
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse.Data.LabelTagBean
import com.pelrinia.printer.util.ViewUtils

/**
 * Full-screen list of label sizes under a category name; a tap goes to the listener set with
 * setISizeFullPopupView (through SizeFullItemClickListener), the close button dismisses.
 */
class SizeFullPopupView(context: Context) : FullScreenPopupView(context) {
    private var sizeFullList: List<LabelTagBean> = ArrayList()
    private var categoryName = ""
    private var listener: OnSizeFullClickListener? = null
    private val adapter = object : BaseDataBindingAdapter<LabelTagBean, ItemSizeFullBinding>(context, R.layout.item_size_full) {
        override fun onBindItem(binding: ItemSizeFullBinding?, item: LabelTagBean, holder: RecyclerView.ViewHolder) {
            // The row text is the bean's categoryName. The view is found by id on the item view
            // rather than through the binding, which is typed as nullable here.
            holder.itemView.findViewById<TextView>(R.id.tv_size).text = item.categoryName
        }
    }

    override fun getImplLayoutId(): Int = R.layout.window_size_full

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = categoryName
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        adapter.setData(sizeFullList)
        adapter.setOnItemClickListener(SizeFullItemClickListener(this))
        ViewUtils.setupRecyclerView(findViewById(R.id.rv_size_full), context, adapter)
    }

    /**
     * Only stores the list. It shows only if called before onCreate, which is where the adapter
     * first receives it.
     */
    fun setSizeFullList(list: List<LabelTagBean>) {
        sizeFullList = list
    }

    /** Replaces the shown sizes of a popup already built. */
    fun updateSizeFullList(list: List<LabelTagBean>) {
        // Also pushes the list into the adapter, so the rows change even after onCreate has run.
        sizeFullList = list
        adapter.setData(list)
    }

    /**
     * Read only in onCreate, so calling this later does not change the shown title.
     */
    fun setCategoryName(name: String) {
        categoryName = name
    }

    fun setISizeFullPopupView(listener: OnSizeFullClickListener?) {
        this.listener = listener
    }

    fun getISizeFullPopupView(): OnSizeFullClickListener? = listener

    fun dismissPopup() = dismiss()
}
