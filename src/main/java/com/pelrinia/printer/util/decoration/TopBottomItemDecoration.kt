/*
 * Adds vertical spacing between RecyclerView items and paints it in a divider colour, where color
 * must be a colour resource id because it goes to getColor. top and bottom are converted from dp
 * to whole pixels once. Every item gets topSpacing above it, the last item also gets bottomSpacing
 * below it, and onDraw fills a topSpacing-high band under each attached child.
 */
package com.pelrinia.printer.util.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopBottomItemDecoration(context: Context, top: Int, bottom: Int, color:Int) : RecyclerView.ItemDecoration() {

    /**
     * toInt truncates: 5 dp at density 2.625 is 13.125 px and becomes 13, while at density 2.0 it
     * is exactly 10.
     */
    private val topSpacing: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        top.toFloat(),
        context.resources.displayMetrics
    ).toInt()

    private val bottomSpacing: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        bottom.toFloat(),
        context.resources.displayMetrics
    ).toInt()

    private val dividerPaint = Paint()

    init {
        dividerPaint.color = context.resources.getColor(color)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        outRect.top = topSpacing // 设置分割线的高度

        // 最后一个 item 额外添加底部边距
        if (position == itemCount - 1) {
            outRect.bottom = bottomSpacing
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
            c.drawRect(left.toFloat(), top, right.toFloat(), top + topSpacing, dividerPaint)
        }
    }
}
