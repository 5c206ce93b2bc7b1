/*
 * Keeps the edit-mode bar in step with the selection: after each tick it counts the selected rows
 * and sets the select-all text, delete text, enabled state and background together, while edit
 * reuses the row-click open path.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.OnLabelActionListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

/** In edit mode: the delete button counts the selected records; edit opens one in the editor. */
class LabelRecordSelectListener(private val activity: LabelRecordActivity) : OnLabelActionListener {
    override fun labelSelectClick() {
        val list = activity.adapter.dataList
        val count = list.count { it.isSelect }
        // True only when every row is selected and at least one exists, so an empty list gives
        // count 0 and false.
        activity.managing = count > 0 && count == list.size
        activity.states.selectStr.set(activity.getString(if (activity.managing) R.string.cancel_select_all else R.string.select_all))
        activity.states.deleteStr.set(if (count > 0) activity.getString(R.string.delete_count, count) else activity.getString(R.string.delete))
        activity.states.deleteEnabled.set(count > 0)
        activity.states.deleteBg.set(if (count > 0) R.drawable.bg_delete_enabled else R.drawable.bg_delete_disabled)
    }

    override fun editLabel(data: CategoryPageResponse.Data.CategoryPageBean) {
        LabelRecordItemClickListener.open(activity, data)
    }
}
