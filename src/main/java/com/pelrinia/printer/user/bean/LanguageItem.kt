/*
 * One language row: a display name, a mutable selection flag and a mutable abbreviation.
 */
package com.pelrinia.printer.user.bean

data class LanguageItem(

    val name: String,
    var isSelect: Boolean,
    var abbreviation: String
)
