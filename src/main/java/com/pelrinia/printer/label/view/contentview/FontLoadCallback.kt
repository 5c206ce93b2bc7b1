/*
 * Progress callback for a font file. At 100 or more, it builds a Typeface from the file and queues
 * it, with the attribute's current text style, for the TextView.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Typeface
import android.widget.TextView
import app.viewattribute.ViewAttribute
import com.pelrinia.printer.util.UiUtils
import java.io.File
import kotlin.jvm.internal.Lambda

internal class FontLoadCallback(
    private val textContentHelper: TextContentHelper,
    private val textView: TextView,
    private val file: File,
    private val attribute: ViewAttribute
) : Lambda<Unit>(1), (Float) -> Unit {

    override fun invoke(progress: Float) {
        // Apply the font once its download has completed.
        if (progress >= 100.0f) {
            // The Typeface is built on the calling thread; only applying it to the TextView is
            // moved to the UI thread.
            val typeface = Typeface.createFromFile(this.file)
            val textStyle = this.attribute.textStyle
            UiUtils.runOnUiThread(TypefaceApplyAction(this.textView, typeface, textStyle))
        }
    }
}
