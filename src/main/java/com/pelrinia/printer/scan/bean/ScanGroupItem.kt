package com.pelrinia.printer.scan.bean

/** A group of scanned pages as listed in the group pickers; [isSelect] marks the chosen one. */
data class ScanGroupItem(var name: String, var isSelect: Boolean = false)
