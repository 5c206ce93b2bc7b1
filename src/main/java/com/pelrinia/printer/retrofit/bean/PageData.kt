/*
 * Holds one page of typed records with its paging and count figures.
 */
package com.pelrinia.printer.retrofit.bean

data class PageData<out T>(
    val current: Int,
    val pages: Int,
    val records: List<T>,
    val size: Int,
    val total: Int
)
