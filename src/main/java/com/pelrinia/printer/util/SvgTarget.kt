package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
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
) : CustomTarget<File>() {

    /**
     * done may be shared with other callers. Whichever of success, exception or load failure comes
     * first delivers, and later calls are dropped.
     */
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        try {
            // Parse file to sf by AndroidSVG library.
            val sf = FileInputStream(resource).use { inp -> SVG.getFromInputStream(inp) }

            // Render sf in canvas. An empty document throws IllegalArgumentException here.
            // The document size is truncated to whole pixels. A zero width or height makes
            // createBitmap throw, and the catch below reports that as null.
            val documentWidth = sf.documentWidth.toInt()
            val drawable = Bitmap.createBitmap(documentWidth, sf.documentHeight.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(drawable)
            canvas.apply {
                // The bounds span the whole bitmap, from (0,0) to its width and height.
                val layer = RenderOptions().viewPort(0f, 0f, width.toFloat(), height.toFloat())
                sf.renderToCanvas(canvas, layer)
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
