/*
 * Receives a bitmap from a Glide CustomTarget, writes it to saveFile as a PNG at quality 100, and
 * then passes the same bitmap to the PictureContentView's applyPictureFilter with the stored
 * filter, attribute and PictureView.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelrinia.printer.label.view.PictureView
import app.viewattribute.ViewAttribute
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapSaveTarget(
    private val updater: PictureContentView,
    private val saveFile: File, private val filter: Int,
    private val item: ViewAttribute, private val pictureView: PictureView
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap

        // Writing to the file and filtering are independent steps. An IOException is only printed,
        // so the filter step below still runs when the write fails.
        try {
            val fos = FileOutputStream(saveFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The bitmap handed to the filter is the one Glide delivered, not one read back from
        // saveFile.
        updater.applyPictureFilter(filter, bitmap, item, pictureView)
    }
}
