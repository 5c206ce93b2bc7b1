/*
 * Runnable that finishes placing a barcode view (mode 0) or text view (any other mode) after
 * layout. It moves the view to the attribute's position, copies the view's size back into the
 * attribute and sets the pivot to the center when the view is rotated. With hasLayout it calls
 * LabelViewGroup.updateAttribute and, with shouldUpdate, selects the view. With addToList it
 * caches a clone.
 */
package com.pelrinia.printer.label.view.contentview

import android.util.Log
import android.view.View
import android.widget.TextView
import app.util.MiscUtils
import com.pelrinia.printer.label.view.BarcodeView
import com.pelrinia.printer.label.view.LabelViewGroup
import app.viewattribute.ViewAttribute

class ViewPlacementTask(
   private val view: View,
   private val attribute: ViewAttribute,
   private val hasLayout: Boolean,
   private val labelViewGroup: LabelViewGroup,
   private val shouldUpdate: Boolean,
   private val addToList: Boolean,
   private val mode: Int
): Runnable {
   override fun run() {
      when(mode) {
         0 -> {
            val barcodeView = view as BarcodeView
            barcodeView.x = attribute.xPosition
            barcodeView.y = attribute.yPosition
            // Barcode mode reads width and height from the last layout, while text mode reads the
            // measured size. Either is zero if the view has not been laid out or measured yet.
            attribute.width = barcodeView.width
            attribute.height = barcodeView.height
            if (barcodeView.rotation != 0f) {
               barcodeView.pivotX = barcodeView.width / 2.0f
               barcodeView.pivotY = barcodeView.height / 2.0f
            }
            // shouldUpdate only takes effect when hasLayout is true.
            if (hasLayout) {
               LabelViewGroup.updateAttribute(
                  labelViewGroup,
                  attribute,
                  7
               )
               if (shouldUpdate) {
                  attribute.isSelect = true
                  labelViewGroup.selectView(barcodeView, attribute)
               }
            }
            // The clone is taken after updateAttribute, so it reflects whatever that call changed.
            if (addToList) {
               LabelViewGroup.attributeCache.add(
                  MiscUtils.cloneAttribute(attribute)
               )
            }
         }
         else -> {
            // Every mode other than 0 casts to TextView, and a view of another type throws here.
            val textView = view as TextView
            textView.x = attribute.xPosition
            textView.y = attribute.yPosition
            attribute.height = textView.measuredHeight
            attribute.width = textView.measuredWidth
            // Logs the measured width for debugging; it has no effect on layout.
            Log.d("MyAppLog_" + "addDateTextView", attribute.width.toString())
            if (textView.rotation != 0f) {
               textView.pivotX = textView.width / 2.0f
               textView.pivotY = textView.height / 2.0f
            }
            if (hasLayout) {
               LabelViewGroup.updateAttribute(
                  labelViewGroup,
                  attribute,
                  4
               )
               if (shouldUpdate) {
                  attribute.isSelect = true
                  labelViewGroup.selectView(textView, attribute)
               }
            }
            if (addToList) {
               LabelViewGroup.attributeCache.add(
                  MiscUtils.cloneAttribute(attribute)
               )
            }
         }
      }
   }
}
