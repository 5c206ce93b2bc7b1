package com.pelrinia.printer.tattoo.view.popwin

import android.graphics.Bitmap

/** Receives the pages chosen in the tattoo print popup. */
interface PrintPopListener {
    fun printTattoo(bitmapList: MutableList<Bitmap>)
}
