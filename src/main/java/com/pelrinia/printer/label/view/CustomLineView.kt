package com.pelrinia.printer.label.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The label editor's line: a horizontal stroke through the middle of the view, solid or dashed by
 * the intervals (on/off lengths in px). The companion lists the dash presets the line list shows.
 */
class CustomLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    fun setLineIntervals(intervals: List<Any?>) {
        val values = intervals.mapNotNull { (it as? Number)?.toFloat() }
        paint.pathEffect = if (values.size >= 2 && values.size % 2 == 0) DashPathEffect(values.toFloatArray(), 0f) else null
        invalidate()
    }

    fun setLineWidth(width: Int) {
        paint.strokeWidth = width.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        canvas.drawLine(0f, y, width.toFloat(), y, paint)
    }

    companion object {
        /** Solid line: no dash intervals. */
        @JvmField
        val d: List<Float> = emptyList()
        @JvmField
        val e: List<Float> = listOf(4f, 4f)
        @JvmField
        val f: List<Float> = listOf(8f, 4f)
        @JvmField
        val g: List<Float> = listOf(12f, 6f)
        @JvmField
        val h: List<Float> = listOf(2f, 4f)
        @JvmField
        val i: List<Float> = listOf(12f, 4f, 2f, 4f)
    }
}
