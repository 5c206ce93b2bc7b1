package com.pelrinia.printer.tattoo.view.popwin

/** The answer of the tattoo size popups: the new size in mm, or none. */
interface PopWinCallback {
    fun changeSize(width: Int, height: Int)

    fun cancel()
}
