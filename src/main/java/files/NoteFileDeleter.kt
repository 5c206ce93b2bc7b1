package files

import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.MiscUtils
import java.io.File

/** Deletes the files NodeSaver writes for a note: its note.json and its preview. */
object NoteFileDeleter {

    @JvmStatic
    fun delete(noteId: Long) {
        MiscUtils.getNoteJsonFile(noteId).delete()
        File(MiscUtils.getNotePreviewPath(noteId)).delete()
    }

    /** Whether the database holds a table of this name. */
    @JvmStatic
    fun tableExists(db: SupportSQLiteDatabase, name: String): Boolean {
        db.query("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf<Any>(name)).use {
            return it.moveToFirst() && it.getInt(0) > 0
        }
    }
}
