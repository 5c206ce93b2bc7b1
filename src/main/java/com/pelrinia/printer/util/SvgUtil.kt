/*
 * Downloads an SVG by URL and can hand it back as a stretchable drawable. loadFromUrl gives the
 * download and the callback to SvgTarget. loadSvgUrlToNinepatchDrawable wraps whatever bitmap
 * arrives in a NineSliceDrawable, which cuts it into a 3×3 grid each time it draws.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.viewattribute.EdgeInsets
import com.bumptech.glide.Glide
import com.pelrinia.printer.MyApp
import kotlin.jvm.internal.Ref

/** SVG frames from the server: fetched by Glide, rendered by SvgTarget (AndroidSVG). */
object SvgUtil {

    fun loadFromUrl(url: String, callback: (Bitmap?) -> Unit) {
        // The request is tied to the application, not to a screen, so leaving the screen does not
        // cancel it; asFile makes Glide give the target the downloaded file instead of a decoded
        // image.
        Glide.with(MyApp.instance).asFile().load(url).into(SvgTarget(Ref.BooleanRef(), callback))
    }

    /** The frame as a drawable whose [insets] (px of the SVG) keep their size and whose middle stretches. */
    fun loadSvgUrlToNinepatchDrawable(url: String, insets: EdgeInsets, callback: (Drawable?) -> Unit) {
        // A null bitmap is passed on as a null drawable.
        loadFromUrl(url) { bitmap -> callback(bitmap?.let { NineSliceDrawable(it, insets) }) }
    }

    private class NineSliceDrawable(private val bitmap: Bitmap, private val insets: EdgeInsets) : Drawable() {
        override fun draw(canvas: Canvas) {
            val b = bounds
            // Example: bitmap 100×60, insets 10 on each side, bounds 0,0,300,120. xs 0,10,90,100
            // map to dx 0,10,290,300, so the corners draw 10×10 unscaled and the middle 80 px
            // column stretches to 280.
            val xs = floatArrayOf(0f, insets.left, bitmap.width - insets.right, bitmap.width.toFloat())
            val ys = floatArrayOf(0f, insets.top, bitmap.height - insets.bottom, bitmap.height.toFloat())
            val dx = floatArrayOf(b.left.toFloat(), b.left + insets.left, b.right - insets.right, b.right.toFloat())
            val dy = floatArrayOf(b.top.toFloat(), b.top + insets.top, b.bottom - insets.bottom, b.bottom.toFloat())
            for (i in 0..2) for (j in 0..2) {
                val src = Rect(xs[i].toInt(), ys[j].toInt(), xs[i + 1].toInt(), ys[j + 1].toInt())
                // A zero inset makes that row or column empty, so it is skipped and the
                // neighbouring slice reaches the edge.
                if (src.width() > 0 && src.height() > 0) {
                    canvas.drawBitmap(bitmap, src, RectF(dx[i], dy[j], dx[i + 1], dy[j + 1]), null)
                }
            }
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
