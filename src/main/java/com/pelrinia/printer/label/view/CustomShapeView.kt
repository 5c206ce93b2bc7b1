/*
 * Draws one black shape that fills the view. Each setter stores its value and invalidates, and
 * onDraw reads every value together, so setters may be called in any order.
 */
package com.pelrinia.printer.label.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The label editor's shape: mode 0 rectangle, 1 rounded rectangle, 2 oval, 3 circle; the border
 * is solid (style 0) or dashed, borderWidth px wide, and the shape may be filled.
 */
class CustomShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var shapeMode = 0
    private var isFill = false
    var borderStyle = 0
        set(value) {
            field = value
            invalidate()
        }
    var borderWidth = 3
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    fun setShapeMode(mode: Int) {
        shapeMode = mode
        invalidate()
    }

    fun setIsFill(fill: Boolean) {
        isFill = fill
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = if (isFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint.strokeWidth = borderWidth.toFloat()
        // Only an unfilled shape with a nonzero style gets dashes of 8 px on and 6 px off; a
        // filled shape always has solid edges.
        paint.pathEffect = if (borderStyle != 0 && !isFill) DashPathEffect(floatArrayOf(8f, 6f), 0f) else null
        // The stroke is centred on the path, so an inset of half its width keeps it inside the
        // view. For example, borderWidth 3 gives an inset of 1.5 and edges from 1.5 to width -
        // 1.5.
        val inset = borderWidth / 2f
        val right = width - inset
        val bottom = height - inset
        // Any mode other than 1, 2 or 3 draws a plain rectangle.
        when (shapeMode) {
            1 -> canvas.drawRoundRect(inset, inset, right, bottom, 16f, 16f, paint)
            2 -> canvas.drawOval(inset, inset, right, bottom, paint)
            // The circle takes the shorter side, so a 100 x 60 view with border 4 gives a radius
            // of 30 - 2 = 28.
            3 -> canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - inset, paint)
            else -> canvas.drawRect(inset, inset, right, bottom, paint)
        }
    }
}
