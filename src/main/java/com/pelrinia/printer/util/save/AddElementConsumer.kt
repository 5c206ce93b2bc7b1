/*
 * Used as the subscriber when a note is reopened: each emitted value is cast to Element, added to
 * the layout as a child view, and then reported to the layout through onElementAdded.
 */
package com.pelrinia.printer.util.save

import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.Element
import io.reactivex.rxjava3.functions.Consumer

class AddElementConsumer(private val layout: NoteLayout) : Consumer<Any> {
    @Throws(Throwable::class)
    override fun accept(o: Any) {
        val element = o as Element
        layout.addView(element)
        layout.onElementAdded(element)
    }
}
