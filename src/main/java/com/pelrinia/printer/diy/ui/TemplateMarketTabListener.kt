/*
 * Copies the vertical tab bar's selected index into mStates.selectedTab. Unselect and reselect are
 * ignored, so tapping the current tab does not set the index again.
 */
package com.pelrinia.printer.diy.ui

import com.xuexiang.xui.widget.tabbar.vertical.TabView
import com.xuexiang.xui.widget.tabbar.VerticalTabLayout.OnTabSelectedListener as TabSelectListener

class TemplateMarketTabListener(private val fragment: TemplateMarketFragment) : TabSelectListener {
    override fun onTabSelected(tab: TabView, index: Int) {
        fragment.mStates.selectedTab.set(index)
    }

    override fun onTabUnselected(tab: TabView, index: Int) {
    }

    override fun onTabReselected(tab: TabView, index: Int) {
    }
}
