package com.pelrinia.printer.material.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** Load more on the material tab: the next page, while the server has one. */
class ButtonTapState(private val fragment: MaterialMainFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (fragment.mStates.hasMore.get() == true) fragment.loadPage((fragment.mStates.page.get() ?: 1) + 1)
        refreshLayout.finishLoadMore()
    }
}
