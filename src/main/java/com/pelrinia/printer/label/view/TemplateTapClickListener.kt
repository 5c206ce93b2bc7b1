/*
 * Routes a click to one TemplateTap handler chosen by mode: handleClick for 0, handleFirst for 1,
 * and handleSecond otherwise.
 */
package com.pelrinia.printer.label.view

import android.view.View

class TemplateTapClickListener(private val tap: TemplateTap, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                tap.handleClick()
            }
            1 -> TemplateTap.handleFirst(tap)
            else -> TemplateTap.handleSecond(tap)
        }
    }
}
