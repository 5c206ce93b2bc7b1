package tutorial

import android.view.View
import com.zhpan.bannerview.BannerViewPager

/**
 * The tutorial banner's page-click listener: passes the tapped page on to the tutorial's listener.
 */
class TutorialPageClickListener(
    private val view: BannerViewPager,
    private val listener: TutorialListener
) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(clickedView: View, position: Int, adapterPosition: Int) {
        listener.onPageClick(position)
    }
}
