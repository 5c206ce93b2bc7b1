/*
 * Holds a list of Float intervals and a mutable selection flag.
 */
package com.pelrinia.printer.label.bean

data class LineItem(var intervals:List<Float>, var isSelect: Boolean)
