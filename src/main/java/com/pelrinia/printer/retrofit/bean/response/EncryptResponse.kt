/*
 * Models an encryption response in which data is a bare string, not a nested record.
 */
package com.pelrinia.printer.retrofit.bean.response

data class EncryptResponse(
    val code: Int,
    val data: String,
    val dataType: Int,
    val level: Any,
    val msg: String,
    val ok: Boolean
)
