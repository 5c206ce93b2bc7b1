/*
 * Handles a paged border-list response: a non-empty page resets pageState to 0, appends to the
 * shared borderList and hands the adapter a copy of only this page. An empty first page sets
 * pageState to 2, while an empty later page changes nothing.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

internal class BorderContentCallback(private val activity: LabelActivity) : (DataResult<CategoryPageResponse>) -> Unit {

    override fun invoke(result: DataResult<CategoryPageResponse>) {
        val states = activity.mStates
        if (result.getResponseStatus().isSuccess()) {
            val data = result.getResult().data.list
            // A null page number counts as page 1, so an empty result then sets pageState to 2.
            val currentPage = states.borderPage.get() ?: 1
            if (!data.isNullOrEmpty()) {
                states.pageState.set(0)
                states.borderList.get()?.addAll(data)
                activity.mBorderContentAdapter.setData(ArrayList(data))
            } else if (data.isNullOrEmpty() && currentPage == 1) {
                states.pageState.set(2)
            }
        } else {
            // The code is compared as a string, so only the exact text "404" gives state 4; every
            // other failure gives 3.
            if (result.getResponseStatus().getResponseCode() == "404") {
                states.pageState.set(4)
            } else {
                states.pageState.set(3)
            }
        }
    }
}
