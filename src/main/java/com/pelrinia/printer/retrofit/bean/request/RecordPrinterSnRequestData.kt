/*
 * Carries one required product serial string, with no default value.
 */
package com.pelrinia.printer.retrofit.bean.request

data class RecordPrinterSnRequestData(
    val productSn: String
)
