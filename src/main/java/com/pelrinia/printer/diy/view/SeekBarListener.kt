package com.pelrinia.printer.diy.view

/** Listener of a [FontSeekBar]: its value while it moves, and its value when the touch ends. */
interface SeekBarListener {
    fun onProgressChanged(progress: Int)

    fun onStopTrackingTouch(progress: Int)
}
