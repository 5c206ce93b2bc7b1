package com.pelrinia.printer.diy.view

/** Told the position a WheelSelectorView settles on. */
fun interface OnSelectedChangeListener {
    fun onSelectedChanged(position: Int)
}
