package com.pelrinia.printer.print.manager

import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse

/** What the app upgrade check found: [data] is the server's newest version, null on failure. */
interface SoftwareUpgradeListener {
    fun onSoftwareUpgrade(hasUpgrade: Boolean, data: SoftwareResponse.SoftwareData?)
}
