/*
 * Saved form of a QR code element: its content is the only field added to the shared geometry, and
 * a null content is restored as null.
 */
package com.pelrinia.printer.util.save

import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.QrcodeElement

class QrcodeState : State<QrcodeElement> {
    var content: String? = null

    constructor() : super()

    constructor(element: QrcodeElement) : super(element) {
        content = element.content
    }

    override fun getElement(layout: NoteLayout): QrcodeElement = QrcodeElement(layout.context)

    override fun toElement(layout: NoteLayout): QrcodeElement {
        val element = super.toElement(layout)
        element.content = content
        return element
    }
}
