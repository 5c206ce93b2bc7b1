/*
 * Load-more handler that requests the page after the one stored in the fragment's state, keeping
 * the current type. Unset values default to page 1 and type 0, so an empty state loads page 2. The
 * load-more indicator finishes right after the call.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class TemplateMarketLoadMoreListener : OnLoadMoreListener {

    @JvmField
    val fragment: TemplateMarketContentFragment

    constructor(fragment: TemplateMarketContentFragment) {
        this.fragment = fragment
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val nextPage = (fragment.mStates.page.get() as Int? ?: 1) + 1
        fragment.loadPage(nextPage, fragment.mStates.type.get() as Int? ?: 0)
        refreshLayout.finishLoadMore()
    }
}
