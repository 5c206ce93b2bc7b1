/*
 * One FAQ entry; its mutable isSelect decides whether FaqAdapter shows the answer.
 */
package com.pelrinia.printer.user.bean

data class FaqItem(

    val title: String,
    val content: String,
    var isSelect: Boolean
)
