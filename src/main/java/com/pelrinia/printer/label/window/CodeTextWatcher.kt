package com.pelrinia.printer.label.window

import android.text.Editable
import android.text.TextWatcher

/** Barcodes encode printable ASCII only: any other character typed into the code input is removed. */
class CodeTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        for (i in s.length - 1 downTo 0) {
            if (i < s.length && (s[i] < ' ' || s[i] > '~')) s.delete(i, i + 1)
        }
    }
}
