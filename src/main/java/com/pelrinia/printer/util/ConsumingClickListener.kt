package com.pelrinia.printer.util

import android.view.View

/**
 * Click listener of the panels' collapse (text panel) and reset (grid panel) areas, kind 1. It
 * takes no target, so the click is only consumed and goes to no view below.
 */
class ConsumingClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {}
}
