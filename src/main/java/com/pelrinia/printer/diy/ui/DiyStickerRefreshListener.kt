/*
 * Pull-to-refresh reloads sticker page 1 with the stored page size, or 0 when it is unset, then
 * ends the refresh animation at once.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshContainer
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener

class DiyStickerRefreshListener(private val fragment: DiyStickerFragment) : RefreshListener{
    override fun onRefresh(refreshLayout: RefreshContainer) {
        fragment.loadPage(1, fragment.mStates.size.get() ?: 0)
        refreshLayout.finishRefresh()
    }
}
