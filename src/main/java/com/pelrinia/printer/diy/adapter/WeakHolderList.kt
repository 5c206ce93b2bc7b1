package com.pelrinia.printer.diy.adapter

/** The weak references to the holders NoteListAdapter has created. */
class WeakHolderList {
    @JvmField
    val holders = ArrayList<Any>()
}
