/*
 * Room row for a scanned file: path, name and creation time, plus the curve path, brightness and
 * contrast saved with it.
 */
package com.pelrinia.printer.room.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ScanFileRoom {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var model: String = ""
    var filePath: String = ""
    var fileName: String = ""
    var createTimeMillis: Long = 0
    var curvePath: String = ""
    var brightness: Int = 0
    var contrast: Int = 0
}
