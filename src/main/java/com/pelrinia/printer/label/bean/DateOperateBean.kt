/*
 * Holds display content, an Int type and a mutable selection flag.
 */
package com.pelrinia.printer.label.bean

data class DateOperateBean(
    var content: String,
    var type: Int,
    var isSelect:Boolean
)
