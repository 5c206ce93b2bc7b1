package com.pelrinia.printer.scan.bean

/** A scanned page in a group's list; [isSelect] marks it in manage mode. */
data class ScanFileItem(val id: Int, val filePath: String, var isSelect: Boolean = false)
