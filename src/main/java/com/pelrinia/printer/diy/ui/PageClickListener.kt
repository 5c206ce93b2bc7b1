package com.pelrinia.printer.diy.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zhpan.bannerview.BannerViewPager

/** A tap on a banner of the print page opens the banner's web page, when it has one. */
class PageClickListener(private val fragment: PrintMainFragment) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(clickedView: View, position: Int, adapterPosition: Int) {
        val url = fragment.mStates.bannerList.get()?.getOrNull(position)?.websiteUrl
        if (url.isNullOrEmpty()) return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
