package listeners

import android.view.View
import com.pelrinia.printer.diy.adapter.NoteListAdapter

/**
 * A tap on a note's picture (kind 3): in select mode it checks or unchecks the note and reports the
 * new count, otherwise it opens the note.
 */
class ItemClickListener(
    private val adapter: NoteListAdapter,
    private val holder: NoteListAdapter.NoteHolder,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val items = adapter.items ?: return
        val note = items[position]
        if (!adapter.selectMode) {
            adapter.onNoteClick(note)
            return
        }
        note.isSelected = !note.isSelected
        holder.setChecked(note.isSelected)
        adapter.selectedCount += if (note.isSelected) 1 else -1
        adapter.onSelectionChanged(adapter.selectedCount, adapter.selectedCount == items.size)
    }
}
