package com.pelrinia.printer.diy.ui

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_CONTENT
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_EMPTY
import com.pelrinia.printer.util.view.MyMultipleStatusView.Companion.STATUS_ERROR
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Page [page] of the server's fonts into [adapter], for the template screens' font panels: page 1
 * replaces the list, a later page is added to it. [refresh] gives the panel's refresh layout, or
 * null once the screen's view is gone, and then the answer is dropped.
 */
fun loadFontPage(page: Int, adapter: TypefaceAdapter, pageState: State<Int>, status: State<Int>, refresh: () -> SmartRefreshLayout?) {
    PrintRepository.getFontFile(page) { result ->
        val data = result.result?.data
        val layout = refresh() ?: return@getFontFile
        layout.finishRefresh()
        layout.finishLoadMore()
        if (!result.responseStatus.isSuccess || data == null) {
            if (page == 1) status.set(STATUS_ERROR)
            return@getFontFile
        }
        val items = if (page == 1) mutableListOf() else adapter.items ?: mutableListOf()
        items.addAll(data.list)
        adapter.items = items
        adapter.notifyDataSetChanged()
        pageState.set(page)
        status.set(if (items.isEmpty()) STATUS_EMPTY else STATUS_CONTENT)
        layout.setEnableLoadMore(data.pageNum < data.pages)
    }
}
