/*
 * Glide target that takes a loaded bitmap and hands it to TemplateEditResourceReadyTask on the IO
 * thread, along with the stored size, fragment, page id and left/top position. Clearing and load
 * failure do nothing, so a failed load never reaches the task. The no-arg super() uses
 * CustomTarget's original-size default, and targetWidth and targetHeight only travel on to the
 * task.
 */
package com.pelrinia.printer.diy.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelrinia.printer.util.UiUtils

class TemplateEditBitmapTarget : CustomTarget<Bitmap> {

    @JvmField
    val targetWidth: Int
    @JvmField
    val targetHeight: Int
    @JvmField
    val fragment: TemplateEditFragment
    @JvmField
    val pageId: Int
    @JvmField
    val left: Int
    @JvmField
    val top: Int

    constructor(targetWidth: Int, targetHeight: Int, fragment: TemplateEditFragment, pageId: Int, left: Int, top: Int) : super() {
        this.targetWidth = targetWidth
        this.targetHeight = targetHeight
        this.fragment = fragment
        this.pageId = pageId
        this.left = left
        this.top = top
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        UiUtils.runOnIoThread(TemplateEditResourceReadyTask(resource, targetWidth, targetHeight, fragment, pageId, left, top))
    }
    override fun onLoadFailed(errorDrawable: Drawable?) {}
}
