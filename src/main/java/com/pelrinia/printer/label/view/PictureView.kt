/*
 * An image view that keeps the last bitmap passed to setPicture in filterBitmap while displaying
 * it.
 */
package com.pelrinia.printer.label.view

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView

class PictureView(context: Context) : AppCompatImageView(context) {

    var filterBitmap: Bitmap? = null

    fun setPicture(picture: Bitmap) {
        this.filterBitmap = picture
        setImageBitmap(picture)
    }


}
