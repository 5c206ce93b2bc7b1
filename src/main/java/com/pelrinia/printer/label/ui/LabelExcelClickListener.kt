/*
 * When an Excel row is picked, builds one ExcelHeadItem per selected column from that row's cell
 * and the column head's key and viewId. It then updates the page caption and the selected index
 * and passes the items to the label view. The row index i is stored both in the screen state and
 * in the data model.
 */
package com.pelrinia.printer.label.ui

import app.excel.ExcelItem
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.window.IExcelDataPopupView

class LabelExcelClickListener(private val activity: LabelActivity):IExcelDataPopupView {
    override fun excelDataClick(
        item: ExcelItem,
        i: Int
    ) {
        val states = activity.mStates
        states.position.set(i)
        val excelHeadItems = mutableListOf<ExcelHeadItem>()
        val selectedColumns = activity.mExcelDataModel.keyList
        val excelColumnItems =
            activity.mExcelDataModel.headResult.value ?: mutableListOf()
        // Each selected column position reads one cell from the row and the head of that column.
        for (position in selectedColumns) {
            // Each position must be a valid index into both item.data and the head list.
            val content = item.data[position]
            val tempHeadItem = excelColumnItems[position]
            val headItem = ExcelHeadItem(
                tempHeadItem.key,
                content,
                false,
                tempHeadItem.viewId
            )
            excelHeadItems.add(headItem)
        }

        //更新头部文字信息
        val currentTitle =
            ": " + (i + 1) + "/" + activity.pageTotal
        states.excelPageText.set(currentTitle)

        //修改标签
        activity.mExcelDataModel.selectedIndex = i
        activity.mLabelView.setExcelData(excelHeadItems, activity.mExcelDataModel.hasTitle)
    }
}
