package com.pelrinia.printer.diy.bean

/**
 * 自动关机
 */
data class ShutdownItem(
    val time: String,
    val value: Int ,
    var isSelect: Boolean = false
)
