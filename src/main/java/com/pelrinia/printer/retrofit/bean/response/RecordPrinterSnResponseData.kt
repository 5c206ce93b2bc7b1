/*
 * Models a reply whose data is a plain string, alongside level and status fields.
 */
package com.pelrinia.printer.retrofit.bean.response

data class RecordPrinterSnResponseData(
    val code: Int,
    val level: String,
    val msg: String,
    val ok: Boolean,
    val data: String,
    val dataType: Int
)
