/*
 * Feeds the banner pager: each page inflates item_banner and shows its item's imgUrl through
 * Glide.
 */
package com.pelrinia.printer.diy.adapter

import com.bumptech.glide.Glide
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.ItemBannerBinding
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The print page's banners (item_banner): each page shows the banner's image from the server. */
class PrintBannerAdapter : BaseBannerAdapter<BannerResponse.Data?>() {
    /**
     * Binds the page's item_banner view; a null item passes a null model to Glide.
     */
    override fun a(holder: BaseViewHolder<BannerResponse.Data?>, item: BannerResponse.Data?) {
        val binding = ItemBannerBinding.bind(holder.itemView)
        Glide.with(binding.bannerImage).load(item?.imgUrl).into(binding.bannerImage)
    }

    /**
     * The page layout each banner item inflates.
     */
    override fun b(): Int = R.layout.item_banner
}
