/*
 * Runnable that scrolls the layout's scrollView to the bottom for action 0, and otherwise requests
 * a layout.
 */
package com.pelrinia.printer.diy.view

import android.view.View

class NoteLayoutTask(private val action: Int, private val layout: NoteLayout) : Runnable {

    override fun run() {
        when (action) {
            0 -> layout.scrollView!!.fullScroll(View.FOCUS_DOWN)
            else -> layout.requestLayout()
        }
    }
}
