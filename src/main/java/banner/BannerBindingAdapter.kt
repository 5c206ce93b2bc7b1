package banner

import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.zhpan.bannerview.BannerViewPager

/**
 * Binds a BannerViewPager: its pages and its page click listener.
 */
object BannerBindingAdapter {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setBannerData(view: BannerViewPager<*>, list: List<BannerResponse.Data?>?) {
        (view as BannerViewPager<BannerResponse.Data?>).refreshData(list ?: emptyList())
    }

    @JvmStatic
    fun setBannerList(view: BannerViewPager<*>, list: List<BannerResponse.Data?>?) = setBannerData(view, list)

    @JvmStatic
    fun setOnPageClickListener(view: BannerViewPager<*>, listener: BannerViewPager.OnPageClickListener?) {
        view.setOnPageClickListener(listener)
    }

    @JvmStatic
    fun setPageClickListener(view: BannerViewPager<*>, listener: BannerViewPager.OnPageClickListener?) =
        setOnPageClickListener(view, listener)

    @JvmStatic
    fun setPageListener(view: BannerViewPager<*>, listener: BannerViewPager.OnPageClickListener?) =
        setOnPageClickListener(view, listener)
}
