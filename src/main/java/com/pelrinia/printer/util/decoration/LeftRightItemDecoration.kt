/*
 * Sets RecyclerView item insets by position parity and draws a line under each attached child.
 * Even positions get only the left inset set to 0, and odd ones get both left and right set to 0.
 * onDraw places each line at the child's bottom plus its bottom margin, across the parent's padded
 * width.
 */
package com.pelrinia.printer.util.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LeftRightItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        // 设置左边距
        outRect.left = 0

        // 设置右边距，只针对奇数位置的 item
        if (position % 2 == 0) {
            outRect.left = 0
        } else {
            outRect.left = 0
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
