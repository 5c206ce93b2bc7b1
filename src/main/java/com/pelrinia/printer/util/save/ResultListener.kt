package com.pelrinia.printer.util.save

/** Told whether a note save succeeded. */
fun interface ResultListener {
    fun onResult(result: Boolean)
}
