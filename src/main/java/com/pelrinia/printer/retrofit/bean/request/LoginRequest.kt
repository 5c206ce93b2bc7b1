/*
 * Collects captcha code and uuid, login name, password, loginDevice and deviceId; all six fields
 * are required, and the class extends MiscUtils.
 */
package com.pelrinia.printer.retrofit.bean.request

import app.util.MiscUtils

data class LoginRequest(
    val captchaCode: String,
    val captchaUuid: String,
    val loginName: String,
    val password: String,
    val loginDevice: Int,
    val deviceId: String,
) : MiscUtils()
