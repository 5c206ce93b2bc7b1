/*
 * Binds document entries to data-bound rows: the item's type picks the source icon, and in manage
 * mode each row shows an overlay and a selected or unselected mark.
 */
package com.pelrinia.printer.flour.adapter

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemPdfFileBinding
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.util.ViewUtils

class PdfFileAdapter(context: Context, @LayoutRes layoutId: Int) :
    BaseDataBindingAdapter<DocFileItem, ItemPdfFileBinding>(context, layoutId) {

    override fun onBindItem(binding: ItemPdfFileBinding, item: DocFileItem, holder: RecyclerView.ViewHolder) {
        with(binding) {
            data = item
            // Types 0 to 3 each have an icon; any other type falls back to the same icon as type
            // 0.
            when (item.type) {
                0 -> {
                    ivDevice.setImageResource(R.mipmap.icon_pdf_file_type_all)
                }
                1 -> {
                    ivDevice.setImageResource(R.mipmap.icon_pdf_file_type_download)
                }
                2 -> {
                    ivDevice.setImageResource(R.drawable.icon_device)
                }
                3 -> {
                    ivDevice.setImageResource(R.mipmap.icon_wechat_logo)
                }
                else -> {
                    ivDevice.setImageResource(R.mipmap.icon_pdf_file_type_all)
                }
            }

            // Outside manage mode ivDoc is not updated; only viewPdfFile and clDocImg are hidden.
            if (item.isManage) {
                viewPdfFile.visibility = View.VISIBLE
                // isSelect is read only in manage mode.
                if (item.isSelect) {
                    ivDoc.setImageResource(R.drawable.icon_pdf_file_select_yes)
                } else {
                    ivDoc.setImageResource(R.mipmap.icon_pdf_file_select_no)
                }

                ViewUtils.setViewVisibility(View.VISIBLE, clDocImg)
            } else {
                viewPdfFile.visibility = View.GONE
                ViewUtils.setViewVisibility(View.GONE, clDocImg)
            }
        }
    }

}
