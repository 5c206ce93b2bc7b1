/*
 * Holds a response listing equipment by id, name, series and image URL.
 */
package com.pelrinia.printer.retrofit.bean.response

data class FirmwareDataResponse(
    val code: Int,
    val data: List<FirmwareData>,
    val dataType: Int,
    val level: String,
    val msg: String,
    val ok: Boolean
) {
    /**
     * All fields are val and data is a read-only List, so entries keep no selection state.
     */
    data class FirmwareData(
        val equipmentId: Int,
        val equipmentName: String,
        val series: String,
        val seriesName: String,
        val equipmentImgUrl: String
    )
}
