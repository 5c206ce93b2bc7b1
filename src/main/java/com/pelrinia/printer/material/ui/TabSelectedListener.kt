package com.pelrinia.printer.material.ui

import com.google.android.material.tabs.TabLayout

/** The material tab's first row: a category shows its sub-categories in the second row. */
class TabSelectedListener(private val fragment: MaterialMainFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = fragment.selectCategory(tab.position)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
