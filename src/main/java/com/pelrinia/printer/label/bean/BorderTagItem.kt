/*
 * Data class pairing a mutable name String with an Int id.
 */
package com.pelrinia.printer.label.bean

data class BorderTagItem(
    var name: String,
    var id: Int
)
