package com.pelrinia.printer.label.window

import app.excel.ExcelItem

/** A tap on a row of the Excel data popup: the row and its position in the popup's list. */
interface IExcelDataPopupView {
    fun excelDataClick(item: ExcelItem, i: Int)
}
