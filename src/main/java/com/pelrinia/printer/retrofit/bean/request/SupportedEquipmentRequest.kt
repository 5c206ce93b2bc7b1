/*
 * Only versions is required; platform falls back to 1 when omitted.
 */
package com.pelrinia.printer.retrofit.bean.request

data class SupportedEquipmentRequest(
    val versions: String,
    val platform: Int = 1
)
