/*
 * Room row for a document file. With id 0 Room assigns the key on insert, and time and size are
 * stored as text.
 */
package com.pelrinia.printer.room.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DocFileRoom {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var type: Int = 0
    var model: String = ""
    var uri: String = ""
    var name: String = ""
    var createTimeMillis: String = ""
    var size: String = ""
}
