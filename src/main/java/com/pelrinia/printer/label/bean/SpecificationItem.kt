/*
 * Holds a specification String and a selection flag, false by default.
 */
package com.pelrinia.printer.label.bean

data class SpecificationItem(var specification:String,var isSelect: Boolean = false)
