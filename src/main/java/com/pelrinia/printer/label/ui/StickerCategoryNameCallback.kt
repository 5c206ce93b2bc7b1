/*
 * On a successful, non-empty sticker category response, stores the name of the first child of the
 * first category, then notifies the activity.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

internal class StickerCategoryNameCallback(
    private val activity: LabelActivity
) : Function1<DataResult<StickerCategoryResponse>, Unit> {

    override fun invoke(
        data: DataResult<StickerCategoryResponse>
    ) {
        if (data.responseStatus.isSuccess()) {
            val result = data.result
            val category = result.data
            if (category.isNotEmpty()) {
                // Assumes the first category has at least one child.
                val name = category[0].children[0].categoryName

                // The name is set first, so it is already in state when onStickerCategoryLoaded
                // runs.
                this.activity.mStates.stickerCategoryName.set(name)

                this.activity.onStickerCategoryLoaded()
            }
        }
    }
}
