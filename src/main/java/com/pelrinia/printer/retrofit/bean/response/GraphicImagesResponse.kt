/*
 * Models a paged image reply, where PageData wraps Data entries that each pair an id with an
 * imageUrl.
 */
package com.pelrinia.printer.retrofit.bean.response

import com.pelrinia.printer.retrofit.bean.PageData

data class GraphicImagesResponse(
    val code: Int,
    val `data`: PageData<Data>,
    val msg: String,
    val timestamp: Long
) {
    data class Data(
        val id: Int,
        val imageUrl: String
    )
}
