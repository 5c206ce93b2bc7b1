/*
 * Handles the sticker-category response. On success it stores a copy of the returned categories
 * and leaves pageState as it is. On failure it sets pageState to 4 for code "404" and to 3
 * otherwise.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

internal class StickerCategoryCallback(private val activity: LabelActivity) : (DataResult<StickerCategoryResponse>) -> Unit {

    override fun invoke(result: DataResult<StickerCategoryResponse>) {
        val states = activity.mStates
        if (result.getResponseStatus().isSuccess()) {
            states.stickerCategories.set(ArrayList(result.getResult().data))
        } else {
            if (result.getResponseStatus().getResponseCode() == "404") {
                states.pageState.set(4)
            } else {
                states.pageState.set(3)
            }
        }
    }
}
