package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

/**
 * The tattoo editor's canvas: shows the picture at its size in mm (scaled to the view) and keeps
 * the crop rectangle as fractions of the source picture (left, top, right, bottom).
 */
class ImgEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var tattooImageView: TattooImageView? = TattooImageView(context)
    private var imgEditListener: ImgEditViewListener? = null
    val cropFractions = floatArrayOf(0f, 0f, 1f, 1f)
    var targetWidth = 1
    var targetHeight = 1
    var lineHeight = 0
    val imageLayoutWidth get() = width
    val imageLayoutHeight get() = height

    init {
        addView(tattooImageView, LayoutParams(0, 0, Gravity.CENTER))
        tattooImageView?.setOnClickListener { imgEditListener?.onSelected() }
    }

    /** Shows [bitmap] (the cropped picture) at [widthMm] x [heightMm], fitted into this view. */
    fun setImage(bitmap: Bitmap, widthMm: Int, heightMm: Int) {
        tattooImageView?.setTattooBitmap(bitmap)
        post {
            val scale = minOf(width / widthMm.toFloat(), height / heightMm.toFloat())
            targetWidth = Math.max(1, (widthMm * scale).toInt())
            targetHeight = Math.max(1, (heightMm * scale).toInt())
            lineHeight = height
            tattooImageView?.layoutParams = LayoutParams(targetWidth, targetHeight, Gravity.CENTER)
            val left = (width - targetWidth) / 2f
            val top = (height - targetHeight) / 2f
            imgEditListener?.onSizeChanged(width, height)
            imgEditListener?.onMove(true, RectF(left, top, left + targetWidth, top + targetHeight))
        }
    }

    fun getMTattooImageView() = tattooImageView

    fun getImgEditListener() = imgEditListener

    fun setImgEditListener(listener: ImgEditViewListener) {
        imgEditListener = listener
    }

    /**
     * Takes the crop result: fractions (left, top, right, bottom) of the source picture, applied by
     * the next crop layout (ImgEditLayoutTask mode 1).
     */
    fun setRectF(rect: FloatArray) {
        rect.copyInto(cropFractions, 0, 0, 4)
    }
}
