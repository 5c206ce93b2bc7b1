/*
 * Shows a bitmap in a PictureView and passes it, with the attribute's pictureContrast, to
 * setFilteredBitmap. It then reports the change to the group through updateAttribute with code 19.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Bitmap
import app.viewattribute.ViewAttribute
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.PictureView
import kotlin.jvm.internal.Lambda

internal class PictureSetAction(
    private val pictureView: PictureView,
    private val pictureBit: Bitmap,
    private val pictureContentView: PictureContentView,
    private val attribute: ViewAttribute
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        this.pictureView.setPicture(this.pictureBit)
        PictureContentView.setFilteredBitmap(this.pictureView, this.pictureBit, this.attribute.pictureContrast)
        // This step is skipped when groupRef is null or no longer holds a group.
        LabelViewGroup.groupRef?.get()?.let {
            LabelViewGroup.updateAttribute(it, this.attribute, 19)
        }
    }
}
