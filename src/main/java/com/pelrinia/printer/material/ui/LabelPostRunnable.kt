package com.pelrinia.printer.material.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pull to refresh on the material tab: the chosen sub-category from its first page. */
class LabelPostRunnable(private val fragment: MaterialMainFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadPage(1)
        refreshLayout.finishRefresh()
    }
}
