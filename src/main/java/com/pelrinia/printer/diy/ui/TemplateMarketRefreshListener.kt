/*
 * Pull-to-refresh handler that reloads market content from page 1 for the current type, using type
 * 0 when it is unset. It ends the refresh indicator right after the request.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TemplateMarketRefreshListener : OnRefreshListener {

    @JvmField
    val fragment: TemplateMarketContentFragment

    constructor(fragment: TemplateMarketContentFragment) {
        this.fragment = fragment
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadPage(1, fragment.mStates.type.get() as Int? ?: 0)
        refreshLayout.finishRefresh()
    }
}
