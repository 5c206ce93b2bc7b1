package com.pelrinia.printer.diy.bean

/**
 * 列表项的实体
 */
data class PrintDetailsItem(

        val name: String,
        var content:  String,

        var powerOffTime: Int=0, //关机时间

        val moreIconVisible: Boolean = false

)
