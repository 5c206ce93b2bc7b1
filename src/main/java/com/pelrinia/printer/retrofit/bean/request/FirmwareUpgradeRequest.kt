/*
 * Groups equipment id, platform, versions string and serial number; every field is required.
 */
package com.pelrinia.printer.retrofit.bean.request

data class FirmwareUpgradeRequest(
    val equipmentId: Int,
    val platform: Int,
    val versions: String,
    val serialNumber: String
)
