/*
 * Models a server reply carrying nested string lists with heading and fileName, wrapped in code,
 * msg and ok fields.
 */
package com.pelrinia.printer.retrofit.bean.response

data class ParseExcelResponse(
    val code: Int,
    val `data`: ExcelData,
    val dataType: Int,
    val msg: String,
    val ok: Boolean
) {
    data class ExcelData(
        val `data`: List<List<String>>,
        val heading: List<String>,
        val fileName: String
    )
}
