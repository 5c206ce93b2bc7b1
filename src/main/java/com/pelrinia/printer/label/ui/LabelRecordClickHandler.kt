package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R

/** Clicks of the label records screen: the two tabs and the manage switch. */
class LabelRecordClickHandler(val activity: LabelRecordActivity) {

    /** 0 = templates, 1 = print records: the chosen tab is coloured and underlined. */
    fun switchTab(tab: Int) {
        val selected = activity.getColor(R.color.black_333333)
        val normal = activity.getColor(R.color.unselect)
        activity.states.templateColor.set(if (tab == 0) selected else normal)
        activity.states.printRecordColor.set(if (tab == 1) selected else normal)
        activity.states.templateView.set(tab == 0)
        activity.states.printRecordView.set(tab == 1)
    }

    fun toggleManage() {
        val editing = !(activity.states.editing.get() ?: false)
        activity.managing = false
        activity.adapter.dataList.forEach { it.isSelect = false }
        activity.states.selectStr.set(activity.getString(R.string.select_all))
        activity.states.deleteStr.set(activity.getString(R.string.delete))
        activity.states.deleteEnabled.set(false)
        activity.states.deleteBg.set(R.drawable.bg_delete_disabled)
        LabelRecordActivity.updateEditMode(activity, editing)
    }
}
