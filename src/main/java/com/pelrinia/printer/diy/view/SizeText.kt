/*
 * Text view that, when lineEnable is set, draws a size marker around its text in 1.5 dp lines of
 * lineColor. There is an upright bar 1 dp in from each side, plus a mid-height line from each bar
 * to the text.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brabenia.common.util.AppUtil

class SizeText(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var lineEnable = false

    var lineColor = Color.parseColor("#C0C0C0")

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!lineEnable) return

        // The gap left for the text is the text width plus 10 dp, centred. For example, a width of
        // 200 px and a contentWidth of 60 px give lines from 1 to 70 and from 130 to 199.
        val contentWidth = paint.measureText(text.toString()) + AppUtil.dpToPxFloat(10f)
        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = lineColor
            this.strokeWidth = AppUtil.dpToPxFloat(1.5f)
        }

        var gap = AppUtil.dpToPxFloat(1f)
        canvas.drawLine(gap, gap, gap, height - gap, linePaint)
        canvas.drawLine(gap, height / 2f, (width - contentWidth) / 2f, height / 2f, linePaint)

        gap = AppUtil.dpToPxFloat(1f)
        canvas.drawLine(width - gap, gap, width - gap, height - gap, linePaint)
        canvas.drawLine(
            width - (width - contentWidth) / 2f, height / 2f, width - gap, height / 2f, linePaint
        )
    }

}
