/*
 * Resizes a label element by dragging, in one of two fixed modes chosen by which public
 * constructor is used: (view, attribute, group) gives mode 1 and (attribute, group, view) gives
 * mode 0. In both modes, ACTION_DOWN records the screen point, the stored size and the rotation.
 * ACTION_MOVE rotates the total drag into the element's frame, divides it by the group's scaleX,
 * clamps it, and writes it to the layout params and the ViewAttribute before the group lays out
 * again. ACTION_UP posts a LabelActionRunnable and calls updateAttribute, with codes that differ
 * by mode.
 */
package com.pelrinia.printer.label.view

import android.view.MotionEvent
import android.view.View
import util.KeyUtils
import app.viewattribute.ViewAttribute
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

// Mode 0 resizes the width only; any other mode resizes width and height.
class LabelResizeTouchListener private constructor(
    private val mode: Int,
    private val view: View,
    private val attribute: ViewAttribute,
    private val labelGroup: LabelViewGroup
) : View.OnTouchListener {

    private var downRawX = 0f
    private var downRawY = 0f
    private var startSize = 0
    private var startHeight = 0
    /**
     * Both public constructors set this, and every ACTION_DOWN sets it again, so each move uses
     * the rotation at touch start.
     */
    private var startRotation = 0.0

    constructor(view: View, attribute: ViewAttribute, labelGroup: LabelViewGroup) : this(1, view, attribute, labelGroup) {
        this.startRotation = Math.toRadians(view.rotation.toDouble())
    }

    constructor(attribute: ViewAttribute, labelGroup: LabelViewGroup, view: View) : this(0, view, attribute, labelGroup) {
        // In width-only mode this holds the lower width limit.
        val rect = attribute.edgeInsets
        // The limit is the vertical inset sum, truncated: insets 4.5 and 6 give 10, and insets
        // summing to 0 fall back to labelGroup.minSize.
        this.startHeight = if (rect.top + rect.bottom == 0f) labelGroup.minSize else (rect.top + rect.bottom).toInt()
        this.startRotation = Math.toRadians(view.rotation.toDouble())
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        this.downRawX = event.rawX
                        this.downRawY = event.rawY
                        // startHeight is left alone here, so the width limit set in the
                        // constructor survives every gesture in this mode.
                        this.startSize = attribute.width
                        this.startRotation = Math.toRadians(view.rotation.toDouble())
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - this.downRawX
                        val dy = event.rawY - this.downRawY
                        val scaleX: Double = if (view.rotation.toInt() % 180 == 0) 1.0 else -1.0
                        // Project the drag onto the view's rotated x axis.
                        val deltaX = ((cos(startRotation) * dx - sin(startRotation) * dy) / labelGroup.scaleX) * scaleX
                        // The fractional delta is added before truncating, so a start of 100 with
                        // deltaX -2.7 gives 97.
                        val newWidth = KeyUtils.clamp((startSize + deltaX).toInt(), startHeight, labelGroup.maxSize)
                        view.layoutParams.width = newWidth
                        attribute.width = newWidth
                        // Passes the current measured height so that only the width changes.
                        LabelViewGroup.resizeView(view, attribute, newWidth, view.measuredHeight)
                        view.requestLayout()
                        labelGroup.refreshLayout()
                    }
                    MotionEvent.ACTION_UP -> {
                        // view.post runs the action later on the UI thread, after updateAttribute
                        // below has already run.
                        view.post(LabelActionRunnable(labelGroup, 5))
                        LabelViewGroup.updateAttribute(labelGroup, attribute, 1)
                    }
                }
            }

            else -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        this.downRawX = event.rawX
                        this.downRawY = event.rawY
                        this.startSize = attribute.width
                        // In this mode startHeight is overwritten with the stored height, so here
                        // it is a size, not a limit.
                        this.startHeight = attribute.height
                        this.startRotation = Math.toRadians(view.rotation.toDouble())
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - this.downRawX
                        val dy = event.rawY - this.downRawY
                        val scaleSign = if (view.rotation.toInt() % 180 == 0) 1 else -1
                        var deltaX = ((cos(startRotation) * dx - sin(startRotation) * dy) / labelGroup.scaleX).toDouble() * scaleSign
                        var deltaY = ((sin(startRotation) * dx + cos(startRotation) * dy) / labelGroup.scaleX).toDouble() * scaleSign
                        // Shape type 3 stays square.
                        if (attribute.shapeType == 3) {
                            // The delta with the larger magnitude drives the single size, so dragging
                            // along either axis grows or shrinks the square.
                            deltaX = if (abs(deltaX) >= abs(deltaY)) deltaX else deltaY
                        }
                        val maxSize = labelGroup.maxSize
                        val minSize = labelGroup.minSize
                        if (attribute.shapeType == 3) {
                            // The square's size follows the start width only. A start of 100 with
                            // deltaX 20 and deltaY -50 picks -50 and gives 50.
                            val newSize = KeyUtils.clamp((startSize + deltaX).toInt(), minSize, maxSize)
                            view.layoutParams.width = newSize
                            view.layoutParams.height = newSize
                            // In this branch resizeView runs before the attribute holds the new
                            // size, while the other branch sets the attribute first.
                            LabelViewGroup.resizeView(view, attribute, newSize, newSize)
                            attribute.width = newSize
                            attribute.height = newSize
                        } else {
                            val newWidth = KeyUtils.clamp((startSize + deltaX).toInt(), minSize, maxSize)
                            // Both sides use the group's minSize and maxSize, not the inset limit
                            // of mode 0.
                            val newHeight = KeyUtils.clamp((startHeight + deltaY).toInt(), minSize, maxSize)
                            view.layoutParams.width = newWidth
                            view.layoutParams.height = newHeight
                            attribute.width = newWidth
                            attribute.height = newHeight
                            LabelViewGroup.resizeView(view, attribute, newWidth, newHeight)
                        }
                        view.requestLayout()
                        labelGroup.refreshLayout()
                    }
                    MotionEvent.ACTION_UP -> {
                        view.post(LabelActionRunnable(labelGroup, 9))
                        LabelViewGroup.updateAttribute(labelGroup, attribute, 2)
                    }
                }
            }
        }
        // Returning true claims the gesture, so MOVE and UP keep arriving after DOWN.
        return true
    }
}
