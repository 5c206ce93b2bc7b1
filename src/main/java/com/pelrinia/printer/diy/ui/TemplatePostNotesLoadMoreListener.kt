package com.pelrinia.printer.diy.ui

import refreshapi.RefreshContainer
import refreshlistener.LoadMoreListener

class TemplatePostNotesLoadMoreListener(private val fragment: TemplatePostNotesFragment)  : LoadMoreListener{
    
    override fun onLoadMore(refreshLayout: RefreshContainer) {
        // An unset page counts as 1, so this load-more then asks for page 2.
        val page = fragment.mStates.page.get() ?: 1

        fragment.loadPage(page +1)

        refreshLayout.finishLoadMore()

    }
}
