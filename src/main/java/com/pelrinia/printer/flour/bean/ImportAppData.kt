/*
 * Holds one app entry; package and activity names default empty, selection defaults false.
 */
package com.pelrinia.printer.flour.bean

data class ImportAppData(
    var icon: Int,
    var title: String,
    var type: Int,
    var packageName: String = "",
    var activityName: String = "",
    val isSelected: Boolean = false
)
