/*
 * Runnable that syncs a barcode view and its attribute, with the direction set by the constructor
 * used. The primary one copies the view's laid-out size into the attribute and has the shared
 * label group update and relayout.
 */
package com.pelrinia.printer.label.view.contentview

import com.pelrinia.printer.label.view.BarcodeView
import com.pelrinia.printer.label.view.LabelViewGroup
import app.viewattribute.ViewAttribute

class BarcodeSizeTask (
   private val attribute: ViewAttribute,
   private val barcodeView: BarcodeView
) : Runnable {
   private var mode: Int = 0
   /**
    * Swapped argument order selects mode 1, which moves the view to the attribute's stored x and y
    * instead of reading its size.
    */
   constructor(barcodeView: BarcodeView, attribute: ViewAttribute) : this(attribute, barcodeView) {
      this.mode = 1
   }

   override fun run() {
      when(mode) {
          0 -> {
             attribute.width = barcodeView.width
             attribute.height = barcodeView.height
             var group = LabelViewGroup.groupRef?.get()
             if (group != null) {
                LabelViewGroup.updateAttribute(group, attribute, 26)
             }
             LabelViewGroup.groupRef?.get()?.refreshLayout()
          }
          else -> {
             barcodeView.x = attribute.xPosition
             barcodeView.y = attribute.yPosition
          }
      }
   }
}
