/*
 * Immutable time label with a selection flag; equality compares both fields.
 */
package com.pelrinia.printer.diy.bean

data class ShutdownTimeItem(
        val time: String,
        val isSelect: Boolean
)
