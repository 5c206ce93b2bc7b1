/*
 * Describes a selectable paper option; width and height default to 100 by 150.
 */
package com.pelrinia.printer.flour.bean

data class PdfEditPaperData(
    var position: Int = 0,
    var name: String = "",
    var paperSize: String = "",
    var isSelect: Boolean = false,
    var width: Int = 100,
    var height: Int = 150,
    var paperType: Int = 1
)
