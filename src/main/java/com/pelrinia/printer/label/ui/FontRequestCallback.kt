/*
 * Handles a paged font-list response and keeps two typeface adapters on one shared list. On
 * success pageState is set to 0 before the page is checked. A non-empty page is appended to the
 * stored fontList, or to a new list if none is stored yet. That same list instance is then given
 * to both adapters, which are refreshed.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

internal class FontRequestCallback(private val activity: LabelActivity) : (DataResult<CategoryPageResponse>) -> Unit {

    override fun invoke(result: DataResult<CategoryPageResponse>) {
        val states = activity.mStates
        if (result.getResponseStatus().isSuccess()) {
            states.pageState.set(0)
            val data = ArrayList(result.getResult().data.list)
            val currentPage = states.fontPage.get() ?: 1
            // Leading entry inserted before the first page of fonts
            val dataBean = CategoryPageResponse.Data.CategoryPageBean(
                0, "", "", 0, "", 1, "", 1, 0, 0, 0, "", "", 0, 0, 1, "", 0, "", 0, "", 0.0, true
            )
            if (data.isNotEmpty()) {
                // The same list object is assigned to both adapters and stored back, so a later
                // page appends to what both show.
                val bakList = states.fontList.get() ?: ArrayList()
                // The leading entry is added only when the accumulated list is empty, so only the
                // first loaded page gets it.
                if (bakList.isEmpty()) {
                    bakList.add(0, dataBean)
                }
                bakList.addAll(data)
                activity.mAdapterTypeface.items = bakList
                activity.mDateTypefaceAdapter.items = bakList
                states.fontList.set(bakList)
                activity.mAdapterTypeface.notifyDataSetChanged()
                activity.mDateTypefaceAdapter.notifyDataSetChanged()
            } else if (data.isEmpty() && currentPage == 1) {
                states.pageState.set(2)
            }
        } else {
            if (result.getResponseStatus().getResponseCode() == "404") {
                states.pageState.set(4)
            } else {
                states.pageState.set(3)
            }
        }
    }
}
