/*
 * Bundles a label template's name, dimensions, layout elements and settings into one request
 * object.
 */
package com.pelrinia.printer.retrofit.bean.request

import com.pelrinia.printer.label.bean.PrintTemplateBean
import java.util.UUID

/**
 * Each instance draws a fresh random appUuid unless one is passed; templateId and imgUrl are var,
 * so they can change after construction.
 */
data class AddTemplatesRequest(
    val templateName: String,
    var templateId: Long? = null,
    val width: Int? = null,
    val height: Int? = null,
    var imgUrl: String? = null,
    val version: Int? = null,
    val paperType: Int? = null,
    val rotation: Int? = null,
    val elements: List<PrintTemplateBean.OneElement>? = null,
    val categoryId: Int? = null,
    val deviceType: Int? = null,
    val excelUrl: String? = null,//选填
    val flagMode: Boolean? = null,
    val userId: Int? = null,
    val appUuid  : String? = UUID.randomUUID().toString(),

    val labelShape: Int = 0,
    val diameter: Int = 0
)
