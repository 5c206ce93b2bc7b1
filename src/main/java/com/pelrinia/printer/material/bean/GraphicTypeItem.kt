/*
 * Pairs a type name with its subtype names; @Keep shields it from shrinking.
 */
package com.pelrinia.printer.material.bean

import androidx.annotation.Keep

@Keep
data class GraphicTypeItem(
    val typeName: String,
    val subtype: List<String>
)
