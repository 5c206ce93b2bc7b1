/*
 * Room row for a saved label layout. Room does not store a ViewAttribute list directly, so it can
 * persist it only through a type converter.
 */
package com.pelrinia.printer.room.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelrinia.printer.label.bean.ViewAttribute

@Entity
class ViewAttributeRoom {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var isHorizontal: Boolean = false
    var paperType: Int = 0
    var saveName: String = ""
    var createTime: String = ""
    var specification: String = ""
    var filePath: String = ""
    var list: List<ViewAttribute> = listOf()
    var printTemplate: String = ""
}
