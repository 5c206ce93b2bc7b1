/*
 * Draws tick marks along one edge of the view: a line every spacing pixels, longer at every
 * tickCount-th step, and each long tick labelled with its step index times scale. The public
 * fields are read again on each draw. A horizontal ruler starts at textStart, while a vertical one
 * always starts at 0.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A mm ruler beside the tattoo canvas: a tick every [spacing] px, a number every [tickCount]. */
class RulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var scale = 1f
    var tickCount = 10
    var spacing = 10f
    var textSpace = 20
    var vertical = false
    private var textStart = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 20f
    }

    fun setInitShowTextPosition(position: Int) {
        textStart = position
    }

    fun setLayoutPaddingStart(start: Int) {
        setPadding(start, paddingTop, paddingRight, paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        if (spacing <= 0f) return
        val length = if (vertical) height else width
        val depth = (if (vertical) width else height).toFloat()
        var i = 0
        var pos = if (vertical) 0f else textStart.toFloat()
        while (pos <= length) {
            // Long ticks reach half the view's depth and short ones a quarter, so a 40 px tall
            // horizontal ruler gets 20 px and 10 px lines.
            val tick = if (i % tickCount == 0) depth / 2 else depth / 4
            if (vertical) canvas.drawLine(0f, pos, tick, pos, paint) else canvas.drawLine(pos, 0f, pos, tick, paint)
            if (i % tickCount == 0) {
                // With scale 0.5 and tickCount 10, steps 0, 10 and 20 read 0, 5 and 10, cut toward
                // zero.
                val text = (i * scale).toInt().toString()
                if (vertical) canvas.drawText(text, tick, pos + paint.textSize, paint)
                else canvas.drawText(text, pos + 2, depth - 2, paint)
            }
            pos += spacing
            i++
        }
    }
}
