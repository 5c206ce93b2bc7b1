/*
 * Handles a tap on a sticker item. It logs the item's goodsId and position and passes goodsId and
 * place to Q under the keys icon_id and icon_url. It then hands the same two values to the
 * presenter's onStickerSelected.
 */
package com.pelrinia.printer.diy.ui

import android.util.Log
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class DiyStickerItemClickListener(private val fragment: DiyStickerFragment) :
    OnItemClickListener<CategoryPageResponse.Data.CategoryPageBean> {
    override fun onItemClick(item: CategoryPageResponse.Data.CategoryPageBean, position: Int) {
        Log.i("DiyStickerFragment", "item =" + item.goodsId + " position=" + position)
        com.bumptech.glide.f_2.Q(
            "nada_icon2_click_d20",
            mapOf(
                "icon_id" to item.goodsId,
                "icon_url" to item.place
            )
        )
        fragment.presenter.onStickerSelected(item.goodsId, item.place)
    }
}
