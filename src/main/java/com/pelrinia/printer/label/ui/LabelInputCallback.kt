/*
 * Applies finished label input once lineCount drops below 1, branching on the label view's
 * viewType. For type 0 it stores the typed text in the selected attribute and resizes it from the
 * measured bounds. It then records a clone and re-applies the attribute. For type 2 it passes the
 * selected attribute to LabelViewGroup.updateAttribute with code 11.
 */
package com.pelrinia.printer.label.ui

import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.label.view.LabelViewGroup
import app.util.MiscUtils

internal class LabelInputCallback(private val activity: LabelActivity) : (Int) -> Unit {

    override fun invoke(lineCount: Int) {
        if (lineCount < 1) {
            val labelView = activity.mLabelView
            when (labelView.viewType?.toInt()) {
                0 -> {
                    val inputText = activity.mStates.textContent.get() ?: ""
                    val labelView1 = activity.mLabelView
                    // Empty input returns here, leaving the selected attribute's text unchanged.
                    if (inputText.isEmpty()) return

                    LabelViewGroup.selectedAttribute?.let { attribute ->
                        attribute.text = inputText
                        val pair = labelView1.measureBounds(attribute)
                        // An empty bounds result is logged and the attribute's size is left as it
                        // was.
                        if (pair.isEmpty()) {
                            AppUtil.logErrorWithTag("LabelViewGroup", "inputText viewBounds is empty")
                            return
                        }
                        val lx = pair[0].toFloat()
                        val ty = pair[1].toFloat()
                        val rx = pair[2].toFloat()
                        val by = pair[3].toFloat()
                        // Bounds are left, top, right, bottom: [10, 20, 110, 50] gives width 100
                        // and height 30.
                        attribute.width = (rx - lx).toInt()
                        attribute.height = (by - ty).toInt()
                        // The clone is added to the view's attributes before applyAttribute runs
                        // on the original.
                        labelView1.attributes.add(MiscUtils.cloneAttribute(attribute))
                        MiscUtils.applyAttribute(attribute)
                        labelView1.refreshLayout()
                    }
                }
                2 -> {
                    // Fails early if the date content view is not initialised yet
                    activity.mDateContentView
                    LabelViewGroup.selectedAttribute?.let { attribute ->
                        LabelViewGroup.updateAttribute(
                            LabelViewGroup.groupRef?.get() ?: return,
                            attribute,
                            11
                        )
                    }
                }
            }
        }
    }
}
