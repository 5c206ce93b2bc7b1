/*
 * Saved form of a grid element: the grid's settings are copied out of a GridElement, and later set
 * on a new one after the shared geometry.
 */
package com.pelrinia.printer.util.save

import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.GridElement

class GridState : State<GridElement> {
    var orientation = 0
    var rowNum = 4
    var colNum = 4
    var lineType = 0
    var borderType = 1
    /**
     * -0x1000000 is 0xFF000000 as a signed Int: opaque black.
     */
    var lineColor = -0x1000000
    var borderColor = -0x1000000

    /**
     * Note.fromJson has Gson build states through this constructor, so a field missing from the
     * JSON keeps its default.
     */
    constructor() : super()

    constructor(element: GridElement) : super(element) {
        orientation = element.orientation
        rowNum = element.rowNum
        colNum = element.colNum
        lineType = element.lineType
        borderType = element.borderType
        lineColor = element.lineColor
        borderColor = element.borderColor
    }

    override fun getElement(layout: NoteLayout): GridElement = GridElement(layout.context)

    /**
     * super.toElement makes the element through getElement and sets its place, size and rotation;
     * the grid settings go on top.
     */
    override fun toElement(layout: NoteLayout): GridElement {
        val element = super.toElement(layout)
        element.orientation = orientation
        element.rowNum = rowNum
        element.colNum = colNum
        element.lineType = lineType
        element.borderType = borderType
        element.lineColor = lineColor
        element.borderColor = borderColor
        return element
    }
}
