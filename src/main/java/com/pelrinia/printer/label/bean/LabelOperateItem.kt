/*
 * Holds an operation's id, image, name and flags; id is fixed and isLock defaults to false.
 */
package com.pelrinia.printer.label.bean

data class LabelOperateItem(
    val id: Int,
    var imgSrc: Int,
    var name: String,
    var isEnabled: Boolean,
    var isLock: Boolean = false
)
