/*
 * Lays out the selected Excel columns as stacked text elements on the label after a column choice.
 * It clears the current selection and adds one text per selected header item, storing each new
 * view id on that item. It then records keyList and indexOf and refreshes the layout.
 */
package com.pelrinia.printer.label.ui

import android.widget.TextView
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.window.ExcelColumnListener

/**
 * Excel 列选择回调：把选中的列作为元素添加到标签上。
 */
class ExcelColumnClickListener(private val activity: LabelActivity) : ExcelColumnListener {
    override fun excelColumnClick(item: ExcelHeadItem, keyList: List<Int>, indexOf: Int) {
        val activity1 = activity
        // 加载数据
        val mExcelColumns = activity1.mExcelDataModel.headResult.value
        activity1.mLabelView.clearSelection()
        if (mExcelColumns != null) {
            // itemHeight stays 0 until the first text exists, so the first text sits at offset 0
            // and the later ones at index * lineHeight; for example, with a 40px line the third
            // selected column is placed at 80.
            var itemHeight = 0
            var index = 0
            for (item2 in mExcelColumns) {
                if (item2.isSelect) {
                    val key = item2.key
                    val value = item2.value
                    item2.viewId = activity1.addExcelText(
                        key, value, activity1.mExcelDataModel.hasTitle, index * itemHeight
                    )
                    // 只获取首个文本的行高，后面的按该行高依次排列
                    if (index == 0) {
                        val view = activity1.mLabelView.findChildById(item2.viewId)
                        // If the first view isn't found, itemHeight stays 0 and every text is
                        // stacked at offset 0.
                        if (view != null) {
                            itemHeight = (view as TextView).lineHeight
                        }
                    }
                    index++
                }
            }
        }
        // 更新数据
        activity1.mExcelDataModel.keyList = keyList
        activity1.mStates.keyIndex.set(indexOf)
        activity1.mLabelView.refreshLayout()
    }
}
