// Stand-in for BannerViewPager (com.zhpan.bannerview, not served): a ViewPager2 banner that turns
// its pages on a timer. Members carry the short names its callers use: g = the options holder,
// i = the adapter, c() = create, static a = refresh data, static b = move to the next page.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position, int adapterPosition);
    }

    public static class Options {
        public int pageMargin;
        public int scrollDuration = 500;
        public int interval = 3000;
        public int pageStyle;
        public float pageScale = 1f;
        public boolean autoPlay = true;
    }

    public static class Manager {
        public final Options options = new Options();

        public Options bannerOptions() {
            return options;
        }
    }

    public final Manager g = new Manager();
    public BaseBannerAdapter i;
    private final ViewPager2 pager;
    private View indicator;
    private final Runnable loop = () -> b(this);

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Creates the banner from the adapter and options set so far, and starts the timer. */
    public void c() {
        Options o = g.options;
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(o.pageMargin));
        if (o.pageScale < 1f) {
            float min = o.pageScale;
            transformer.addTransformer((page, position) -> {
                float scale = min + (1f - min) * (1f - Math.min(1f, Math.abs(position)));
                page.setScaleY(scale);
            });
        }
        pager.setPageTransformer(transformer);
        pager.setAdapter(i);
        startLoop();
    }

    /** Shows these items (the adapter's data), creating the banner on first use. */
    @SuppressWarnings("unchecked")
    public static void a(BannerViewPager view, List<?> items) {
        if (view.i == null) return;
        view.i.setData(items);
        if (view.pager.getAdapter() == null) view.c();
        else view.startLoop();
    }

    /** Timer step: moves to the next page, back to the first after the last. */
    public static void b(BannerViewPager view) {
        int count = view.i == null ? 0 : view.i.c();
        if (count > 1) {
            view.pager.setCurrentItem((view.pager.getCurrentItem() + 1) % count, true);
            view.postDelayed(view.loop, view.g.options.interval);
        }
    }

    private void startLoop() {
        removeCallbacks(loop);
        if (g.options.autoPlay && i != null && i.c() > 1) postDelayed(loop, g.options.interval);
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setIndicatorView(View indicatorView) {
        indicator = indicatorView;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
