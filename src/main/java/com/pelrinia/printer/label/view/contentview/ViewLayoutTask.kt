/*
 * Runnable posted to a newly added image or text view to finish its setup once the view is
 * measured. The constructor used picks the mode. Mode 0, for images, places the view, copies its
 * measured size into the attribute, caches a clone and applies or skips a border. Mode 1, for
 * text, copies size, may center the text when the cache is empty, then updates and caches the
 * attribute. Both modes may select the view at the end.
 */
package com.pelrinia.printer.label.view.contentview

import android.view.View
import android.widget.TextView
import app.util.MiscUtils
import com.pelrinia.printer.label.view.CustomBorderView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.ViewUtils
import kotlin.jvm.internal.Ref
import app.viewattribute.ViewAttribute

class ViewLayoutTask private constructor(
   private val view: View,
   private val attribute: ViewAttribute,
   private val labelViewGroup: LabelViewGroup
) : Runnable {
   private var mode = 0
   private var addToList = false
   private var updateAfter = false
   private var useBorder = false
   /**
    * Holds a Ref.FloatRef in mode 0 and a TextContentHelper in mode 1. run casts it by mode, so
    * each constructor must keep its pairing.
    */
   private var extra: Any? = null
   private var recordable = false
   constructor(
      view: CustomBorderView,
      attribute: ViewAttribute,
      recordable: Boolean,
      useBorder: Boolean,
      sizeRatio: Ref.FloatRef,
      addToList: Boolean,
      updateAfter: Boolean,
      labelViewGroup: LabelViewGroup
   ) : this(view, attribute, labelViewGroup) {
      this.recordable = recordable
      this.useBorder = useBorder
      this.extra = sizeRatio
      this.addToList = addToList
      this.updateAfter = updateAfter
   }

   constructor(
      attribute: ViewAttribute,
      view: TextView,
      recordable: Boolean,
      labelViewGroup: LabelViewGroup,
      useBorder: Boolean,
      addToList: Boolean,
      textContentView: TextContentHelper,
      updateAfter: Boolean
   ) : this(view, attribute, labelViewGroup) {
      mode = 1
      this.recordable = recordable
      this.useBorder = useBorder
      this.addToList = addToList
      this.updateAfter = updateAfter
      extra = textContentView
   }


   override fun run() {
      when(mode) {
         0 -> {
            val imageView = view as CustomBorderView
            val sizeRatio = extra as Ref.FloatRef
            imageView.x = attribute.xPosition
            imageView.y = attribute.yPosition
            // The measured size overwrites whatever size the attribute held, so this must run
            // after measurement or it stores zeros.
            attribute.height = imageView.measuredHeight
            attribute.width = imageView.measuredWidth
            if (imageView.rotation != 0.0f) {
               imageView.pivotX = imageView.width / 2.0f
               imageView.pivotY = imageView.height / 2.0f
            }
            // A clone from MiscUtils.cloneAttribute, not the live attribute, is added to
            // LabelViewGroup.attributeCache.
            if (recordable) {
               LabelViewGroup.attributeCache.add(MiscUtils.cloneAttribute(attribute))
            }
            // When built by addImageView, useBorder equals newId. New images get the border from
            // borderSrc scaled by the ratio and are selected if updateAfter is set, while restored
            // ones get only applyNoBorder.
            if (useBorder) {
               ViewUtils.setBorder(
                  attribute.borderSrc,
                  imageView,
                  attribute,
                  BorderAttributeCallback(labelViewGroup),
                  sizeRatio.element,
                  addToList
               )
               if (updateAfter) {
                  attribute.isSelect = true
                  labelViewGroup.selectView(imageView, attribute)
               }
            } else {
               ViewUtils.applyNoBorder(attribute.borderSrc, imageView, attribute)
            }
         }
         else -> {
            val textContentView = extra as TextContentHelper
            val textView = view as TextView
            attribute.height = textView.measuredHeight
            attribute.width = textView.measuredWidth
            if (textView.rotation != 0.0f) {
               textView.pivotX = textView.width / 2.0f
               textView.pivotY = textView.height / 2.0f
            }
            // Centering happens only for a recordable view while nothing is cached. The tagged
            // view's size minus the text size is halved: a 400×300 area with 100×50 text gives x
            // 150 and y 125, which the attribute then takes.
            if (recordable && LabelViewGroup.attributeCache.isEmpty()) {
               val viewByTag = labelViewGroup.getViewByTag()
               if (viewByTag != null) {
                  val layoutParams = viewByTag.layoutParams
                  if (layoutParams != null) {
                     textView.x = (layoutParams.width - attribute.width) / 2.0f
                     textView.y = (layoutParams.height - attribute.height) / 2.0f
                     attribute.xPosition = textView.x
                     attribute.yPosition = textView.y
                     textView.visibility = View.VISIBLE
                  }
               }
            }
            // updateAttribute with code 4 runs before cloning, so the cached copy holds the
            // attribute as that call leaves it.
            if (useBorder) {
               LabelViewGroup.updateAttribute(
                  labelViewGroup,
                  attribute,
                  4
               )
            }
            if (addToList) {
               LabelViewGroup.attributeCache.add(MiscUtils.cloneAttribute(attribute))
            }
            // ignoreNextLayout blocks selection for one run and is then cleared, so the next run
            // can select again if the other flags allow.
            if (useBorder && !textContentView.ignoreNextLayout && updateAfter) {
               attribute.isSelect = true
               labelViewGroup.selectView(textView, attribute)
            }
            textContentView.ignoreNextLayout = false
         }
      }
   }
}
