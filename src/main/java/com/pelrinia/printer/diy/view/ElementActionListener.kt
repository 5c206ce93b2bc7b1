package com.pelrinia.printer.diy.view

import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.TextElement

/** What the note canvas tells its editor about its elements. */
interface ElementActionListener {
    fun onAddElement(element: Element)
    fun onChildSizeChange(count: Int)
    fun onRemove(element: Element?)
    fun onSelected(element: Element?)
    fun onTabEditor()
    fun onTextElementEditFocusChange(textElement: TextElement, hasFocus: Boolean)
}
