/*
 * Pairs a bitmap with a mutable selection flag for one print.
 */
package com.pelrinia.printer.tattoo.model.bean

import android.graphics.Bitmap

data class TattooPrint (
	var bitmap: Bitmap,
	var isSelect: Boolean
)
