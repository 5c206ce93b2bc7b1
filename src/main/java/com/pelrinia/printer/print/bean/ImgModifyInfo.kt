package com.pelrinia.printer.print.bean

/** The edits made to one puzzle piece: its filter, brightness, contrast and flips. */
class ImgModifyInfo(
    var filterId: Int = 0,
    var brightness: Int = 0,
    var contrast: Int = 0,
    var isFlipVertically: Boolean = false,
    var isFlipHorizontally: Boolean = false
)
