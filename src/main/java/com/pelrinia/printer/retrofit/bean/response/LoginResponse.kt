package com.pelrinia.printer.retrofit.bean.response

/** 登录返回信息 */
data class LoginResponse (
        val employeeId: Int,
        val token: String
)
