package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.pelrinia.printer.tattoo.model.bean.TattooElement

/**
 * The tattoo editor's canvas (TattooEditActivity): draws the materials of the editor's slots. An
 * element's left/top/width/height are fractions of the canvas (no width: the whole canvas); its
 * picture is fitted into that box, turned and flipped as the element says.
 */
class TattooEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var elements: Array<TattooElement?> = emptyArray()
        set(value) {
            field = value
            invalidate()
        }
    private val bitmaps = HashMap<String, Bitmap?>()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawElements(canvas, width, height)
    }

    private fun drawElements(canvas: Canvas, w: Int, h: Int) {
        for (element in elements) {
            element ?: continue
            val bitmap = synchronized(bitmaps) { bitmaps.getOrPut(element.path) { BitmapFactory.decodeFile(element.path) } } ?: continue
            val box = if (element.width > 0f && element.height > 0f) RectF(
                element.left * w, element.top * h, (element.left + element.width) * w, (element.top + element.height) * h
            ) else RectF(0f, 0f, w.toFloat(), h.toFloat())
            val scale = minOf(box.width() / bitmap.width, box.height() / bitmap.height)
            val matrix = Matrix().apply {
                postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
                postScale(if (element.isFlipX) -scale else scale, if (element.isFlipY) -scale else scale)
                postRotate(element.degrees)
                postTranslate(box.centerX(), box.centerY())
            }
            canvas.drawBitmap(bitmap, matrix, paint)
        }
    }

    /** The composition on white, [printWidth] wide, with the canvas's aspect (square before layout). */
    fun render(printWidth: Int): Bitmap {
        val printHeight = if (width > 0 && height > 0) maxOf(1, printWidth * height / width) else printWidth
        val bitmap = Bitmap.createBitmap(printWidth, printHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        drawElements(canvas, printWidth, printHeight)
        return bitmap
    }
}
