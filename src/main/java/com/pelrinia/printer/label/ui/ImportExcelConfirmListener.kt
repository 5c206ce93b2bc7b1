/*
 * On confirming deletion in the import list, deletes each selected item through the repository and
 * then removes those items from the adapter. Removal happens in a second pass, so dataList is not
 * changed while forEach is still walking it. Afterwards the delete button is shown disabled and
 * the whole adapter is refreshed. cancel does nothing.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R
import com.pelrinia.printer.room.bean.DocFileRoom
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.util.ConfirmCallback

class ImportExcelConfirmListener(private val fragment: ImportExcelFragment):ConfirmCallback {
    override fun cancel() {

    }

    override fun confirm() {
        val selectedItems = mutableListOf<DocFileItem>()
        fragment.docFileAdapter.dataList.forEach {
            if (it.isSelect) {
                // Builds a DocFileRoom from the item's fields to describe the record to delete.
                val docRoom = DocFileRoom()
                docRoom.type = it.type
                docRoom.uri = it.uri
                docRoom.name = it.name
                docRoom.createTimeMillis = it.createTimeMillis
                docRoom.size = it.size
                val id = it.type
                fragment.repository.deleteDocFile(id,docRoom)
                selectedItems.add(it)
            }
        }
        selectedItems.forEach {
            fragment.docFileAdapter.dataList.remove(it)
        }
        // Once the list is empty, the empty view is shown and the list, button and hint are hidden.
        if (fragment.docFileAdapter.dataList.size == 0) {
            fragment.states.titleText.set(fragment.getString(R.string.select_all))
            fragment.states.subText.set(fragment.getString(R.string.delete))
            fragment.states.showList.set(false)
            fragment.states.showEmpty.set(true)
            fragment.states.showButton.set(false)
            fragment.states.showHint.set(false)
        }
        // These lines run even when items remain, because every selected item has just been
        // removed.
        fragment.states.iconRes.set(R.drawable.bg_delete_disabled)
        fragment.states.buttonText.set(fragment.getString(R.string.delete))
        fragment.docFileAdapter.notifyDataSetChanged()
    }
}
