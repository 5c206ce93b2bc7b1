package com.pelrinia.printer.tattoo.view.widget

import android.graphics.Bitmap
import android.graphics.RectF

/** What the tattoo image editor reports to its screen. */
interface ImgEditViewListener {
    fun onSelected()

    fun onSizeChanged(width: Int, height: Int)

    fun onMove(visible: Boolean, borderRect: RectF)

    fun cropImg(bitmap: Bitmap) {}
}
