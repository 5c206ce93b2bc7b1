/*
 * Models a size list response: status code, message and data type around a list of width and
 * height entries.
 */
package com.pelrinia.printer.retrofit.bean.response

//size	尺寸
data class SizeResponse (
    val code: Int,
    val data: List<SizeData>,
    val dataType: Int,
    val msg: String
){
    /**
     * Only isSelect is mutable and starts false, so an entry can be marked selected in place.
     */
    data class SizeData (
        val height: Int,
        val width: Int,
        var isSelect:Boolean =false
    )
}
