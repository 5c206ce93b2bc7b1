package com.pelrinia.printer.label.view

import android.content.Context
import android.view.View

/**
 * The label editor's line view. For now only the default dash preset that ViewAttribute starts
 * from; the label editor adds its drawing and the other presets.
 */
class CustomLineView(context: Context) : View(context) {

    companion object {
        /** Solid line: no dash intervals. */
        @JvmField
        val d: List<Float> = emptyList()
    }
}
