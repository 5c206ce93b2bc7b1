/*
 * Fades a white background in as the app bar collapses, setting its alpha in proportion to the
 * scroll fraction. Edit and cut are disabled once the bar is fully collapsed.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class TattooAppBarOffsetListener(
    private val fragment: TattooMainFragment
) : AppBarLayout.OnOffsetChangedListener {
    /**
     * This stays null until the first callback, so the first offset is always applied.
     */
    private var lastOffset: Int? = null

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        // A zero scroll range would make the fraction divide by zero.
        if (totalScrollRange <= 0) {
            return
        }
        val previous = lastOffset
        if (previous == null || previous != verticalOffset) {
            lastOffset = verticalOffset
            // For example, an offset of -60 with a range of 120 gives a fraction of 0.5 and an
            // alpha of 127.
            val fraction = abs(verticalOffset).toFloat() / totalScrollRange
            val color = ColorDrawable(Color.WHITE)
            color.alpha = (255 * fraction).toInt()
            fragment.mBinding!!.appBarLayout.setBackground(color)
            fragment.mBinding!!.clCollapsed.setForeground(color)
            fragment.mBinding!!.clEdit.isEnabled = fraction < 1.0f
            fragment.mBinding!!.clCut.isEnabled = fraction < 1.0f
        }
    }
}
