/*
 * Caps the scroll view's height.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A ScrollView no taller than [setMaxHeight] (pixels); 0 leaves it unbounded. */
class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {
    private var maxHeight = 0

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST replaces the parent's height spec, so content shorter than maxHeight keeps its
        // own height and taller content is cut to maxHeight and scrolls.
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}
