package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** The print page's list: load more asks for the page after the last one loaded. */
class LoadMoreListener(private val fragment: PrintMainFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.loadPage((fragment.mStates.page.get() ?: 1) + 1)
        refreshLayout.finishLoadMore()
    }
}
