/*
 * Resizes a label element as a handle is dragged, keeping its aspect ratio when attribute.isRatio
 * is set. ACTION_DOWN records the screen point, the stored size, the rotation and the ratio. Each
 * ACTION_MOVE measures the total drag from that point, so rounding never accumulates, and writes
 * the clamped size to both the layout params and the ViewAttribute. The minimum width and height
 * are read from the shared IntRefs on every move.
 */
package com.pelrinia.printer.label.view

import android.view.MotionEvent
import android.view.View
import util.KeyUtils
import app.viewattribute.ViewAttribute
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin

class KeepRatioResizeTouchListener(
    private val view: View,
    private val attribute: ViewAttribute,
    private val labelGroup: LabelViewGroup,
    private val minWidthRef: Ref.IntRef,
    private val minHeightRef: Ref.IntRef
) : View.OnTouchListener {

    private var downRawX = 0f
    private var downRawY = 0f
    private var startWidth = 0
    private var startHeight = 0
    private var startRotation = Math.toRadians(view.rotation.toDouble())
    private var aspectRatio = view.width.toFloat() / view.height.toFloat()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.downRawX = event.rawX
                this.downRawY = event.rawY
                this.startWidth = attribute.width
                this.startHeight = attribute.height
                this.startRotation = Math.toRadians(view.rotation.toDouble())
                this.aspectRatio = view.width.toFloat() / view.height.toFloat()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - this.downRawX
                val dy = event.rawY - this.downRawY
                // The sign is 1 only when the whole-degree rotation is a multiple of 180, such as
                // 0 or -180, and -1 otherwise.
                val scaleSign = if (view.rotation.toInt() % 180 == 0) 1 else -1
                // The drag is rotated into the element's frame and divided by the group's scale.
                // At 90° with scale 1, a 10 px downward drag gives deltaX = -10, which scaleSign
                // flips to +10.
                var deltaX = ((cos(startRotation) * dx - sin(startRotation) * dy) / labelGroup.scaleX).toDouble() * scaleSign
                var deltaY = ((sin(startRotation) * dx + cos(startRotation) * dy) / labelGroup.scaleY).toDouble() * scaleSign
                var newWidth: Int
                var newHeight: Int
                if (attribute.isRatio) {
                    // Keep the aspect ratio, but never go below the minimum height.
                    newWidth = KeyUtils.clamp(startWidth + deltaX.toInt(), minWidthRef.element, labelGroup.maxSize)
                    newHeight = (newWidth.toFloat() / aspectRatio).toInt()
                    if (newHeight > labelGroup.maxSize) {
                        newHeight = labelGroup.maxSize
                        newWidth = (newHeight.toFloat() * aspectRatio).toInt()
                    }
                    // This check runs after the max cap, so the minimum height wins. With ratio 2
                    // and minimum height 40, a width of 60 (height 30) becomes 80 by 40.
                    val adjustedHeight = minHeightRef.element
                    if (newHeight < adjustedHeight) {
                        newWidth = (adjustedHeight.toFloat() * aspectRatio).toInt()
                        newHeight = adjustedHeight
                    }
                } else {
                    newWidth = KeyUtils.clamp(startWidth + deltaX.toInt(), minWidthRef.element, labelGroup.maxSize)
                    newHeight = KeyUtils.clamp(startHeight + deltaY.toInt(), minHeightRef.element, labelGroup.maxSize)
                }
                view.layoutParams.width = newWidth
                view.layoutParams.height = newHeight
                attribute.width = newWidth
                attribute.height = newHeight
                LabelViewGroup.resizeView(view, attribute, newWidth, newHeight)
                view.requestLayout()
                labelGroup.refreshLayout()
            }
            MotionEvent.ACTION_UP -> {
                view.post(LabelActionRunnable(labelGroup, 6))
                LabelViewGroup.updateAttribute(labelGroup, attribute, 2)
            }
        }
        // Returning true claims the gesture, so the view keeps getting MOVE and UP after DOWN.
        return true
    }
}
