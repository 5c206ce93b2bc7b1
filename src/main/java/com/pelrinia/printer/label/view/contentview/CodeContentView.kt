/*
 * Builds barcode views from stored ViewAttribute data and edits the selected barcode on the label
 * canvas. addPreviewCodeView fills a preview group with views that have no touch handling. The
 * companion methods work on the editing group reached through LabelViewGroup.groupRef, and the
 * selected barcode through barcodeViewRef. Each edit writes the attribute and the view together,
 * so the two stay in step. Sizing and placement are posted to the new view, so they run on a later
 * UI-thread pass after addView has been called.
 */
package com.pelrinia.printer.label.view.contentview

import com.pelrinia.printer.MyApp
import android.content.Context
import android.view.View
import android.view.ViewConfiguration
import app.util.MiscUtils
import app.viewattribute.ViewAttribute
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.view.BarcodeView
import com.pelrinia.printer.label.view.CanvasViewListener
import com.pelrinia.printer.label.view.LabelPreviewViewGroup
import com.pelrinia.printer.label.view.LabelViewGroup

class CodeContentView {

    /**
     * These touch-state fields are not read in this file. addCodeViewToGroup passes this instance
     * to LabelTouchListener and CodeLayoutChangeAction.
     */
    var lastTouchTime = 0L
    var isDragging = false
    var isRotating = false
    var isMoved = false
    var downX = 0f
    var downY = 0f
    var selectedTarget: CanvasViewListener? = null
    /**
     * Read once per instance from the application context, so MyApp.instance must already exist
     * when a CodeContentView is constructed.
     */
    val touchSlop = ViewConfiguration.get(MyApp.instance).scaledTouchSlop

    /**
     * Unlike addCodeViewToGroup, this keeps the stored viewId, attaches no touch listener and
     * posts only a size task, not a placement task.
     */
    fun addPreviewCodeView(
        previewViewGroup: LabelPreviewViewGroup,
        attribute: ViewAttribute
    ) {
        val context: Context = previewViewGroup.context
        val newBarcodeView = BarcodeView(context)
        val width = attribute.width
        val height = attribute.height
        newBarcodeView.rotation = attribute.rotationAngle.toFloat()

        // A width of 0 or less falls back to a 200 by 100 barcode. The stored height is then
        // ignored too, so width 0 with height 80 still gives 200 by 100.
        if (width > 0) {
            newBarcodeView.configure(
                width,
                height,
                attribute.text,
                attribute.codeFormat,
                attribute.barcodeTextPosition,
                attribute.textSize
            )
        } else {
            newBarcodeView.configure(
                200, 100,
                attribute.text,
                attribute.codeFormat,
                attribute.barcodeTextPosition,
                attribute.textSize
            )
        }

        newBarcodeView.id = attribute.viewId
        attribute.isSelect = false
        newBarcodeView.setOnViewSizeChangeListener(CodeLayoutChangeAction(attribute, this))
        previewViewGroup.addView(newBarcodeView)

        // Posting defers sizing until after addView, when the view can be laid out in the group.
        val barcodeSizeTask = BarcodeSizeTask(newBarcodeView, attribute)
        newBarcodeView.post(barcodeSizeTask)
    }

    companion object {

        /**
         * Returns without doing anything when the group reference is empty. isAddAttribute chooses
         * between a fresh id and the stored one, and is also passed on to ViewPlacementTask
         * together with userCopyAttribute.
         */
        @JvmStatic
        @JvmOverloads
        fun addCodeViewToGroup(
            content: CodeContentView,
            attribute: ViewAttribute,
            isAddAttribute: Boolean = true,
            userCopyAttribute: Boolean = true
        ) {
            val viewGroup: LabelViewGroup = LabelViewGroup.groupRef?.get() ?: return
            // The group's canvas listener is set from this content's selectedTarget before the new
            // view is added.
            viewGroup.setCanvasListener(content.selectedTarget)
            val context: Context = viewGroup.context
            val newBarcodeView = BarcodeView(context)
            val width = attribute.width
            val height = attribute.height
            newBarcodeView.rotation = attribute.rotationAngle.toFloat()

            if (width > 0) {
                newBarcodeView.configure(
                    width,
                    height,
                    attribute.text,
                    attribute.codeFormat,
                    attribute.barcodeTextPosition,
                    attribute.textSize
                )
            } else {
                newBarcodeView.configure(
                    200, 100,
                    attribute.text,
                    attribute.codeFormat,
                    attribute.barcodeTextPosition,
                    attribute.textSize
                )
            }

            // A newly added view gets a fresh id; otherwise the stored id is reused.
            if (isAddAttribute) {
                newBarcodeView.id = View.generateViewId()
                attribute.viewId = newBarcodeView.id
            } else {
                newBarcodeView.id = attribute.viewId
            }

            attribute.isSelect = false
            val touchGroup = LabelViewGroup.groupRef?.get()
            if (touchGroup != null) {
                // The touch listener is attached only when the group is still reachable at this
                // point.
                val listener = LabelTouchListener(content, touchGroup, 1)
                newBarcodeView.setOnTouchListener(listener)
            }
            newBarcodeView.setOnViewSizeChangeListener(CodeLayoutChangeAction(attribute, content))
            viewGroup.addView(newBarcodeView)
            // Placement runs after addView, so the task sees the view as a child of the group.
            val task = ViewPlacementTask(newBarcodeView, attribute, isAddAttribute, viewGroup, userCopyAttribute, true, 0)
            newBarcodeView.post(task)
        }

        /**
         * Does nothing unless the selected attribute has viewType 3 and barcodeViewRef still holds
         * a view. The attribute is changed before the view, and resizing is posted afterwards.
         */
        @JvmStatic
        fun updateCodeContent(content: String, codeFormat: BarcodeFormat) {
            val viewAttribute = LabelViewGroup.selectedAttribute
            if (viewAttribute != null && viewAttribute.viewType == 3) {
                val barcodeView = LabelViewGroup.barcodeViewRef?.get()
                if (barcodeView != null) {
                    viewAttribute.text = content
                    viewAttribute.codeFormat = codeFormat
                    barcodeView.setContentAndFormat(content, codeFormat)
                    val barcodeSizeTask = BarcodeSizeTask(viewAttribute, barcodeView)
                    barcodeView.post(barcodeSizeTask)
                }
            }
        }

        /**
         * Returns false when nothing suitable is selected, or when setFontSize rejects the size.
         * In both cases the stored textSize is left unchanged and no update is recorded.
         */
        @JvmStatic
        fun setBarcodeSize(textSize: Int): Boolean {
            val viewAttribute = LabelViewGroup.selectedAttribute
            if (viewAttribute != null && viewAttribute.viewType == 3) {
                val barcodeView = LabelViewGroup.barcodeViewRef?.get()
                if (barcodeView != null) {
                    val result = barcodeView.setFontSize(textSize.toFloat())
                    if (result) {
                        viewAttribute.textSize = textSize
                        val viewGroup = LabelViewGroup.groupRef?.get()
                        if (viewGroup != null) {
                            LabelViewGroup.updateAttribute(viewGroup, viewAttribute, 15)
                        }
                        LabelViewGroup.groupRef?.get()?.refreshLayout()
                    }
                    return result
                }
            }
            return false
        }

        /**
         * Finds the child whose id equals the attribute's viewId and reapplies rotation, position,
         * size and content to it. isSelect is cleared and the layout refreshed even when no such
         * barcode child exists.
         */
        @JvmStatic
        fun restoreBarcodeView(viewAttribute: ViewAttribute) {
            val group = LabelViewGroup.groupRef?.get() as? LabelViewGroup
            val child = group?.findChildById(viewAttribute.viewId)
            val barcodeView = child as? BarcodeView
            if (barcodeView != null) {
                barcodeView.rotation = viewAttribute.rotationAngle.toFloat()
                barcodeView.id = viewAttribute.viewId
                // Resource 0 clears the view's background.
                barcodeView.setBackgroundResource(0)
                barcodeView.x = viewAttribute.xPosition
                barcodeView.y = viewAttribute.yPosition
                // The layout params are changed in place and then set back, so that the new size
                // gets a layout request.
                val layoutParams = barcodeView.layoutParams
                layoutParams.width = viewAttribute.width
                layoutParams.height = viewAttribute.height
                barcodeView.setLayoutParams(layoutParams)
                // The stored text position is applied here.
                barcodeView.configure(
                    viewAttribute.width,
                    viewAttribute.height,
                    viewAttribute.text,
                    viewAttribute.codeFormat,
                    viewAttribute.barcodeTextPosition,
                    viewAttribute.textSize
                )
                MiscUtils.applyAttribute(viewAttribute)
            }
            viewAttribute.isSelect = false
            LabelViewGroup.groupRef?.get()?.refreshLayout()
            LabelViewGroup.groupRef?.get()?.refreshLayout()
        }

        /**
         * The view is updated before the attribute, and the change is then recorded with code 25.
         * With no selected barcode, nothing happens.
         */
        @JvmStatic
        fun setTextPosition(position: Int) {
            val viewAttribute = LabelViewGroup.selectedAttribute
            if (viewAttribute != null && viewAttribute.viewType == 3) {
                val barcodeView = LabelViewGroup.barcodeViewRef?.get()
                if (barcodeView != null) {
                    barcodeView.setTextPosition(position)
                    viewAttribute.barcodeTextPosition = position
                    val viewGroup = LabelViewGroup.groupRef?.get()
                    if (viewGroup != null) {
                        LabelViewGroup.updateAttribute(viewGroup, viewAttribute, 25)
                    }
                }
            }
        }
    }
}
