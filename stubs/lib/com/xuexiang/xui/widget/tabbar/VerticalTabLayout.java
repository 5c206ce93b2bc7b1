// Stand-in for XUI's VerticalTabLayout (com.xuexiang.xui, not served): a scrolling column of
// TabViews; a click selects a tab and tells the listeners.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.xuexiang.xui.widget.tabbar.vertical.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws no indicator bar, unlike XUI's VerticalTabLayout, which marks the selected tab with one;
 * here a selected tab shows only through its TabView's selected state.
 */
public class VerticalTabLayout extends ScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabUnselected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout column;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public void addTab(TabView tab) {
        int position = column.getChildCount();
        column.addView(tab);
        tab.setOnClickListener(v -> setTabSelected(position));
        if (selected < 0) setTabSelected(0);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabSelected(int position) {
        TabView tab = (TabView) column.getChildAt(position);
        if (position == selected) {
            for (OnTabSelectedListener l : listeners) l.onTabReselected(tab, position);
            return;
        }
        if (selected >= 0) {
            TabView old = (TabView) column.getChildAt(selected);
            old.setSelected(false);
            for (OnTabSelectedListener l : listeners) l.onTabUnselected(old, selected);
        }
        selected = position;
        tab.setSelected(true);
        for (OnTabSelectedListener l : listeners) l.onTabSelected(tab, position);
    }

    public int getSelectedTabPosition() {
        return selected;
    }
}
