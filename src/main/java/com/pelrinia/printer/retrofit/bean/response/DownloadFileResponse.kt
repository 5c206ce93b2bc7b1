/*
 * Models a download response that carries a body string inside Data.
 */
package com.pelrinia.printer.retrofit.bean.response

import com.brabenia.common.retrofit.base.BaseResponse

import com.google.gson.annotations.SerializedName

data class DownloadFileResponse(
    @SerializedName("data")
    val data: Data
) : BaseResponse() {
    /**
     * Gson fills body from the JSON key "body".
     */
    data class Data(
        @SerializedName("body")
        val body: String
    )
}
