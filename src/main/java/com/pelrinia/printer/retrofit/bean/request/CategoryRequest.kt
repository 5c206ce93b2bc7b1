/*
 * Holds optional category filters; each of the three fields defaults to null when omitted.
 */
package com.pelrinia.printer.retrofit.bean.request

data class CategoryRequest(
    val parentId: Int? = null,
    val categoryType: Int? = null,
    val equipmentId: Int? = null,
)
