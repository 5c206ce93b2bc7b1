/*
 * Both fields have defaults, so a no-argument call yields platform 1 and the default productSn.
 */
package com.pelrinia.printer.retrofit.bean.request

data class PopupsRequestData(
    val platform: Int = 1,
    val productSn: String = "",
)
