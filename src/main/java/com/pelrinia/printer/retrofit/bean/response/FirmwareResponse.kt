/*
 * Holds a decoded firmware-upgrade reply, where status fields wrap a single FirmwareUpgradeData
 * record describing one firmware build.
 */
package com.pelrinia.printer.retrofit.bean.response

data class FirmwareResponse(
    val code: Int,
    val `data`: FirmwareUpgradeData,
    val dataType: Int,
    val level: String,
    val msg: String,
    val ok: Boolean
) {
    /**
     * Only changelog is typed nullable, so callers must handle it being null.
     */
    data class FirmwareUpgradeData(
        val changelog: String? ,
        val createTime: String,
        val equipmentId: Int,
        val firmwareId: Int,
        val firmwareUrl: String,
        val newestFlag: Boolean,
        val platform: Int,
        val shelvesFlag: Boolean,
        val updateTime: String,
        val versions: String
    )
}
