package com.pelrinia.printer.document.bean

/**
 * 文档文件Item
 */
data class DocFileItem(
    val type: Int,
    val uri: String,
    val name: String,
    val createTimeMillis: String,
    val size: String,
    var isManage: Boolean,
    var isSelect: Boolean = false
)
