/*
 * Holds a name and a selection flag that starts false unless given.
 */
package com.pelrinia.printer.label.bean

data class FormatData(
    var name:String,
    var isSelect: Boolean = false
)
