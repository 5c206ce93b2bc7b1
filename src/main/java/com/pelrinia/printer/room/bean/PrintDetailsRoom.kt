/*
 * Room row for a printer's details, keyed by an id assigned on insert.
 */
package com.pelrinia.printer.room.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PrintDetailsRoom {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var nickName: String = ""
    var name: String = ""
    var mac: String = ""
    var sn: String = ""
    var firmwareVersion: String = ""
}
