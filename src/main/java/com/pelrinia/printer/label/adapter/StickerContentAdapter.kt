/*
 * Binds the label editor's sticker entries: each row loads its entry's image URL into its image
 * view with Glide.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemStickerBinding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean

/** The label editor's sticker panel: one image a sticker. */
class StickerContentAdapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<CategoryPageBean, ItemStickerBinding>(context, layout) {

    override fun onBindItem(binding: ItemStickerBinding?, item: CategoryPageBean, holder: RecyclerView.ViewHolder) {
        val view = binding!!.ivSticker
        // Glide's into(view) replaces any earlier load on the same recycled view, so a reused row
        // does not show the previous sticker's image.
        Glide.with(view).load(item.imgUrl).into(view)
    }
}
