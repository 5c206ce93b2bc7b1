package com.pelrinia.printer.diy.view

import android.view.ViewTreeObserver

/** Hands each global layout of the wheel to its updateLayout until the wheel is ready. */
class WheelLayoutListener(private val wheel: WheelSelectorView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        wheel.updateLayout()
    }
}
