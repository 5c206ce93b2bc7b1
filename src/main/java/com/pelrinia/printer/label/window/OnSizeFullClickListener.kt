package com.pelrinia.printer.label.window

import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse

/** Told which label size was tapped in the SizeFullPopupView list. */
interface OnSizeFullClickListener {
    fun sizeFullClick(item: LabelTemplateResponse.Data.LabelTagBean, position: Int)
}
