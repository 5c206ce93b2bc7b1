package com.pelrinia.printer.retrofit.bean.response

import com.pelrinia.printer.tattoo.model.bean.TattooCategoryContent

/** The tattoo materials of one category; each content is an image URL. */
data class TattooContentResponse(
    val code: Int,
    val msg: String,
    val data: List<TattooCategoryContent>?
)
