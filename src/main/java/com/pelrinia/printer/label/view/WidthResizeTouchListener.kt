/*
 * Resizes only the width of a label element as a handle is dragged, in two near-identical modes.
 * ACTION_DOWN records the screen point, the stored width and the rotation. ACTION_MOVE projects
 * the total drag onto the element's rotated x axis, divides it by the group's scaleX, and clamps
 * it between the group's minSize and maxSize before writing it to the layout params and the
 * ViewAttribute. The two modes differ in rounding, in the height they pass to resizeView, and in
 * the code posted on ACTION_UP.
 */
package com.pelrinia.printer.label.view

import android.view.MotionEvent
import android.view.View
import util.KeyUtils
import app.viewattribute.ViewAttribute
import kotlin.math.cos
import kotlin.math.sin

class WidthResizeTouchListener(
    private val view: View,
    private val attribute: ViewAttribute,
    private val labelGroup: LabelViewGroup,
    private val mode: Int
) : View.OnTouchListener {

    private var downRawX = 0f
    private var downRawY = 0f
    private var startWidth = 0
    /**
     * Initialised from the rotation at construction, then replaced on each ACTION_DOWN.
     */
    private var startRotation = Math.toRadians(view.rotation.toDouble())

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        this.downRawX = event.rawX
                        this.downRawY = event.rawY
                        this.startWidth = attribute.width
                        this.startRotation = Math.toRadians(view.rotation.toDouble())
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - this.downRawX
                        val dy = event.rawY - this.downRawY
                        val scaleSign: Double = if (view.rotation.toInt() % 180 == 0) 1.0 else -1.0
                        // Same projection as the other mode: at 0° this is dx divided by the
                        // group's scaleX.
                        val deltaX = ((cos(startRotation) * dx - sin(startRotation) * dy) / labelGroup.scaleX) * scaleSign
                        // Mode 0 truncates after adding. A start of 100 with deltaX -2.7 gives 97
                        // here, while the other mode gives 98.
                        val newWidth = KeyUtils.clamp((startWidth + deltaX).toInt(), labelGroup.minSize, labelGroup.maxSize)
                        view.layoutParams.width = newWidth
                        attribute.width = newWidth
                        LabelViewGroup.resizeView(view, attribute, newWidth, view.measuredHeight)
                        view.requestLayout()
                        labelGroup.refreshLayout()
                    }

                    MotionEvent.ACTION_UP -> {
                        view.post(LabelActionRunnable(labelGroup, 7))
                        LabelViewGroup.updateAttribute(labelGroup, attribute, 1)
                    }
                }
            }

            else -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        this.downRawX = event.rawX
                        this.downRawY = event.rawY
                        this.startWidth = attribute.width
                        this.startRotation = Math.toRadians(view.rotation.toDouble())
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - this.downRawX
                        val dy = event.rawY - this.downRawY
                        val scaleSign = if (view.rotation.toInt() % 180 == 0) 1 else -1
                        val deltaX = ((cos(startRotation) * dx - sin(startRotation) * dy) / labelGroup.scaleX).toDouble() * scaleSign
                        // The delta is truncated first, so 100 plus -2.7 becomes 100 + (-2) = 98.
                        val newWidth = KeyUtils.clamp(startWidth + deltaX.toInt(), labelGroup.minSize, labelGroup.maxSize)
                        view.layoutParams.width = newWidth
                        attribute.width = newWidth
                        // Passes the requested layout height, which can be a MATCH_PARENT or
                        // WRAP_CONTENT constant rather than pixels, unlike the measuredHeight used
                        // in mode 0.
                        LabelViewGroup.resizeView(view, attribute, newWidth, view.layoutParams.height)
                        view.requestLayout()
                        labelGroup.refreshLayout()
                    }

                    MotionEvent.ACTION_UP -> {
                        // Posting defers the action until after this handler and updateAttribute
                        // have run.
                        view.post(LabelActionRunnable(labelGroup, 10))
                        LabelViewGroup.updateAttribute(labelGroup, attribute, 1)
                    }
                }
            }
        }
        return true
    }
}
