package com.pelrinia.printer.material.ui

import com.google.android.material.tabs.TabLayout

/** The material tab's second row: a sub-category loads its first page of graphics. */
class AdjustmentPopupCallback(private val fragment: MaterialMainFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = fragment.selectSubCategory(tab.position)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
