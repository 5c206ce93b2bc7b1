package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Reloads the template decorate screen's fonts from page 1. */
class FontRefreshListener(@JvmField val fragment: TemplateDecorateFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadFontPage(1)
    }
}
