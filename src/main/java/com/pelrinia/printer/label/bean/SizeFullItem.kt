/*
 * Three mutable Strings: pagerName, labelName and a pagerSize in text form.
 */
package com.pelrinia.printer.label.bean

data class SizeFullItem(
    var pagerName: String,
    var labelName: String,
    var pagerSize: String
)
