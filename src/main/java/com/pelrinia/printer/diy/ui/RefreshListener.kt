package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** The print page's list: pull to refresh reloads the first page. */
class RefreshListener(private val fragment: PrintMainFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadPage(1)
        refreshLayout.finishRefresh()
    }
}
