/*
 * Consumer that, in mode 0, attaches its FrameLayout to an ElementExpander as noteLayout, and in
 * any other mode binds it as an Element. Mismatched types fail the casts.
 */
package com.pelrinia.printer.diy.view

import android.widget.FrameLayout
import com.pelrinia.printer.diy.view.element.Element
import java.util.function.Consumer

class NoteBinder(private val target: FrameLayout, private val mode: Int) : Consumer<Any> {

    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                (t as ElementExpander).noteLayout = target as NoteLayout
            }
            else -> (t as ElementExpander).bindElement(target as Element)
        }
    }
}
