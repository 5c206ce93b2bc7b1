/*
 * Models a captcha response: status fields around a nested Data record.
 */
package com.pelrinia.printer.retrofit.bean.response

data class CaptchaResponse(
    val code: Int,
    val data: Data,
    val dataType: Int,
    val level: Any,
    val msg: String,
    val ok: Boolean
) {
    /**
     * The image arrives as Base64 text, and expireSeconds gives its lifetime.
     */
    data class Data(
        val captchaBase64Image: String,
        val captchaText: String,
        val captchaUuid: String,
        val expireSeconds: Int
    )
}
