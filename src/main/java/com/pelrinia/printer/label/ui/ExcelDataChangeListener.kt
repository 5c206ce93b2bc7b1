/*
 * Refreshes the label after the Excel data changes. It resets the selected count to 0, fills the
 * label with the first selected row's values for the chosen columns, and sets the page text and
 * the page total to the number of selected rows.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.window.ExcelDataListener
import java.util.ArrayList

/**
 * Excel 数据变化回调：用第一条选中的行刷新标签内容和页码。
 */
class ExcelDataChangeListener(private val activity: LabelActivity) : ExcelDataListener {
    override fun excelDataChange() {
        val activity1 = activity
        activity1.mStates.excelSelectCount.set(0)
        val printNumber = activity1.getSelectedExcelRowCount()

        // 只取第一条选中的行
        for (item in activity1.mExcelDataModel.excelAllData) {
            if (!item.isSelect) continue
            val list = ArrayList<ExcelHeadItem>()
            val keyList = activity1.mExcelDataModel.keyList
            val headDatas =
                activity1.mExcelDataModel.headResult.value ?: ArrayList()
            // 按选中的列下标取出该行的值
            for (i in keyList) {
                // keyList holds column indexes into the row's data and into headDatas.
                val value = item.data[i]
                // An index in keyList past the end of the row or of the header list throws
                // IndexOutOfBoundsException.
                val headDataItem = headDatas[i]
                val key = headDataItem.key
                list.add(ExcelHeadItem(key, value))
            }
            activity1.mLabelView.setExcelData(list, activity1.mExcelDataModel.hasTitle)
            // Only the first selected row is used; if no row is selected, the label content stays
            // unchanged.
            break
        }

        // 计数器更新为数据总数
        val formattedCounter = ": 1/$printNumber"
        // The page text always starts at 1; for example, 4 selected rows give ": 1/4", and none
        // gives ": 1/0".
        activity1.mStates.excelPageText.set(formattedCounter)
        activity1.mStates.pageTotal.set(printNumber)
    }
}
