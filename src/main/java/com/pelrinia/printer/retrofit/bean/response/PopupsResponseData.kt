/*
 * Wraps a popup list reply; data defaults to an empty mutable list.
 */
package com.pelrinia.printer.retrofit.bean.response

data class PopupsResponseData(
    val code: Int,
    val msg: String,
    val ok: Boolean,
    val data: MutableList<PopupsResponseDataData> = mutableListOf()
)
