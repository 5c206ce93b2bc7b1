/*
 * Builds a new FormatAdapter with the item_format row layout from the popup's context on every
 * call; no adapter is cached here.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.FormatAdapter

/**
 * Lazily supplies the format list adapter of a [FormatPopup].
 */
internal class FormatPopupFormatAdapterLambda : () -> FormatAdapter {
    private val formatPopup: FormatPopup

    constructor(formatPopup: FormatPopup) {
        this.formatPopup = formatPopup
    }

    override fun invoke(): FormatAdapter {
        val contextRef: Context = formatPopup.context
        return FormatAdapter(contextRef, R.layout.item_format)
    }
}
