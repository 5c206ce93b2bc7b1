/*
 * Requests one numbered page of 50 records unless pageSize is given, with optional filters.
 */
package com.pelrinia.printer.retrofit.bean.request

data class CategoryPageRequest(
    val pageNum: Int,
    val categoryId: Int? = null,
    val width: Double? = null,
    val height: Double? = null,
    val userId: Int? = null,
    val searchCount: Boolean = true,
    val pageSize: Int = 50
)
