/*
 * Holds a response whose data is a mutable list of equipment, each with id, image, name and series
 * fields.
 */
package com.pelrinia.printer.retrofit.bean.response

data class EquipmentResponse(
    val code: Int,
    val data: MutableList<Equipment>,
    val dataType: Int,
    val level: String,
    val msg: String
) {
    /**
     * isSelect is the only var, so selection can change in place.
     */
    data class Equipment(
        val equipmentId: Int,
        val equipmentImgUrl: String,
        val equipmentName: String,
        val series: String,
        val seriesName: String,
        var isSelect: Boolean
    )
}
