package app.listeners

import com.pelrinia.printer.label.bean.LabelElementItem

/** A tap on an element of the label editor's add-element banner. */
interface ItemClickCallback {
    fun onItemClick(item: LabelElementItem, position: Int)
}
