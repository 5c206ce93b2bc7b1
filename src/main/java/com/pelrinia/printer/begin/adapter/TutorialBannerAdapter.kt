/*
 * Banner adapter for tutorial entries that uses the begin_use_item_tutorial_banner layout for its
 * pages. Each page shows the entry's srcImg through ImageLoader.loadRounded with a 0.0f argument,
 * and shows its content text.
 */
package com.pelrinia.printer.begin.adapter

import android.widget.ImageView
import android.widget.TextView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.bean.TutorialBanner
import app.image.ImageLoader

class TutorialBannerAdapter : BaseBannerAdapter<TutorialBanner>() {
    override fun a(
        holder: BaseViewHolder<TutorialBanner>,
        data: TutorialBanner
    ) {
        val image = holder.a<ImageView>(R.id.image)
        val content = holder.a<TextView>(R.id.content)
        // The !! throws if the image lookup returned null.
        ImageLoader.loadRounded(data.srcImg, image!!, 0.0f)
        content.text = data.content
    }

    override fun b(): Int {
        return R.layout.begin_use_item_tutorial_banner
    }
}
