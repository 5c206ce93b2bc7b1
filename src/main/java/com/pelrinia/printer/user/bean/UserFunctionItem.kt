/*
 * One menu row; img, a resource id, also identifies the language row in UserFunctionAdapter.
 */
package com.pelrinia.printer.user.bean

data class UserFunctionItem(

    val img: Int,
    val describe: String,
)
