package com.pelrinia.printer.retrofit.bean.response

import com.brabenia.common.retrofit.base.BaseResponse

import r0.b

/**
 * Other response fields come from BaseResponse; this class adds only data.
 */
data class DownloadFileResponse(
    @b("data")
    val data: Data
) : BaseResponse() {
    data class Data(
        @b("body")
        val body: String
    )
}
