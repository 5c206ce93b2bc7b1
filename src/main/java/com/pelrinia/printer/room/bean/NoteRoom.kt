/*
 * Room row in the Note table, marked draft or history by type using the companion constants, with
 * creation and update times in renamed columns.
 */
package com.pelrinia.printer.room.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "Note")
class NoteRoom(
    var type: Int,   //草稿或历史记录
    var width: Float //判断纸张宽度
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    @ColumnInfo(name = "create_timemillis")
    var createTimeMillis: Long = System.currentTimeMillis()
    @ColumnInfo(name = "update_timemillis")
    var updateTimeMillis: Long = createTimeMillis
    /**
     * Not persisted, so a loaded note always starts unselected.
     */
    @Ignore
    var isSelected: Boolean = false

    companion object {
        const val TYPE_DRAFT = 0
        const val TYPE_HISTORY = 1
    }
}
