/*
 * Saved form of a text element: its text, size, typeface, style flags, alignment, spacing, width
 * and bubble are copied out of a TextElement and set again on a new one.
 */
package com.pelrinia.printer.util.save

import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.TextElement

class TextState : State<TextElement> {
    var content: String? = null
    var textSize = 26
    var typefaceName: String? = null
    var bubbleId = 1048576
    var bold = false
    var italic = false
    var underline = false
    var alignment = 0
    var wordSpacing = 1
    var lineSpacing = 1
    var viewWidth = 0

    constructor() : super()

    constructor(element: TextElement) : super(element) {
        content = element.content
        textSize = element.textSize
        typefaceName = element.typefaceName
        bubbleId = element.bubbleId
        // Bold and underline are read from the edit text's paint flags, but italic comes from the
        // element itself.
        bold = element.editText.paint.isFakeBoldText
        italic = element.isItalic
        underline = element.editText.paint.isUnderlineText
        alignment = element.alignment
        wordSpacing = element.wordSpacing
        lineSpacing = element.lineSpacing
        viewWidth = element.viewWidth
    }

    override fun getElement(layout: NoteLayout): TextElement = TextElement(layout.context, true)

    override fun toElement(layout: NoteLayout): TextElement {
        val element = super.toElement(layout)
        element.setContent(content)
        element.setTextSize(textSize)
        // A null typeface name leaves the new element's own typeface in place.
        if (typefaceName != null) element.setTypefaceName(typefaceName)
        element.setBold(bold)
        element.setItalic(italic)
        element.setUnderLine(underline)
        element.setAlignment(alignment)
        element.setWordSpacing(wordSpacing)
        element.setLineSpacing(lineSpacing)
        element.setViewWidth(viewWidth)
        // setBubble runs only when bubbleId differs from the field's default, so a state that kept
        // the default leaves the new element's bubble as it was.
        if (bubbleId != 1048576) element.setBubble(bubbleId)
        return element
    }
}
