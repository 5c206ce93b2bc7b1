/*
 * Callback for a generated QR code bitmap: it keeps the attribute's width, derives its height from
 * the bitmap's aspect ratio, shows the bitmap and posts action 11 to the group.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import com.pelrinia.printer.label.view.LabelActionRunnable
import com.pelrinia.printer.label.view.LabelViewGroup
import app.viewattribute.ViewAttribute

internal class QrcodeBitmapCallback(
   private val attribute: ViewAttribute,
   private val imageView: ImageView
) : (Bitmap) -> Unit {
   override fun invoke(qrcodeBitmap: Bitmap) {
      // Float math holds the ratio until truncation. For example, width 200 with a 100×150 bitmap
      // gives 200/100*150 = 300.
      attribute.height =
         (attribute.width.toFloat() / qrcodeBitmap.width * qrcodeBitmap.height.toFloat()).toInt()
      imageView.layoutParams = FrameLayout.LayoutParams(
         attribute.width,
         attribute.height
      )
      imageView.setImageBitmap(qrcodeBitmap)
      LabelViewGroup.groupRef?.get()?.let { group ->
         group.post(LabelActionRunnable(group, 11))
      }
   }
}
