/*
 * Plain class, not a data class, so equality is by identity; both properties are read-only.
 */
package com.pelrinia.printer.label.bean

class LabelElementItem(srcResource: Int,name:String) {
    val srcResource = srcResource
    val name = name
}
