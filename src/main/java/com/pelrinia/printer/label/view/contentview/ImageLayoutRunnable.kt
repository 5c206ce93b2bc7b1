/*
 * Runs once after a QR or barcode ImageView has been added, to bring the view and its attribute
 * into line. It moves the view to the stored position and writes the measured size into the
 * attribute. It then renders the code bitmap at that size. Depending on its flags, it also selects
 * and updates the element in the group and caches a clone of the attribute.
 */
package com.pelrinia.printer.label.view.contentview

import android.widget.ImageView
import com.pelrinia.printer.label.view.LabelViewGroup
import app.util.MiscUtils
import app.viewattribute.ViewAttribute

internal class ImageLayoutRunnable(
    private val imageView: ImageView,
    private val attribute: ViewAttribute,
    private val owner: QrCodeContentView,
    private val addToGroup: Boolean,
    private val selectAfterAdd: Boolean,
    private val labelGroup: LabelViewGroup,
    private val registerAttribute: Boolean,
) :
    Runnable {
    override fun run() {
        imageView.x = attribute.xPosition
        imageView.y = attribute.yPosition
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // The measured size is stored before loadQrCodeBitmap runs, because that method sizes its
        // bitmap from attribute.width and height. Unlike StickerImageRunnable, this always
        // overwrites the stored size.
        attribute.width = imageView.measuredWidth
        attribute.height = imageView.measuredHeight

        if (imageView.rotation != 0f) {
            imageView.pivotX = imageView.width / 2f
            imageView.pivotY = imageView.height / 2f
        }

        QrCodeContentView.loadQrCodeBitmap(attribute, imageView)
        if (addToGroup) {
            if (selectAfterAdd) {
                attribute.isSelect = true
                labelGroup.selectView(imageView, attribute)
            }
            LabelViewGroup.updateAttribute(labelGroup, attribute, 7)
        }
        if (registerAttribute) {
            LabelViewGroup.attributeCache.add(MiscUtils.cloneAttribute(attribute))
        }
    }
}
