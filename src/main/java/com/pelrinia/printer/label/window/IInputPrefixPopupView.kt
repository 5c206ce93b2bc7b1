package com.pelrinia.printer.label.window

/** Prefix popup result: the confirmed prefix (may be empty). */
interface IInputPrefixPopupView {
    fun onConfirm(content: String)
}
