package com.pelrinia.printer.diy.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the first item's top and the last item's bottom by centerOffset, so every item of the
 * wheel can scroll to the centre.
 */
class WheelItemDecoration(private val centerOffset: Int, private val itemHeight: Float) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0) centerOffset else 0
        outRect.bottom = if (position == last) centerOffset else 0
    }
}
