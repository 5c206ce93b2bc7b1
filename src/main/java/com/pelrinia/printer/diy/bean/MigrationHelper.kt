package com.pelrinia.printer.diy.bean

import app.util.MiscUtils
import com.brabenia.common.util.AppUtil
import java.io.File

/** Moves what an old Record row kept outside the database into the layout of the note it becomes. */
object MigrationHelper {

    /** Copies the record's preview picture to the note's preview path; a missing path is skipped. */
    @JvmStatic
    fun savePreview(noteId: Long, previewPath: String?) {
        if (previewPath.isNullOrEmpty()) return
        AppUtil.copyFile(File(previewPath), File(MiscUtils.getNotePreviewPath(noteId)))
    }
}
