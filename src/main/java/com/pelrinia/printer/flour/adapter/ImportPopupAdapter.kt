/*
 * Fills one popup row per import entry: the item goes to the binding's data variable, and the icon
 * resource and title are set on the row's views directly.
 */
package com.pelrinia.printer.flour.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemImportPopupBinding
import com.pelrinia.printer.flour.bean.ImportAppData

class ImportPopupAdapter(context: Context, @LayoutRes layoutId: Int) :
    BaseDataBindingAdapter<ImportAppData, ItemImportPopupBinding>(context, layoutId) {

    override fun onBindItem(binding: ItemImportPopupBinding, item: ImportAppData, holder: RecyclerView.ViewHolder) {
        with(binding) {
            data = item
            ivAdapterImportIcon.setImageResource(item.icon)
            ivAdapterImportTitle.setText(item.title)
        }
    }

}
