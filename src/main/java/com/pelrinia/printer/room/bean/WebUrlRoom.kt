package com.pelrinia.printer.room.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table name defaults to the class name; id 0 gets assigned on insert.
 */
@Entity
class WebUrlRoom {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var url: String = ""
    var name: String = ""
}
