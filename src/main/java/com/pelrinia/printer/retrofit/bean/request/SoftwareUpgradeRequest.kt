/*
 * Version and channel are required; platform defaults to 1 unless given.
 */
package com.pelrinia.printer.retrofit.bean.request

data class SoftwareUpgradeRequest(
    val version: String,
    val channel: String,
    val platform: Int = 1
)
