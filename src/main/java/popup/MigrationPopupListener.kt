package popup

import com.pelrinia.printer.diy.bean.RecordMigrationHelper
import com.pelrinia.printer.diy.ui.NoteListActivity
import com.pelrinia.printer.diy.ui.NoteListItemAdapter
import com.pelrinia.printer.room.bean.NoteRoom
import com.pelrinia.printer.util.ConfirmCallback

/** Confirms opening a note whose old records would lose content; cancel leaves the list as is. */
class MigrationPopupListener(
    private val adapter: NoteListItemAdapter,
    private val room: NoteRoom,
    private val result: RecordMigrationHelper.GetRecordContentResult,
) : ConfirmCallback {
    override fun confirm() {
        NoteListActivity.migrateAndOpen(adapter.activity, room, result)
    }

    override fun cancel() {}
}
