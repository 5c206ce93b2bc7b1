/*
 * Frame layout that forces its height from its width and clears the selected state of
 * mSelectedView when a touch sequence ends on the layout itself.
 */
package com.pelrinia.printer.print.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.pelrinia.printer.diy.view.TouchImageView

class DragLayout : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var mSelectedView: TouchImageView? = null

    // Height is always width * 1.4142857
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // EXACTLY overrides whatever height the parent offered. For example, width 1000 gives
        // 1414.2857, which toInt truncates to 1414.
        val newHeightSpec = MeasureSpec.makeMeasureSpec((width * 1.4142857f).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_UP clears the selection. A null event compares unequal and is passed to
        // super unchanged.
        if (event?.action == MotionEvent.ACTION_UP) {
            mSelectedView?.isSelected = false
        }
        return super.onTouchEvent(event)
    }

}
