/*
 * Models a software version response: status code, message, ok flag and data type around one
 * version record, which may be null.
 */
package com.pelrinia.printer.retrofit.bean.response

//software	软件版本

data class SoftwareResponse (
    val code: Int,
    val data: SoftwareData?,
    val dataType: Int,
    val msg: String,
    val ok: Boolean
){
    /**
     * Within a record, content is the only field that may be null.
     */
    data class SoftwareData (
        val channel: String,
        val content: String?,
        val createTime: String,
        val forceFlag: Boolean,
        val newest: Boolean,
        val platform: Int,
        val softwareId: Int,
        val title: String,
        val updateTime: String,
        val url: String,
        val version: String
    )
}
