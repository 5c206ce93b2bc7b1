package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** Loads the template decorate screen's next page of fonts. */
class FontLoadMoreListener(@JvmField val fragment: TemplateDecorateFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.loadFontPage((fragment.mStates.page.get() ?: 1) + 1)
    }
}
