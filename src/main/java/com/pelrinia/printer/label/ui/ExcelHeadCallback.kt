/*
 * Rebuilds the label from the chosen spreadsheet columns, one text element per selected column,
 * stacked downward. It first resets the paging and filename states and clears the label. The first
 * selected column either reuses the currently selected text element (viewType 0 and its view still
 * present) or adds a new one. That choice sets the row height and overrideOffset, which place
 * every later column.
 */
package com.pelrinia.printer.label.ui

import android.widget.TextView
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.TextContentHelper

internal class ExcelHeadCallback(private val activity: LabelActivity) : (List<ExcelHeadItem>?) -> Unit {

    override fun invoke(selectItems: List<ExcelHeadItem>?) {
        val states = activity.mStates
        // The page text always starts at page 1 of activity.pageTotal.
        states.excelPageText.set(": 1/${activity.pageTotal}")
        states.isPageTextVisible.set(true)
        states.isDateEditable.set(false)
        states.excelFileName.set(activity.mExcelDataModel.fileName)
        activity.mLabelView.clearElements()
        states.pageTotal.set(activity.pageTotal)
        var selectedCount = 0
        var elementHeight = 0
        var overrideOffset = 0
        // Unselected items are skipped and do not advance selectedCount, so rows stay contiguous.
        selectItems!!.forEach {
            val key = it.key
            var value = it.value
            if (it.isSelect) {
                if (selectedCount == 0) {
                    val attribute = LabelViewGroup.selectedAttribute
                    if (attribute == null) {
                        it.viewId = (activity.addExcelText(key, value, activity.mExcelDataModel.hasTitle, 0))
                        val view = activity.mLabelView.findChildById(it.viewId) as TextView
                        elementHeight = view.lineHeight
                    } else if (activity.mLabelView.findChildById(attribute.viewId) != null && attribute.viewType == 0) {
                        // Reuse the selected text element for the first column
                        val view = activity.mLabelView.findChildById(attribute.viewId)!!
                        // Removing and re-adding the view, and likewise the attribute, moves it to
                        // the end of the child and attribute lists.
                        activity.mLabelView.removeView(view)
                        activity.mLabelView.addView(view)
                        LabelViewGroup.attributeList?.remove(attribute)
                        LabelViewGroup.attributeList?.add(attribute)
                        val isFixedWidth = states.horizontal.get() ?: false
                        val widthUnits = states.width.get() ?: 40
                        val heightUnits = states.height.get() ?: 40
                        // With the default 40 units the width is 40 * 8 = 320; horizontal picks
                        // the width setting, otherwise the height setting is used.
                        val width = if (isFixedWidth) widthUnits * 8 else heightUnits * 8
                        if (activity.mExcelDataModel.hasTitle) {
                            value = "$key: $value"
                        }
                        attribute.text = value
                        (view as TextView).text = value
                        attribute.width = width
                        // The reused element keeps its own position, so later rows subtract one
                        // row: with a measured height of 30, the second column is offset (1 - 1) *
                        // 30 = 0 and the third 30.
                        overrideOffset = 1
                        attribute.isExcel = true
                        attribute.excelKey = it.key
                        it.viewId = (attribute.viewId)
                        // Fails early if the text content view is not initialised yet
                        activity.mTextContentView.refreshTextView(attribute)
                        elementHeight = view.measuredHeight
                        // A measured height of 0 means no layout pass has run yet, so the line
                        // height is used and the offset goes back to the plain row count.
                        if (elementHeight == 0) {
                            elementHeight = (view as TextView).lineHeight
                            overrideOffset = 0
                        }
                    } else {
                        it.viewId = (activity.addExcelText(key, value, activity.mExcelDataModel.hasTitle, 0))
                        val view = activity.mLabelView.findChildById(it.viewId) as TextView
                        elementHeight = view.lineHeight
                    }
                } else {
                    // Without reuse and with a line height of 20, the second column sits at 20 and
                    // the third at 40.
                    it.viewId = (activity.addExcelText(key, value, activity.mExcelDataModel.hasTitle, (selectedCount - overrideOffset) * elementHeight))
                }
                selectedCount++
            }
        }
        states.excelSelectCount.set(selectedCount)
    }
}
