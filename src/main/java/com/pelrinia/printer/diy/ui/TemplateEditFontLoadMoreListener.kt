package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** Loads the template edit screen's next page of fonts. */
class TemplateEditFontLoadMoreListener(@JvmField val fragment: TemplateEditFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.loadData((fragment.mStates.page.get() ?: 1) + 1)
    }
}
