/*
 * Positions a barcode-style ImageView after it is added and fills in a missing size from its
 * measurement. It loads the image either asynchronously, with a StickerAttributeCallback and
 * optional selection, or synchronously without selection. It can also add the result of
 * MiscUtils.cloneAttribute to LabelViewGroup.attributeCache.
 */
package com.pelrinia.printer.label.view.contentview

import android.widget.ImageView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.ViewUtils
import app.util.MiscUtils
import app.viewattribute.ViewAttribute

internal class StickerImageRunnable(
    val imageView: ImageView,
    val attribute: ViewAttribute,
    val isProcessed: Boolean,
    val filterStrength: Float,
    val isFilled: Boolean,
    val selectAfterAdd: Boolean,
    val labelGroup: LabelViewGroup,
    private val registerAttribute: Boolean,
) : Runnable {
    override fun run() {
        imageView.x = attribute.xPosition
        imageView.y = attribute.yPosition

        // Only a zero stored width takes the measured size, so an existing size is kept.
        if (attribute.width == 0) {
            attribute.height = imageView.measuredHeight
            attribute.width = imageView.measuredWidth
        }

        if (imageView.rotation != 0f) {
            imageView.pivotX = imageView.width / 2f
            imageView.pivotY = imageView.height / 2f
        }

        if (isProcessed) {
            ViewUtils.loadBarcodeAsync(attribute.text, imageView, attribute, StickerAttributeCallback(labelGroup), filterStrength, isFilled)

            // Selection happens only on the asynchronous path; the synchronous load never selects
            // the view.
            if (selectAfterAdd) {
                attribute.isSelect = true
                labelGroup.selectView(imageView, attribute)
            }
        } else {
            ViewUtils.loadBarcodeSync(attribute.text, imageView, attribute)
        }
        if (registerAttribute) {
            LabelViewGroup.attributeCache.add(MiscUtils.cloneAttribute(attribute))
        }
    }
}
