package com.pelrinia.printer.flour.dialog

import android.widget.NumberPicker

/** Shows a page number of the custom range pickers (mode 0 the first page, 1 the last). */
class PageNumberFormatter(private val mode: Int) : NumberPicker.Formatter {
    override fun format(value: Int): String = value.toString()
}
