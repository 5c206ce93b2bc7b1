/*
 * Models a two-level category tree reply, where each top-level Data entry nests its subcategories
 * in subList.
 */
package com.pelrinia.printer.retrofit.bean.response

data class GraphicCategoryResponse(
    val code: Int,
    val `data`: List<Data>,
    val msg: String,
    val timestamp: Long
) {
    data class Data(
        val id: Int,
        val name: String,
        val subList: List<Sub>
    ) {
        data class Sub(
            val id: Int,
            val name: String
        )
    }
}
