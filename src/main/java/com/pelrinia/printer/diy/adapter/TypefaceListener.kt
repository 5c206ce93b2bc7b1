package com.pelrinia.printer.diy.adapter

import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

/** Told the font chosen in a TypefaceAdapter. */
interface TypefaceListener {
    fun onSelected(bean: CategoryPageResponse.Data.CategoryPageBean)
}
