package com.pelrinia.printer.label.window

import com.pelrinia.printer.label.bean.ExcelHeadItem

/** The column popup's confirm: the tapped head, the chosen column indexes and the first one's index. */
interface ExcelColumnListener {
    fun excelColumnClick(item: ExcelHeadItem, keyList: List<Int>, indexOf: Int)
}
