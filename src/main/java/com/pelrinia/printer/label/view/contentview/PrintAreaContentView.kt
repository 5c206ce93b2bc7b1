/*
 * Draws the background of the label's print area, with a generated id, the tag "bg", and a
 * drawable chosen by rounded. When printDashVisible is true, onDraw adds a dashed outline over the
 * background: a round rectangle for rounded views and a red circle otherwise.
 */
package com.pelrinia.printer.label.view.contentview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import com.pelrinia.printer.R

class PrintAreaContentView(
    context: Context,
    private val rounded: Boolean
) : View(context, null, 0) {

    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.desktop_bg)
        strokeWidth = 2f
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
    }
    /**
     * Read in pixels from a dimension resource and used only for the rounded outline.
     */
    private val cornerRadius = getResources().getDimension(R.dimen.label_group_radius)
    var printDashVisible = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        setId(generateViewId())
        setTag("bg")
        setBackground(ContextCompat.getDrawable(context, if (rounded) R.drawable.shape_round_bg else R.drawable.shape_rect_bg))
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (printDashVisible) {
            // Inset by half the stroke so the dashed outline stays inside the view.
            val inset = dashPaint.strokeWidth / 2f
            val right = width - inset
            val bottom = height - inset

            if (rounded) {
                canvas.drawRoundRect(inset, inset, right, bottom, cornerRadius, cornerRadius, dashPaint)
                return
            }
            // Without rounding (a round label, shape 1), a circle is drawn centred in the view,
            // its radius taken from the shorter side so it is never clipped.
            val rect = RectF(inset, inset, right, bottom)
            val centerX = rect.centerX()
            val centerY = rect.centerY()
            // A 200 by 100 view gives inset 1, centre (100, 50) and radius min(198, 98) / 2 = 49.
            val radius = minOf(rect.width(), rect.height()) / 2f
            // The colour change stays on the paint. Because rounded never changes, the
            // round-rectangle branch never sees it.
            dashPaint.setColor(Color.RED)
            canvas.drawCircle(centerX, centerY, radius, dashPaint)
        }
    }

    fun setHorizontal(horizontal: Boolean) {
    }
}
