/*
 * Generic upload response envelope whose payload type the caller picks; Data lists one stored
 * file's id, key, name, size, type and URL.
 */
package com.pelrinia.printer.retrofit.bean.response

/**
 * 上传文件响应
 */
data class UploadFileResponse<T>(
    val code: Int,
    val data: T,
    val dataType: Int,
    val level: String?,
    val msg: String,
    val ok: Boolean
) {

    data class Data(
        val fileId: Int,
        val fileKey: String,
        val fileName: String,
        val fileSize: Int,
        val fileType: String,
        val fileUrl: String,
        val findFileKey: String?
    )

}
