/*
 * Immutable data class pairing a decal group's numeric id with its name.
 */
package com.pelrinia.printer.diy.bean

data class DecalsGroup(
    val id: Int,
    val name: String
)
