// Stand-in for XPopup's BottomListPopupView (XPopup is not served): a list of texts shown with the app's
// ListPopupAdapter; a tap reports the row's index and text to onSelect and dismisses the popup.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import popup.list.ListPopupAdapter

open class BottomListPopupView(context: Context) : BottomPopupView(context) {
    var data: List<String> = emptyList()
    var onSelect: ((Int, String) -> Unit)? = null

    /** The checked row, or -1 for none. */
    var w = -1

    override fun getImplLayoutId() = R.layout._xpopup_impl_list

    override fun onCreate() {
        val adapter = ListPopupAdapter(this, data, 1)
        adapter.e = object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                onSelect?.invoke(position, data[position])
                dismiss()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
        }
        val list = findViewById<RecyclerView>(R.id._xpopup_recyclerView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
    }
}
