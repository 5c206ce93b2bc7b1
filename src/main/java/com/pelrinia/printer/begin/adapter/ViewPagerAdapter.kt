/*
 * Pages over a fragment list supplied by the caller. Each fragment's hashCode serves as its item
 * id, so getItemId and containsItem let FragmentStateAdapter match existing pages against the
 * current list.
 */
package com.pelrinia.printer.begin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    var fragments: List<Fragment> = emptyList()

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it -> it.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // Returns a blank Fragment when the list is empty or the fragment is already added, since
        // a single instance cannot be added twice.
        if (fragments.size > 0) {
            val fragment = fragments[position]
            if (!fragment.isAdded) return fragment
        }
        return Fragment()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }
}
