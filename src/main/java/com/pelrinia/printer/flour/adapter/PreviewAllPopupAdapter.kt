/*
 * Fills popup rows with a Glide thumbnail of each page bitmap and shows the page number as the
 * title text.
 */
package com.pelrinia.printer.flour.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemPreviewAllBinding
import com.pelrinia.printer.flour.bean.PdfEditImageData

class PreviewAllPopupAdapter(context: Context, @LayoutRes layoutId: Int): BaseDataBindingAdapter<PdfEditImageData, ItemPreviewAllBinding>(context, layoutId) {

    /**
     * Must be assigned before the first bind, or reading it throws
     * UninitializedPropertyAccessException; the same options apply to every row.
     */
    lateinit var requestOptions: RequestOptions

    override fun onBindItem(binding: ItemPreviewAllBinding, item: PdfEditImageData, holder: RecyclerView.ViewHolder) {
        binding.data = item
        Glide.with(mContext).load(item.bitmap).apply(requestOptions).into(binding.ivAdapterPdfPreviewAll)
        binding.tvAdapterPdfPreviewAllTitle.text = item.number.toString()
    }

}
