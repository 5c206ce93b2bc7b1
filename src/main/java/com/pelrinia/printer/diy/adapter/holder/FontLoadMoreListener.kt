/*
 * Asks the repository for the page number held by the holder. On success it appends that page to
 * the holder's list, advances the page and gives the list to the holder's adapter; all paging
 * state lives in the holder.
 */
package com.pelrinia.printer.diy.adapter.holder

import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** Loads the typeface page's next page of fonts and appends it to the list. */
class FontLoadMoreListener(private val holder: TypefaceHolder) : OnLoadMoreListener,
    DataResult.Result<CategoryPageResponse> {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        PrintRepository.getFontFile(holder.page, this)
    }

    override fun onResult(dataResult: DataResult<CategoryPageResponse>) {
        val data = dataResult.result?.data
        // This runs before the check so a failed answer still ends the load. The page number then
        // stays the same, and the next pull asks for it again.
        holder.refreshLayout.finishLoadMore()
        if (!dataResult.responseStatus.isSuccess || data == null) return
        holder.items.addAll(data.list)
        holder.page++
        holder.refreshLayout.setEnableLoadMore(data.pageNum < data.pages)
        holder.adapter.items = holder.items
        holder.adapter.notifyDataSetChanged()
    }
}
