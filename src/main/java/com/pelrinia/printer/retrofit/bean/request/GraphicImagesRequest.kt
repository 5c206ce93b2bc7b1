/*
 * Carries a single required category id and extends MiscUtils.
 */
package com.pelrinia.printer.retrofit.bean.request

import app.util.MiscUtils

data class GraphicImagesRequest(
    val categoryId: Int
) : MiscUtils()
