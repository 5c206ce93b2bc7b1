package com.pelrinia.printer.diy.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelrinia.printer.diy.ui.TemplateMarketContentFragment

/** The template market's pages: one content page per category id. */
class TemplateTabAdapter(fragment: Fragment, private val types: List<Int>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = types.size

    override fun createFragment(position: Int): Fragment = TemplateMarketContentFragment(types[position])
}
