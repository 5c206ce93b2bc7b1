package com.pelrinia.printer.label.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** Load more: asks for the page after the last one loaded. */
class LabelRecordLoadMoreListener(private val activity: LabelRecordActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.loadTemplates((activity.states.pageIndex.get() ?: 1) + 1, activity.states.categoryId.get() ?: 103)
        refreshLayout.finishLoadMore()
    }
}
