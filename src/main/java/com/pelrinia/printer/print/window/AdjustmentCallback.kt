package com.pelrinia.printer.print.window

/** Receives the adjustment popup's seek bar values. */
interface AdjustmentCallback {
    fun setContrast(contrast: Int)

    fun setBrightness(brightness: Int)
}
