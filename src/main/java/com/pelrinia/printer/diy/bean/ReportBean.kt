/*
 * Mutable id and url pair; with no arguments, id is -1 and url is empty.
 */
package com.pelrinia.printer.diy.bean

data class ReportBean(
        var id: Int=-1,
        var url: String=""
)
