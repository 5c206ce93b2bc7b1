/*
 * Holds the edited picture's path, an extra rotation, a crop flag and two bitmaps. setTattooBitmap
 * both remembers a bitmap and shows it, stretched to the view's bounds by FIT_XY, while
 * setCropBitmap only stores one and shows nothing.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView

/** The picture being edited: its file, its extra rotation and the (cropped) bitmap shown. */
class TattooImageView(context: Context) : AppCompatImageView(context) {
    var tattooImgPath: String? = null
    var tattooImgRotation = 0f
    var isCrop = false
    private var cropBitmap: Bitmap? = null
    var shownBitmap: Bitmap? = null

    init {
        scaleType = ScaleType.FIT_XY
    }

    fun setCorp(crop: Boolean) {
        isCrop = crop
    }

    fun setCropBitmap(bitmap: Bitmap) {
        cropBitmap = bitmap
    }

    fun setTattooBitmap(bitmap: Bitmap) {
        shownBitmap = bitmap
        setImageBitmap(bitmap)
    }
}
