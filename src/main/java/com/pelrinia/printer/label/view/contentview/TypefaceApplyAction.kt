/*
 * Sets a fixed typeface and style on one TextView when invoked; FontLoadCallback queues it through
 * UiUtils.runOnUiThread.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Typeface
import android.widget.TextView
import kotlin.jvm.internal.Lambda

internal class TypefaceApplyAction(
    private val textView: TextView,
    private val typeface: Typeface,
    private val textStyle: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        this.textView.setTypeface(this.typeface, this.textStyle)
    }
}
