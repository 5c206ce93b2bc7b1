/*
 * Places image views for ViewAttribute records on the shared LabelViewGroup and later pushes
 * attribute edits back onto them. addImageView builds and sizes the view, links it to its
 * attribute through the view id, attaches a LabelTouchListener, adds the view to the group and
 * posts a StickerImageRunnable for the remaining setup. updateImageView finds the view again by
 * that id and copies rotation, position, size and image source across. If no group is available,
 * addImageView does nothing, and updateImageView skips the view work but still clears the
 * selection flag.
 */
package com.pelrinia.printer.label.view.contentview

import com.pelrinia.printer.MyApp
import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.pelrinia.printer.label.view.CanvasViewListener
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.ViewUtils
import app.util.MiscUtils
import app.viewattribute.ViewAttribute

/**
 * Creates image views on the label canvas and keeps them in sync with their attributes.
 */
class LabelImageHelper {
    @JvmField
    var labelItem: CanvasViewListener? = null
    @JvmField
    var downX = 0f
    @JvmField
    var downY = 0f
    @JvmField
    var isDragging = false
    @JvmField
    var clickable = true
    @JvmField
    var isLongPressed = false

    @JvmField
    var downTime: Long = 0

    @JvmField
    var isScaling = false

    /**
     * Scaled system touch slop in pixels, read once from the application context when the helper
     * is created.
     */
    @JvmField
    val touchSlop = ViewConfiguration.get(MyApp.instance)
        .scaledTouchSlop


    @SuppressLint("ClickableViewAccessibility")
    fun addImageView(
            attribute: ViewAttribute,
            isNewSticker: Boolean = true,
            isShowVip: Boolean = true,
            isCustom: Boolean = true
    ) {
        val group: LabelViewGroup = LabelViewGroup.groupRef?.get() ?: return
        // Twice the group's horizontal scale, passed on as filterStrength; a scaleX of 1.5 gives
        // 3.0.
        val iScale = 2 * group.scaleX
        group.setCanvasListener(labelItem)

        val imageView = ImageView(group.context)
        val maxWidth = attribute.width
        val maxHeight = attribute.height
        imageView.rotation = attribute.rotationAngle
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // Only the width is checked: a width of zero or less gives a 60 by 60 view even when the
        // height is positive.
        if (maxWidth <= 0) {
            val defaultWidth = 60
            val defaultHeight = 60
            imageView.layoutParams = FrameLayout.LayoutParams(defaultWidth, defaultHeight)
        } else {
            imageView.layoutParams = FrameLayout.LayoutParams(maxWidth, maxHeight)
        }

        // A new sticker gets a fresh id written back into the attribute, so updateImageView can
        // find this view later; otherwise the stored id is reused.
        if (isNewSticker) {
            imageView.id = View.generateViewId()
            attribute.viewId = imageView.id
        } else {
            imageView.id = attribute.viewId
        }
        attribute.isSelect = false

        val viewGroup: LabelViewGroup? = LabelViewGroup.groupRef?.get()
        if (viewGroup != null) {
            imageView.setOnTouchListener(LabelTouchListener(this, viewGroup, 7))
        }

        group.addView(imageView)

        // The remaining setup runs later from the view's message queue rather than inline;
        // registerAttribute is fixed to true, and the three flags become isProcessed, isFilled and
        // selectAfterAdd.
        StickerImageRunnable(
                imageView = imageView,
                attribute = attribute,
                isProcessed = isNewSticker,
                filterStrength = iScale,
                isFilled = isShowVip,
                selectAfterAdd = isCustom,
                labelGroup = group,
                registerAttribute = true
        ).also { element -> imageView.post(element) }

    }

    companion object {
        /**
         * Looks the view up by attribute.viewId; when there is no group or no matching view, only
         * the selection flag is cleared and a layout refresh is attempted.
         */
        @JvmStatic
        fun updateImageView(attribute: ViewAttribute) {
            var view2: View? = null
            var it: LabelViewGroup? = null
            if (LabelViewGroup.groupRef != null) {
                it = LabelViewGroup.groupRef!!.get()
                if (it != null) {
                    view2 = it.findChildById(attribute.viewId)
                }
            }
            val it2 = view2
            (it2 as ImageView?)?.also { view3 ->
                view3.rotation = attribute.rotationAngle
                view3.id = attribute.viewId
                view3.setBackgroundResource(0)
                view3.x = attribute.xPosition
                view3.y = attribute.yPosition
                // The params object is changed in place and then set again so that the new size
                // takes effect.
                val it: ViewGroup.LayoutParams = view3.getLayoutParams()
                it.width = attribute.width
                it.height = attribute.height
                Log.d("MyAppLog_" + "", "${it.width}-${it.height}")
                view3.setLayoutParams(it)
                ViewUtils.loadImage(attribute.text, view3, attribute)
                MiscUtils.applyAttribute(attribute)
            }
            attribute.isSelect = false

            val v2: LabelViewGroup? = LabelViewGroup.groupRef?.get()
            if (v2 != null) {
                v2.refreshLayout()
            }

            val v4: LabelViewGroup? = LabelViewGroup.groupRef?.get()
            if (v4 != null) {
                v4.refreshLayout()
            }
        }
    }
}
