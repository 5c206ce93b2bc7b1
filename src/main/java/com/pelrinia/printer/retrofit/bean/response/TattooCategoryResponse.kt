package com.pelrinia.printer.retrofit.bean.response

import com.pelrinia.printer.tattoo.model.bean.TattooCategory

/** The tattoo material categories. */
data class TattooCategoryResponse(
    val code: Int,
    val msg: String,
    val data: List<TattooCategory>?
)
