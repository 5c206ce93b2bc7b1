/*
 * Key/value String pair; isSelect defaults to false and viewId to 0.
 */
package com.pelrinia.printer.label.bean

data class ExcelHeadItem(
    var key: String,
    var value: String,
    var isSelect:Boolean = false,
    var viewId:Int = 0
)
