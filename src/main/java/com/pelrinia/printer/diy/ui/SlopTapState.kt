package com.pelrinia.printer.diy.ui

import android.text.Editable
import android.text.TextWatcher

/** The little-text screen's text watcher: keeps the typed text in the screen's state. */
class SlopTapState(private val states: LittleTextFragment.LittleTextStates) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        if (states.textStr.get() != text) states.textStr.set(text)
    }
}
