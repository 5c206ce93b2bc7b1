/*
 * Merges one page of sticker images into a per-category cache and pushes the merged list to the
 * sticker adapter. The category index and page number come from the activity state, defaulting to
 * 0 and 1. The cache map is keyed by category index, changed in place and then written back. Load
 * state becomes 0 on success, 2 when a first page is empty, 4 on a 404 and 3 on any other failure.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

internal class StickerImagesCallback(
    private val activity: LabelActivity
) : Function1<DataResult<CategoryPageResponse>, Unit> {

    override fun invoke(
        data: DataResult<CategoryPageResponse>
    ) {
        if (data.responseStatus.isSuccess()) {
            this.activity.mStates.stickerLoadState.set(0)

            val result = data.result
            val list = result.data.list
            val map = this.activity.mStates.stickerPageMap.get() as HashMap<
                    Int, MutableList<CategoryPageResponse.Data.CategoryPageBean>
                    >?
            val pointerId = (this.activity.mStates.stickerCategoryIndex.get() as Int?) ?: 0
            val action = (this.activity.mStates.stickerPage.get() as Int?) ?: 1
            when {
                list.isNotEmpty() -> {
                    // If no cache map is stored, a non-empty page is dropped and the adapter is
                    // not updated.
                    map?.let {
                        val pageList = it[pointerId]
                        // First page of a category that has not been cached yet
                        if (action == 1 && pageList == null) {
                            it[pointerId] = list.toMutableList()
                            this.activity.mStates.stickerPageMap.set(it)
                            this.activity.mStickerContentAdapter.setData(list)
                        }

                        // pageList was read before the insert above, so a freshly cached first
                        // page takes the null branch and is not appended a second time.
                        when (pageList) {
                            null -> {

                            } else -> {
                                // Example: 20 cached stickers plus a 20-item page gives 40 items;
                                // the adapter receives a copy of the whole list.
                                pageList.addAll(list)
                                it[pointerId] = pageList
                                this.activity.mStates.stickerPageMap.set(it)
                                this.activity.mStickerContentAdapter.setData(
                                    pageList.toList()
                                )
                            }
                        }
                    }
                }

                // An empty page after the first changes no state, so load state stays 0.
                list.isEmpty() -> {
                    if (action == 1) {
                        this.activity.mStates.stickerLoadState.set(2)
                    }
                }
            }
        } else if (data.responseStatus.responseCode == "404") {
            this.activity.mStates.stickerLoadState.set(4)
        } else {
            this.activity.mStates.stickerLoadState.set(3)
        }
    }
}
