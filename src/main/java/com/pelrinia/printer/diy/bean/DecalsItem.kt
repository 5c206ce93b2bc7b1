/*
 * Immutable data class pairing a decal's numeric id with its url string.
 */
package com.pelrinia.printer.diy.bean

data class DecalsItem(
    val id: Int,
    val url: String
)
