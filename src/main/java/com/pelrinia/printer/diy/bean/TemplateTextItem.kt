package com.pelrinia.printer.diy.bean

/**
 * 模板里面数据类型
 */
data class TemplateTextItem(
        var text: String,
        var lineStyle: Int,
        var imgIcon: String,
        var isSelect: Boolean = false
)
