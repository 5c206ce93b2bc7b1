package com.pelrinia.printer.diy.bean

import java.io.Serializable

/** A printer found by the scan (or the connected one), as the device list and the details screen show it. */
data class DeviceItem(
    var name: String = "",
    var mac: String = "",
    var id: Long = 0L,
    var version: String = "",
    var imgUrl: String = ""
) : Serializable
