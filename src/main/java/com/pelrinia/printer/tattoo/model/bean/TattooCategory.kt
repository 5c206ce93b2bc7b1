/*
 * Holds one category's name as a mutable value with data-class equality.
 */
package com.pelrinia.printer.tattoo.model.bean

data class TattooCategory(
	var name: String
)
