package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.b
import java.io.File
import java.io.FileInputStream
import kotlin.jvm.internal.Ref

/**
 * Loads SVG assets.
 */
class SvgTarget(
        /**
         * Flag used to filter out duplicate calls of the lambda.
         */
        private val done: Ref.BooleanRef,
        private val callback: (Bitmap?) -> Unit
) : b<File>() {

    /**
     * done may be shared with other callers. Whichever of success, exception or load failure comes
     * first delivers, and later calls are dropped.
     */
    override fun onResourceReady(resource: File, transition: D.d<in File>?) {
        try {
            // Parse file to sf by AndroidSVG library.
            val sf = FileInputStream(resource).use { inp -> com.caverock.androidsvg.p_2().f(inp) }

            // Render sf in canvas.
            if (sf.a == null) {
                throw IllegalArgumentException("SVG document is empty")
            }
            // The document size is truncated to whole pixels. A zero width or height makes
            // createBitmap throw, and the catch below reports that as null.
            val documentWidth = sf.a().c.toInt()
            if (sf.a == null) {
                throw IllegalArgumentException("SVG document is empty")
            }
            val drawable = Bitmap.createBitmap(documentWidth, sf.a().d.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(drawable)
            canvas.apply {
                val layer = H.l_2()
                // The bounds span the whole bitmap, from (0,0) to its width and height.
                layer.f = H.m_2(0f, 0f, width.toFloat(), height.toFloat())
                com.caverock.androidsvg.l_2(canvas).J(sf, layer)
            }

            // Deliver the bitmap only once.
            if (!done.element) {
                done.element = true
                callback(drawable)
            }
        } catch (ex: Exception) {
            // Any parse or render error ends in callback(null), unless a result was already
            // delivered.
            ex.printStackTrace()

            // Failed to create bitmap.
            if (!done.element) {
                done.element = true
                callback(null)
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Failed to load the file.
        if (!done.element) {
            done.element = true
            callback(null)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // We don't need to do anything here, but this method has to be implemented.
    }
}
