/*
 * Pull-up loads the next post-notes page: the stored page plus one, or page 2 when none is stored.
 * The footer is finished at once.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class TemplatePostNotesLoadMoreListener(private val fragment: TemplatePostNotesFragment)  : OnLoadMoreListener {
    
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val page = fragment.mStates.page.get() ?: 1

        fragment.loadPage(page +1)

        refreshLayout.finishLoadMore()

    }
}
