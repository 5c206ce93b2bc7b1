/*
 * Sets RecyclerView item insets and draws a line under each attached child. getItemOffsets sets
 * the left inset of every item, and the right inset of the last one, to 0. onDraw places each line
 * at the child's bottom plus its bottom margin, across the parent's padded width.
 */
package com.pelrinia.printer.util.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LeftLastRightItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter, itemCount is 0, so a view at position -1 matches 0 - 1 and is treated
        // as the last item.
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        // 设置左边距
        outRect.left = 0

        // 设置右边距，只针对最后一个 item
        if (position == itemCount - 1) {
            outRect.right = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin.toFloat()

            // 在这里绘制线条
            c.drawRect(left.toFloat(), top, right.toFloat(), top, paint)
        }
    }
}
