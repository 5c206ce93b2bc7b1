/*
 * Creates and refreshes shape elements drawn by CustomShapeView on the label canvas. addShapeView
 * builds the view from the attribute's shape type, border style, border width and fill, attaches a
 * touch listener and registers a ViewLayoutListener. refreshShapeView copies those same values
 * onto the existing view found by viewId. setShapeBorderStyle changes the selected shape's border
 * style, updates the group and registers a ViewPositionListener.
 */
package com.pelrinia.printer.label.view.contentview

import com.pelrinia.printer.MyApp
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.pelrinia.printer.label.view.CanvasViewListener
import com.pelrinia.printer.label.view.CustomShapeView
import com.pelrinia.printer.label.view.LabelViewGroup
import app.util.MiscUtils
import app.viewattribute.ViewAttribute

class ShapeContentView {
    var startTime: Long = 0
    var isMoving = false
    var isScaling = false
    var isDraggable = false
    val touchSlop: Int
    var downX = 0f
    var downY = 0f
    var selectedItem: CanvasViewListener? = null

    /*图形*/
    fun refreshShapeView(attribute: ViewAttribute) {
        // The selection flag is cleared and the layout refreshed even when no view with this id
        // exists.
        val labelViewGroup = LabelViewGroup.groupRef?.get()
        val targetView = labelViewGroup?.findChildById(attribute.viewId)

        if (targetView != null) {
            val shapeView = targetView as CustomShapeView
            shapeView.rotation = attribute.rotationAngle
            shapeView.setId(attribute.viewId)
            shapeView.setBackgroundResource(0)
            shapeView.x = attribute.xPosition
            shapeView.y = attribute.yPosition

            // New FrameLayout params replace whatever the view had and carry only the stored width
            // and height.
            val layoutParams = FrameLayout.LayoutParams(attribute.width, attribute.height)
            shapeView.layoutParams = layoutParams

            shapeView.setShapeMode(attribute.shapeType)
            shapeView.borderStyle = attribute.shapeBorderStyle

            // Border width is the millimetre value times 8, truncated: 0.5 gives 4, and 0.1 gives
            // 0.
            val borderWidth = (attribute.shapeBorderWidthMM * 8f).toInt()
            shapeView.borderWidth = borderWidth

            shapeView.setIsFill(attribute.shapeIsFill)
            MiscUtils.applyAttribute(attribute)
        }
        attribute.isSelect = false
        LabelViewGroup.groupRef?.get()?.refreshLayout()
    }

    companion object {
        fun setShapeBorderStyle(style: Int) {
            val attribute = LabelViewGroup.selectedAttribute
            // Acts only on a selected element with viewType 6 whose style actually differs, so
            // repeating the same style does nothing.
            if (attribute != null && attribute.viewType == 6) {
                if (attribute.shapeBorderStyle != style) {
                    LabelViewGroup.shapeViewRef?.let {
                        // let is inline, so this return exits setShapeBorderStyle entirely when
                        // the referenced view has been collected.
                        if (it.get() == null) return

                        LabelViewGroup.selectedAttribute!!.shapeBorderStyle = style
                        val shapeView = LabelViewGroup.shapeViewRef!!.get() as CustomShapeView?
                        shapeView!!.borderStyle = style

                        LabelViewGroup.groupRef?.get()?.let {
                            LabelViewGroup.updateAttribute(it, LabelViewGroup.selectedAttribute!!, 27)
                            // The listener is registered only while the group exists, and only
                            // after updateAttribute has received the changed attribute.
                            val onGlobalLayoutListener = ViewPositionListener(shapeView, LabelViewGroup.selectedAttribute!!, 1)
                            shapeView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
                        }
                    }
                }
            }
        }
    }

    fun addShapeView(
        attribute: ViewAttribute,
        addFlag: Boolean = true,
        addToGroup: Boolean = true,
    ) {
        val group = LabelViewGroup.groupRef?.get() ?: return

        group.setCanvasListener(selectedItem)
        val context = group.context
        val shapeView = CustomShapeView(context)

        val width = attribute.width
        if (width > 0) {
            val height = attribute.height
            val layoutParams = FrameLayout.LayoutParams(width, height)
            shapeView.layoutParams = layoutParams
        } else {
            // Default size when no width is stored: width 150, with height 150 for types 0 and 3,
            // 200 for types 1 and 2, and 0 for any other type.
            val defaultHeight = when (attribute.shapeType) {
                0 -> 150
                1, 2 -> 200
                3 -> 150
                else -> 0
            }
            val layoutParams = FrameLayout.LayoutParams(150, defaultHeight)
            shapeView.layoutParams = layoutParams
        }

        shapeView.setShapeMode(attribute.shapeType)
        shapeView.borderStyle = attribute.shapeBorderStyle

        val borderWidth = (attribute.shapeBorderWidthMM * 8f).toInt()
        shapeView.borderWidth = borderWidth

        shapeView.setIsFill(attribute.shapeIsFill)
        shapeView.rotation = attribute.rotationAngle

        // addFlag decides the id: true generates a new one and stores it in the attribute, false
        // reuses the stored id. addToGroup is only passed on to ViewLayoutListener.
        if (addFlag) {
            shapeView.setId(View.generateViewId())
            attribute.viewId = shapeView.id
        } else {
            shapeView.setId(attribute.viewId)
        }
        attribute.isSelect = false

        // 处理触摸事件
        LabelViewGroup.groupRef?.get()?.let {
            val touchListener = LabelTouchListener(this, it, 3)
            shapeView.setOnTouchListener(touchListener)
        }

        // The layout listener is registered after addView, so it sees the layout pass that follows
        // adding the view.
        group.addView(shapeView)
        shapeView.viewTreeObserver.addOnGlobalLayoutListener(
            ViewLayoutListener(shapeView, attribute, addFlag, group, addToGroup, true, 1)
        )
    }

    init {
        val appContext = MyApp.instance
        touchSlop = ViewConfiguration.get(appContext).scaledTouchSlop
    }
}
