package com.pelrinia.printer.print.bean

import android.graphics.Bitmap

/** One entry of a filter list: its shown name, the filter id, whether it is chosen, and a preview. */
class FiltersItem @JvmOverloads constructor(
    var name: String,
    var filterId: Int,
    var isSelect: Boolean = false,
    var bitmap: Bitmap? = null
)
