/*
 * Fills each row of the document list from a DocFileItem. The item is set as the binding's data,
 * its type picks the source icon, and its manage and select flags drive a checkbox image and its
 * container.
 */
package com.pelrinia.printer.document.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemDocFileBinding
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.util.ViewUtils

/**
 * @package com.pelrinia.printer.document.adapter
 */

class DocFileAdapter(context: Context, resLayoutId: Int): BaseDataBindingAdapter<DocFileItem, ItemDocFileBinding>(
    context,
    resLayoutId
){

    override fun onBindItem(
        itemViewBinding: ItemDocFileBinding,
        itemData: DocFileItem,
        holder: RecyclerView.ViewHolder
    ) {
        val itemViewBinding = itemViewBinding as ItemDocFileBinding
        val itemData = itemData as DocFileItem

        itemViewBinding.apply {
            data = itemData

            // Types 0 to 3 map to the link, local, sync and cloud icons. Any other value falls
            // back to the link icon, so type 7 shows ic_doc_link.
            when(itemData.type) {
                0 -> ivDevice.setImageResource(R.drawable.ic_doc_link)
                1 -> ivDevice.setImageResource(R.drawable.ic_doc_local)
                2 -> ivDevice.setImageResource(R.drawable.ic_doc_sync)
                3 -> ivDevice.setImageResource(R.drawable.ic_doc_cloud)
                else -> ivDevice.setImageResource(R.drawable.ic_doc_link)
            }

            // In manage mode the checkbox image is chosen from isSelect and its container is
            // shown; otherwise the container is hidden, so isSelect has no visible effect.
            // Visibility is set on every bind, so a recycled row never keeps the previous item's
            // state.
            if (itemData.isManage) {
                if (itemData.isSelect) {
                    ivDoc.setImageResource(R.drawable.ic_doc_selected)
                } else {
                    ivDoc.setImageResource(R.drawable.ic_doc_uncheck)
                }
                ViewUtils.setViewVisibility(View.VISIBLE, clDocImg)
            } else {
                ViewUtils.setViewVisibility(View.GONE, clDocImg)
            }
        }
    }
}
