package com.pelrinia.printer.util.save

import android.widget.FrameLayout
import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.Element

/**
 * The saved form of one note element: its type, place (margins in the note), size and rotation,
 * the same geometry the legacy records kept (RecordMigrationHelper.State). Subclasses add their
 * element's content and make the element again.
 */
abstract class State<E : Element> {
    var type = 0
    var left = 0
    var top = 0
    var width = 0
    var height = 0
    var rotation = 0

    constructor()

    constructor(element: E) {
        val lp = element.layoutParams as FrameLayout.LayoutParams
        type = element.type
        left = lp.leftMargin
        top = lp.topMargin
        width = if (element.width > 0) element.width else lp.width
        height = if (element.height > 0) element.height else lp.height
        rotation = element.rotation.toInt()
    }

    /** A new, empty element of this state's kind. */
    abstract fun getElement(layout: NoteLayout): E

    open fun toElement(layout: NoteLayout): E {
        val element = getElement(layout)
        element.layoutParams = FrameLayout.LayoutParams(width, height).also {
            it.leftMargin = left
            it.topMargin = top
        }
        element.rotation = rotation.toFloat()
        return element
    }
}
