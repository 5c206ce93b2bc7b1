/*
 * Data class holding mutable imgSrc and id Ints, compared by value.
 */
package com.pelrinia.printer.label.bean

data class BorderItem(
    var imgSrc:Int,
    var id:Int
)
