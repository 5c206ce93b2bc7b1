/*
 * Lists paper options as data-bound rows and marks the selected one with accent-coloured name and
 * size text and a visible image.
 */
package com.pelrinia.printer.flour.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemPdfEditPaperBinding
import com.pelrinia.printer.flour.bean.PdfEditPaperData

class PdfEditPaperAdapter(val context: Context) :
    BaseDataBindingAdapter<PdfEditPaperData, ItemPdfEditPaperBinding>(
        context,
        R.layout.item_pdf_edit_paper
    ) {

    override fun onBindItem(binding: ItemPdfEditPaperBinding, item: PdfEditPaperData, holder: RecyclerView.ViewHolder) {
        with(binding) {
            data = item
            tvPdfEditPaperName.text = item.name
            tvPdfEditPaperSize.text = item.paperSize

            // Both branches set colours and visibility, because a recycled row can still carry the
            // previous item's selected look.
            if (item.isSelect) {
                tvPdfEditPaperName.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                tvPdfEditPaperSize.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                ivPdfEditPaper.visibility = View.VISIBLE
            } else {
                tvPdfEditPaperName.setTextColor(ContextCompat.getColor(context, R.color.textNormal90))
                tvPdfEditPaperSize.setTextColor(ContextCompat.getColor(context, R.color.textNormal90))
                // GONE also frees the image's space in the row layout.
                ivPdfEditPaper.visibility = View.GONE
            }
        }
    }
}
