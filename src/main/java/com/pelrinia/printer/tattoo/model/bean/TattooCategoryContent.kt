/*
 * Wraps one mutable content string; equality and hashing compare only it.
 */
package com.pelrinia.printer.tattoo.model.bean

data class TattooCategoryContent(
	var content: String
)
