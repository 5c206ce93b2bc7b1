/*
 * Request whose platform defaults to 1 and productSn to empty.
 */
package com.pelrinia.printer.retrofit.bean.request

data class BannerRequest(val platform: Int = 1, val productSn: String = "")
