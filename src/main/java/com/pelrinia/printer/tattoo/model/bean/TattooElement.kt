/*
 * Describes one placed image: its source path plus mutable placement, rotation, flip, crop and
 * filter values, compared field by field.
 */
package com.pelrinia.printer.tattoo.model.bean

import android.graphics.RectF

data class TattooElement(
	val path: String,
	var left: Float = 0f,
	var top: Float = 0f,
	var width: Float = 0f,
	var height: Float = 0f,
	var degrees: Float = 0f,
	var isFlipX: Boolean = false,
	var isFlipY: Boolean = false,
	var cropRect: RectF = RectF(0f, 0f, 1f, 1f),
	var filterId: Int = 0,
	var brightness: Int = 0,
	var contrast: Int = 0
) {
	// Requires the exact same class; floats are compared by their numeric value
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as TattooElement

		if (path != other.path) return false
		// Kotlin compares statically typed floats by IEEE rules: 0f equals -0f and NaN never
		// matches, so only the identity check above lets a NaN element equal itself.
		if (left != other.left) return false
		if (top != other.top) return false
		if (width != other.width) return false
		if (height != other.height) return false
		if (degrees != other.degrees) return false
		if (isFlipX != other.isFlipX) return false
		if (isFlipY != other.isFlipY) return false
		// RectF equality compares the four edges, not the instance.
		if (cropRect != other.cropRect) return false
		if (filterId != other.filterId) return false
		if (brightness != other.brightness) return false
		if (contrast != other.contrast) return false

		return true
	}
}
