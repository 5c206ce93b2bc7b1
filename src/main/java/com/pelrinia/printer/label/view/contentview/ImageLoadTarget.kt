/*
 * Shows a bitmap loaded by Glide in an ImageView, in one of two ways chosen by type. Type 0 treats
 * the view as a PictureView, filters the bitmap with the attribute's pictureFilter, and passes the
 * result on with pictureContrast. Any other type may invert the image, sizes the view to the
 * attribute's width and height, and reports success through callback. A failed load is reported
 * only for type 1.
 */
package com.pelrinia.printer.label.view.contentview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelrinia.printer.diy.view.ImageFilter
import com.pelrinia.printer.label.view.PictureView
import org.opencv.algorithm.OpenCVUtils
import app.viewattribute.ViewAttribute

class ImageLoadTarget(
    private val item: ViewAttribute,
    private val imageView: ImageView,
    private val callback: Any?,
    private val type: Int
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Type 0 casts imageView to PictureView, so a target of that type must be built with one.
        when(type) {
            0 -> { // 对图片进行滤镜处理后显示
                val oldImage = resource as Bitmap
                val filtedBitMap = ImageFilter.filterBitmap(
                    oldImage.width,
                    oldImage,
                    item.pictureFilter
                )
                (imageView as PictureView).setPicture(filtedBitMap)

                // The filtered bitmap is set on the view above and then passed here together with
                // the contrast value.
                PictureContentView.setFilteredBitmap(
                    imageView, filtedBitMap,
                    item.pictureContrast
                )
            }

            else -> {
                var bitmapDate = resource as Bitmap

                // 对图片进行反色处理
                if (item.isInverse) {
                    // The image is inverted only when isInverse is set; otherwise the loaded
                    // bitmap is shown as it is.
                    bitmapDate = OpenCVUtils.negative(bitmapDate)
                }

                val width = item.width
                val height = item.height
                // The view takes the stored attribute size, not the bitmap's size, so a 300 by 200
                // attribute shows any loaded image in a 300 by 200 box.
                val params = FrameLayout.LayoutParams(width, height)

                imageView.layoutParams = params

                imageView.setImageBitmap(bitmapDate)
                imageView.postDelayed({
                }, 100)
                // callback is held as Any?, so it is cast to a Boolean function here; a null
                // callback is simply skipped.
                @Suppress("UNCHECKED_CAST")
                val callback = callback as ((Boolean) -> Unit)?
                callback?.invoke(true)
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        when(type) {
            // Failure is reported as false only for type 1; for type 0 and every other value a
            // failed load calls nothing.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = callback as ((Boolean) -> Unit)?
                callback?.invoke(false)
            }
        }
    }
}
