/*
 * Holds touch-gesture state for image elements on the label canvas, plus static helpers that
 * create or refresh those image views. addImageView builds a bordered image view from an attribute
 * and attaches it and a touch listener to the group held by LabelViewGroup.groupRef. It then posts
 * a ViewLayoutTask that finishes setup after layout. updateImageView pushes an edited attribute
 * back onto the existing child with the same view id. The companion functions read only
 * gestureListener from an instance.
 */
package com.pelrinia.printer.label.view.contentview

import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import app.util.MiscUtils
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.label.view.CanvasViewListener
import com.pelrinia.printer.label.view.CustomBorderView
import com.pelrinia.printer.label.view.LabelViewGroup
import kotlin.jvm.internal.Ref
import app.viewattribute.ViewAttribute

class ImageViewManager {
   var dragging = false
   var touchDownX = 0f
   var touchDownY = 0f
   val touchSlop: Int = ViewConfiguration.get(MyApp.instance).scaledTouchSlop
   var moveTriggered = false
   var touchDownTime = 0L
   var longPressed = false
   var gestureListener: CanvasViewListener? = null
   var isDoubleClick = false
   var lastClickTime = 0L

   companion object {
      fun addImageView(
         imageViewManager: ImageViewManager, attribute: ViewAttribute,
         newId: Boolean = true, addToList: Boolean = true, updateAfter: Boolean = true
      ) {
         // Does nothing if the group reference is unset or its target is gone.
         val labelViewGroup = LabelViewGroup.groupRef?.get()
         if (labelViewGroup != null) {
            // Half the group's horizontal scale is wrapped in a Ref and later read by
            // ViewLayoutTask as the border size ratio; for example, scaleX 1.5 gives 0.75.
            val sizeRatio = Ref.FloatRef()
            sizeRatio.element = labelViewGroup.scaleX / 2
            labelViewGroup.setCanvasListener(imageViewManager.gestureListener)
            val mContext = labelViewGroup.context
            // 新建View
            val imageView = CustomBorderView(mContext, null, 0)
            val width = attribute.width
            val height = attribute.height
            imageView.rotation = attribute.rotationAngle
            // A non-positive stored width means no size yet: the view gets 150 px wide and
            // wrap_content (-2) high. Otherwise the stored width and height are used as they are.
            if (width <= 0) {
               imageView.layoutParams = ViewGroup.LayoutParams(150, -2)
            } else {
               imageView.layoutParams = ViewGroup.LayoutParams(
                  width,
                  height
               )
            }
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // 为View设置ID
            if (newId) {
               imageView.id = View.generateViewId()
               attribute.viewId = imageView.id
            } else {
               imageView.id = attribute.viewId
            }
            attribute.isSelect = false
            LabelViewGroup.groupRef?.get()?.let {
               imageView.setOnTouchListener(LabelTouchListener(imageViewManager, it, 4))
            }
            labelViewGroup.addView(imageView)
            // Position, size capture and border wait until after layout. recordable is always true
            // here, and newId becomes useBorder, so restored images take the no-border path.
            imageView.post(ViewLayoutTask(imageView, attribute, true, newId, sizeRatio, addToList, updateAfter, labelViewGroup))
         }
      }

      fun updateImageView(attribute: ViewAttribute) {
         val group = LabelViewGroup.groupRef?.get()
         // If no child has this id, only the selection reset and relayout below run.
         val view = if (group != null) group.findChildById(attribute.viewId) else null
         if (view != null) {
            // The cast assumes the child with that id is an ImageView; any other type throws.
            val imageView = view as ImageView
            imageView.rotation = attribute.rotationAngle
            imageView.id = attribute.viewId
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setBackgroundResource(0)
            imageView.x = attribute.xPosition
            imageView.y = attribute.yPosition
            val lp = imageView.layoutParams as ViewGroup.LayoutParams
            lp.width = attribute.width
            lp.height = attribute.height
            imageView.layoutParams = lp
            MiscUtils.applyAttribute(attribute)
         }
         attribute.isSelect = false
         LabelViewGroup.groupRef?.get()?.refreshLayout()
         LabelViewGroup.groupRef?.get()?.refreshLayout()
      }
   }
}
