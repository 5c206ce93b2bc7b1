package com.pelrinia.printer.label.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pull to refresh: reloads the first page of the records. */
class LabelRecordRefreshListener(private val activity: LabelRecordActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadTemplates(1, activity.states.categoryId.get() ?: 103)
        refreshLayout.finishRefresh()
    }
}
