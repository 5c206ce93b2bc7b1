package com.pelrinia.printer.label.window

import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.brabenia.common.util.AppUtil

/** Keeps the input at most [max] characters long and shows [hint] when more is typed. */
class MaxLengthHintFilter(private val hint: String, private val max: Int) : InputFilter.LengthFilter(max) {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = super.filter(source, start, end, dest, dstart, dend)
        if (result != null && hint.isNotEmpty()) {
            AppUtil.textView.text = hint
            AppUtil.toast.duration = Toast.LENGTH_SHORT
            AppUtil.toast.show()
        }
        return result
    }
}
