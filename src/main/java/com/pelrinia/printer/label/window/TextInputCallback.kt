package com.pelrinia.printer.label.window

/** Text popup results: each edit of the text and the confirmed text. */
interface TextInputCallback {
    fun inputText(content: String)

    fun onConfirm(content: String)
}
