/*
 * Holds two drawable resource IDs, a style image and a top image.
 */
package com.pelrinia.printer.material.bean

import androidx.annotation.DrawableRes

data class GraphicItem constructor(
    @DrawableRes
    val styleImg: Int,
    @DrawableRes
    val topImg: Int,
)
