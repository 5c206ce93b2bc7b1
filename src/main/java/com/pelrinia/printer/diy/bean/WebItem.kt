package com.pelrinia.printer.diy.bean

/**
 * 网址列表的实体类
 */
data class WebItem(
        val img: String,
        val name: String,
        val url: String,
        var isManage: Boolean = false,
        var isAdd: Boolean = false
)
