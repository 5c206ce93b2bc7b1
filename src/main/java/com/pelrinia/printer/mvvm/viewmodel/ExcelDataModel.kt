package com.pelrinia.printer.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import app.excel.ExcelItem
import com.kunminx.architecture.domain.message.MutableResult
import com.pelrinia.printer.label.bean.ExcelHeadItem

/**
 * The imported Excel sheet, shared application-wide between the import screens and the label
 * editor: the import fills the rows and heads, the column screen saves the chosen columns through
 * [repository], and the editor observes [headResult] to lay out one text element per column.
 */
class ExcelDataModel : ViewModel() {
    /** Every column head with its selection flag, posted when the column choice is saved. */
    val headResult = MutableResult<List<ExcelHeadItem>>()

    /** Every data row of the sheet, one cell string per column. */
    var excelAllData: MutableList<ExcelItem> = ArrayList()

    var fileName = ""

    /** Indexes of the chosen columns, in column order. */
    var keyList: List<Int> = ArrayList()

    /** Indexes of the rows chosen for printing. */
    var subscriptList: List<Int> = ArrayList()

    /** Whether a printed cell carries its column head ("head: value"). */
    var hasTitle = true

    /** The row the label shows. */
    var selectedIndex = 0

    val repository = HeadRepository()

    inner class HeadRepository {
        fun save(heads: List<ExcelHeadItem>) {
            headResult.postValue(heads)
        }
    }
}
