/*
 * Serializable, open base for backend replies, holding a message, a status, a code and a name.
 * status and code stay at -1 until they are set.
 */
package com.pelrinia.printer.util.retrofit.base

import java.io.Serializable

/**
 * 后台请求接口返回基础对象
 */
open class BaseResponse : Serializable{

  var msg: String? = null
    get() = field
    set(value) {
        field = value
    }

  var status: Int = -1
    get() = field
    set(value) {
        field = value
    }

  var code: Int = -1
    get() = field
    set(value) {
        field = value
    }

  var responseName = ""
    get() = field
    set(value) {
        field = value
    }
}
