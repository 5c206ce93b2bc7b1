/*
 * Serializable base for response entities, with status and code defaulting to -1.
 */
package com.brabenia.common.retrofit.base

import java.io.Serializable

/**
 * 基类网络请求响应的实体类
 */
open class BaseResponse : Serializable {
    var status: Int = -1 //状态码

    var msg: String? = null //服务器对应的提示

    var code: Int = -1

    var responseName = ""


}
