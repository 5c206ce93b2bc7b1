package com.pelrinia.printer.label.window

/** The row popup's confirm: the chosen rows (ExcelItem.isSelect) changed. */
interface ExcelDataListener {
    fun excelDataChange()
}
