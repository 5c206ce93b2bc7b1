package com.pelrinia.printer.diy.bean

/**
 * 模板的基本实体类
 */
data class TemplateItem( //第一个数据表示风格图片, 第二个表示图片标识
        val styleImg: Int,
        val topImg: Int

)
