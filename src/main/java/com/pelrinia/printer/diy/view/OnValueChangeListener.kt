package com.pelrinia.printer.diy.view

/** Told the new value of a NumberAdjuster. */
interface OnValueChangeListener {
    fun onValueChange(value: Int)
}
