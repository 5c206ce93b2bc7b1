/*
 * Saves and restores an image element of a note. The saving constructor writes the picture as a
 * WEBP file named by a generated image id in the note's resource folder. It also records the
 * view's filter, contrast, brightness, crop rect and scale. toElement later loads that file back,
 * reapplies the filter and the recorded values, and returns a new ImageElement. The no-argument
 * constructor leaves every field at its default, so the values must be filled in before toElement
 * runs.
 */
package com.pelrinia.printer.util.save

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import com.pelrinia.printer.diy.view.ImageFilter
import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.ImageElement
import app.util.MiscUtils
import java.io.FileOutputStream

class ImageState : State<ImageElement> {
    var imageId: String? = null

    var filterId = 0

    var constrast = 0

    var brightness = 0

    protected var mRectF: FloatArray? = null

    var mScaleX = 0f

    var mScaleY = 0f

    var isSaveSuccess = false

    constructor() : super()
    constructor(noteId: Long, element: ImageElement) : super(element) {
        // A new state gets its id from View.generateViewId, and that id becomes the file name, so
        // the file can be found again in toElement.
        if (TextUtils.isEmpty(imageId)) {
            imageId = Integer.valueOf(View.generateViewId()).toString()
        }
        // A picture of a reopened note has no path, only its note copy.
        val bitmap = BitmapFactory.decodeFile(element.imageView.path ?: element.imageView.resourcePath)
        //保存原图
        try {
            // A failure while decoding or compressing leaves isSaveSuccess false.
            FileOutputStream(MiscUtils.getNoteResourcePath(noteId, imageId!!)).use { out ->
                isSaveSuccess = bitmap.compress(
                    Bitmap.CompressFormat.WEBP,
                    100,
                    out
                )
            }
        } catch (ignore: Exception) {
        }

        filterId = element.imageView.filter
        constrast = element.imageView.contrast
        brightness = element.imageView.brightness
        mRectF = element.imageView.rectF
        mScaleX = element.scaleX
        mScaleY = element.scaleY
    }

    override fun getElement(layout: NoteLayout): ImageElement {
        return ImageElement(layout.context)
    }

    override fun toElement(layout: NoteLayout): ImageElement {
        val element = super.toElement(layout)
        val imageView = element.imageView
        // The path is built from layout.noteId, so the layout must carry the same note id that the
        // constructor used. NodeSaver.load sets it before any element is made.
        val resPath = MiscUtils.getNoteResourcePath(layout.noteId, imageId!!)
        val filter = filterId
        val contrast = this.constrast
        val brightness = this.brightness
        imageView.resourcePath = resPath
        val bitmap = imageView.loadBitmap()
        imageView.bitmap = bitmap
        imageView.filter = filter
        // A filter id of 0 keeps the loaded bitmap unchanged. Any other id replaces it with a
        // filtered copy at the same width.
        if (filter != 0 && bitmap != null) {
            val newBitmap = ImageFilter.filterBitmap(bitmap.width, bitmap, imageView.filter)
            imageView.bitmap = newBitmap
        }
        imageView.contrast = contrast
        imageView.brightness = brightness
        imageView.refresh()
        element.rectF = mRectF
        // A stored scale of 0, such as a field missing from the JSON, is treated as 1 so the image
        // keeps its size.
        element.imgScaleX = if (mScaleX == 0f) 1f else mScaleX
        element.imageScaleY = if (mScaleY == 0f) 1f else mScaleY
        return element
    }
}
