/*
 * Holds, in one data class with defaults for every property, the mutable state of an image editing
 * view: rotation, five rectangles, scale values, a map of named rectangles, a matrix, size and a
 * ratio.
 */
package com.pelrinia.printer.flour.bean

import android.graphics.Matrix
import android.graphics.RectF
import java.util.HashMap

/**
 * Because every property has a default, the class can be built with no arguments; copy() is
 * shallow, so a copy shares the same RectF, Matrix and HashMap objects with the original.
 */
data class PdfImageEditViewData(
    /**
     * 图片旋转角度
     */
    var mRotate: Int = 0,
    var mRectFLeftTop: RectF = RectF(),
    var mRectFRightBottom: RectF = RectF(),
    var mRectFRightTop: RectF = RectF(),
    var mRectFBottomLeft: RectF = RectF(),
    var mRectF: RectF = RectF(),
    var mTouchType: Int = 0,
    var mScale: Float = 1.0f,
    var mLastScale: Float = 1.0f,
    var mHashMap: HashMap<String, RectF> = HashMap(),
    var isReset: Boolean = false,
    var originRectF: RectF = RectF(),
    var mBitmapRectF: RectF = RectF(),
    var matrix: Matrix = Matrix(),
    var mWidth: Int = 0,
    var mHeight: Int = 0,
    var radio: Float = 0.6666667f
)
