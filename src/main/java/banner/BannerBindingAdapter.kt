/*
 * BannerBindingAdapter binds a BannerViewPager. The two list setters are aliases of setBannerData,
 * and the three click setters are aliases of setOnPageClickListener.
 */
package banner

import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.zhpan.bannerview.BannerViewPager

/**
 * Binds a BannerViewPager: its pages (through the adapter the screen gave it) and the adapter's
 * page click listener.
 */
object BannerBindingAdapter {
    @JvmStatic
    fun setBannerData(view: BannerViewPager, list: List<BannerResponse.Data?>?) {
        // A null list is replaced with an empty one, so the call always gets a non-null list.
        BannerViewPager.a(view, list ?: emptyList<BannerResponse.Data?>())
    }

    @JvmStatic
    fun setBannerList(view: BannerViewPager, list: List<BannerResponse.Data?>?) = setBannerData(view, list)

    @JvmStatic
    fun setOnPageClickListener(view: BannerViewPager, listener: BannerViewPager.OnPageClickListener?) {
        // Because of the safe call, nothing is set while view.i is null, and the listener is not
        // kept for later.
        view.i?.c = listener
    }

    @JvmStatic
    fun setPageClickListener(view: BannerViewPager, listener: BannerViewPager.OnPageClickListener?) =
        setOnPageClickListener(view, listener)

    @JvmStatic
    fun setPageListener(view: BannerViewPager, listener: BannerViewPager.OnPageClickListener?) =
        setOnPageClickListener(view, listener)
}
