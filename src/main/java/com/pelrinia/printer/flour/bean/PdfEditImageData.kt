/*
 * Bundles one image for PDF editing with its bitmaps, placement rectangle, rotation, sequence
 * number and change type.
 */
package com.pelrinia.printer.flour.bean

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * Only path, imageName and bitmap have no defaults and must be passed.
 */
data class PdfEditImageData(
    /**图片路径*/
    var path: String,
    /**图片名字*/
    var imageName: String,

    /**图片位置*/
    var rectF: RectF = RectF(),
    /**旋转*/
    var rotate: Int = 0,
    /**加载图片的bitmap*/
    var bitmap: Bitmap,

    /**原图的bitmap*/
    var originBitmap: Bitmap? = null,
    /**处理对象*/
    var pdfImageEditViewData: PdfImageEditViewData = PdfImageEditViewData(),
    /**图片序号*/
    var number: Int = 0,
    /**bitmap的处理方式*/
    var changeType: Int = 0
)
