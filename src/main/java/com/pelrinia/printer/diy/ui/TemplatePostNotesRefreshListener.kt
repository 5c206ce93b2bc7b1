/*
 * Pull-to-refresh reloads post-notes page 1 and ends the refresh right after loadPage returns.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TemplatePostNotesRefreshListener(private val fragment: TemplatePostNotesFragment)  : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadPage(1)
        refreshLayout.finishRefresh()
    }
}
