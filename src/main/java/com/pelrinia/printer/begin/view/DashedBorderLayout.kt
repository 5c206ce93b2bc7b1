/*
 * Draws a dashed rounded-rectangle outline on top of a ConstraintLayout's children. The corner
 * radius comes from the first styleable attribute and defaults to 25dp. setCornerRadius can
 * replace it later and then redraws the view. Each draw rebuilds the outline path from the view's
 * current size.
 */
package com.pelrinia.printer.begin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.StyleableIds

/**
 * 带虚线边框的布局
 */
class DashedBorderLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private val borderPath = Path() // 用于存储虚线边框路径
    private val borderRect = RectF() // 用于存储虚线边框矩形
    private val borderPaint: Paint // 用于绘制虚线边框
    private var cornerRadius = 0f // 用于存储圆角半径

    init {

        // 读取圆角属性
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.DashedBorderLayout)
        // getDimension returns pixels for the XML value, so only the 25dp fallback is converted
        // here.
        cornerRadius = typedArray.getDimension(
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics)
        )
        typedArray.recycle()

        // 设置Paint属性
        borderPaint = Paint().apply {
            color = -0x1
            style = Paint.Style.STROKE
            strokeWidth = 2f
            pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing after super places the border over the child views.
        super.dispatchDraw(canvas)

        // 绘制虚线边框
        borderRect[borderPaint.strokeWidth, borderPaint.strokeWidth, width - borderPaint.strokeWidth] =
            height - borderPaint.strokeWidth
        // The rectangle is inset by the 2px stroke width on each side, so a 200x100 view gives (2,
        // 2, 198, 98). The path is reset so that outlines from earlier draws do not pile up.
        borderPath.reset()
        borderPath.addRoundRect(
            borderRect,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        canvas.drawPath(borderPath, borderPaint)
    }

    // 设置圆角半径的方法
    fun setCornerRadius(cornerRadius: Float) {
        // Unlike the XML attribute, this takes dp and converts it to pixels; invalidate then
        // schedules a redraw.
        this.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            cornerRadius,
            resources.displayMetrics
        )
        invalidate()
    }
}
