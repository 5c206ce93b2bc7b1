package files

import app.util.MiscUtils
import java.io.File

/** Deletes the files NodeSaver writes for a note: its note.json and its preview. */
object NoteFileDeleter {

    @JvmStatic
    fun delete(noteId: Long) {
        MiscUtils.getNoteJsonFile(noteId).delete()
        File(MiscUtils.getNotePreviewPath(noteId)).delete()
    }
}
