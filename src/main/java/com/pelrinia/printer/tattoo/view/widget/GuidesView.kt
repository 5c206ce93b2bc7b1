/*
 * Draws four dashed red lines across the whole view, through the edges of borderRect shifted right
 * by offsetX, but only while visible is true. The caller sets the fields and must invalidate the
 * view for changes to appear.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Dashed guides along the picture's edges while it is moved on the tattoo canvas. */
class GuidesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * While false, onDraw draws nothing.
     */
    var visible = false
    /**
     * With a left edge of 40 and an offsetX of 10, the left guide is drawn at x = 50.
     */
    var borderRect = RectF()
    var offsetX = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 2f
        pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        if (!visible) return
        // Works on a copy, so the offset never moves borderRect itself.
        val r = RectF(borderRect)
        r.offset(offsetX.toFloat(), 0f)
        canvas.drawLine(r.left, 0f, r.left, height.toFloat(), paint)
        canvas.drawLine(r.right, 0f, r.right, height.toFloat(), paint)
        canvas.drawLine(0f, r.top, width.toFloat(), r.top, paint)
        canvas.drawLine(0f, r.bottom, width.toFloat(), r.bottom, paint)
    }
}
