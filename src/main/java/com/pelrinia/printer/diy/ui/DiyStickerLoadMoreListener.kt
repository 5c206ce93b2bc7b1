/*
 * Loads the next sticker page when the list is pulled up: the stored page plus one (page 2 when
 * none is stored), with the stored size or 0.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshContainer
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener

class DiyStickerLoadMoreListener(private val fragment: DiyStickerFragment)  : LoadMoreListener{
    override fun onLoadMore(refreshLayout: RefreshContainer) {
        val page = (fragment.mStates.page.get() ?: 1) + 1
        fragment.loadPage(page, fragment.mStates.size.get() ?: 0)
        // finishLoadMore runs right after loadPage returns, without waiting on any result that
        // loadPage may deliver later.
        refreshLayout.finishLoadMore()
    }
}
