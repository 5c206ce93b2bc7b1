package com.pelrinia.printer.diy.ui

import refreshapi.RefreshContainer
import refreshlistener.RefreshListener

class TemplatePostNotesRefreshListener(private val fragment: TemplatePostNotesFragment)  : RefreshListener{
    override fun onRefresh(refreshLayout: RefreshContainer) {
        // A refresh always restarts at page 1.
        fragment.loadPage(1)
        refreshLayout.finishRefresh()
    }
}
