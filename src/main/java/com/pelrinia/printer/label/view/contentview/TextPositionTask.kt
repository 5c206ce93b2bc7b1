/*
 * Posted for a text view once it has been measured. It moves the view to the attribute's stored
 * position, writes the view's measured size back into the attribute, and then records, selects and
 * registers the attribute in the given group. Both branches do the same work and differ only in
 * the order of the final calls.
 */
package com.pelrinia.printer.label.view.contentview

import android.widget.TextView
import app.util.MiscUtils
import app.viewattribute.ViewAttribute
import com.pelrinia.printer.label.view.LabelViewGroup

class TextPositionTask(
    private val textView: TextView,
    private val attribute: ViewAttribute,
    private val labelViewGroup: LabelViewGroup,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                textView.x = attribute.xPosition
                textView.y = attribute.yPosition
                // This reads measured sizes, so it only gives real values after a measure pass.
                // That is why the task is posted rather than run directly.
                attribute.height = textView.measuredHeight
                attribute.width = textView.measuredWidth

                // Only rotated views get an explicit pivot at their laid-out centre. For example,
                // a 120 by 40 view gets a pivot of (60, 20).
                if (textView.rotation != 0.0f) {
                    val width2 = textView.width.toFloat()
                    textView.pivotX = width2 / 2.0f
                    val height2 = textView.height.toFloat()
                    textView.pivotY = height2 / 2.0f
                }

                // Mode 0 selects and registers the view before the step is recorded. Other modes
                // record the step first, before isSelect is set true.
                LabelViewGroup.updateAttribute(labelViewGroup, attribute, 4)
                attribute.isSelect = true
                labelViewGroup.selectView(textView, attribute)
                labelViewGroup.record(attribute)
            }
            else -> {
                textView.x = attribute.xPosition
                textView.y = attribute.yPosition
                attribute.height = textView.measuredHeight
                attribute.width = textView.measuredWidth

                if (textView.rotation != 0.0f) {
                    val width2 = textView.width.toFloat()
                    textView.pivotX = width2 / 2.0f
                    val height2 = textView.height.toFloat()
                    textView.pivotY = height2 / 2.0f
                }

                // The attribute is recorded here with the size just taken from the view.
                LabelViewGroup.updateAttribute(labelViewGroup, attribute, 4)
                labelViewGroup.record(attribute)
                attribute.isSelect = true
                labelViewGroup.selectView(textView, attribute)
            }
        }
    }
}
