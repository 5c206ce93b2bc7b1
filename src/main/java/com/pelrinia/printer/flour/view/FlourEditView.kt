/*
 * Shows a bitmap scaled to fit inside a view held at a fixed width-to-height ratio, with an
 * editable crop rect inherited from BasePdfEditView. onSizeChanged shrinks the view to that ratio
 * and centres it in the space it was given. It then either builds the crop afresh through
 * resetLayout or refits only the matrix through calculateRectF. setBitmap records the bitmap
 * bounds in bitmapRect and calls resetLayout, so the matrix, mRectF and mOriginRectF all derive
 * from those bounds. onEditFinished stores the crop under a key built from rotation and position
 * and hands a snapshot to the listener.
 */
package com.pelrinia.printer.flour.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.flour.bean.PdfImageEditViewData

class FlourEditView(context: Context, attrs: AttributeSet?): BasePdfEditView(context, attrs) {

    var listener: ImageEditOperator? = null
    /**
     * Width divided by height: with the default 1/1.5, a view 200 px wide is made 300 px tall.
     */
    var ratio: Float = 1.0f/1.5f //宽高之比
    private var bitmap: Bitmap? = null
    var position: Int = 0
    private val matrix: Matrix = Matrix()
    val bitmapRect: RectF = RectF()
    private var paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

    public override fun onEditFinished(){
        // Stores a copy, so later edits of mRectF leave the entry unchanged; these keys also carry
        // the position, unlike PdfImageEditView's rotate_<angle> keys.
        mHashMap["rotate_${mRotate}_$position"] = RectF(mRectF)
        listener?.operate(getEditViewData())

    }


    fun resetLayout(){
        if(mWidth > 0 && mHeight > 0 && bitmapRect?.isEmpty == false) {
            matrix?.reset()
            val targetRect = RectF()
            targetRect.set(mRectF)
            // A uniform fit uses the smaller scale and leaves mInnerSize on each side: a 300x150
            // area and a 600x200 bitmap give scaleX 0.5 and scaleY 0.75, so 0.5 is used.
            val scaleX = (mWidth - 2 * mInnerSize) / bitmapRect!!.width()
            val scaleY = (mHeight - 2 * mInnerSize) / bitmapRect!!.height()
            if (scaleX > scaleY) {
                matrix!!.setScale(scaleY, scaleY)
            } else {
                matrix!!.setScale(scaleX, scaleX)
            }
            val outRect = RectF()
            outRect.set(targetRect)
            matrix!!.mapRect(outRect, bitmapRect)
            val mx = mWidth / 2f
            val my = mHeight / 2f
            // This shift moves the scaled bitmap's centre onto the view's centre, so afterwards
            // the matrix maps bitmap pixels straight to view coordinates.
            val dx = mx - outRect.centerX()
            val dy = my - outRect.centerY()
            matrix!!.postTranslate(dx, dy)
            // The crop rect starts out as exactly the fitted bitmap bounds.
            matrix!!.mapRect(targetRect, bitmapRect)
            mRectF.set(targetRect)
            mOriginRectF.set(mRectF)
        }else{
            AppUtil.logErrorWithTag("FlourEditView", "calculateRectF width or height is zero")
        }
        // This runs on both branches, so even without a size or a bitmap, mOriginRectF mirrors the
        // current mRectF.
        mOriginRectF.set(mRectF)
        updateRects()
        invalidate()
    }


    /**
     * Only the crop rect is copied; mOriginRectF, bitmapRect, matrix and mHashMap go out as the
     * live objects this view keeps changing.
     */
    fun getEditViewData(): PdfImageEditViewData{
        val r = RectF()
        r.set(mRectF)
        return PdfImageEditViewData(
            mRotate,
            mRectFLeftTop,
            mRectFRightBottom,
            mRectFRightTop,
            mRectFBottomLeft,
            r,
            mTouchType,
            mScale,
            mLastScale,
            mHashMap,
            reset,
            mOriginRectF,
            bitmapRect,
            matrix,
            width,
            height,
            ratio
        )
    }

    fun getLastRectF(): RectF? {
        return mOriginRectF
    }

    fun getViewHeight(): Int {
        return mHeight
    }

    fun getViewWidth(): Int {
        return mWidth
    }

    override fun onDraw(canvas: Canvas){
        super.onDraw(canvas)
        if(bitmap != null) {
            canvas.drawBitmap(bitmap!!, matrix!!, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The float comparison is exact, so only a size exactly at ratio skips the re-layout.
        val radio = w.toFloat()/ h.toFloat()
        if(radio != ratio){
            // If the area is too wide for the ratio, the full height is kept and the width
            // narrowed; otherwise the full width is kept and the height cut. For w=400, h=450 and
            // ratio 2/3: 400/(2/3)=600 > 450, so the size becomes 300x450.
            if(w.toFloat() / ratio > h.toFloat()){
                mHeight = h
                mWidth = (h * ratio).toInt()
            }else{
                mWidth = w
                mHeight = (w / ratio).toInt()
            }
            // Half the leftover goes on each side, which centres the ratio-shaped box in the area
            // the parent gave.
            val offsetW = (w - mWidth) / 2
            val offsetH = (h - mHeight) / 2
            layout(
                left + offsetW,
                top + offsetH,
                left + mWidth + offsetW,
                top + mHeight + offsetH
            )
        }else{
            mWidth = w
            mHeight = h
        }
        // An empty crop means nothing has been laid out yet, so it is built from scratch;
        // otherwise only the matrix and mOriginRectF are refitted, and the user's mRectF stays.
        if(mRectF.width() == 0f || mRectF.height() == 0f){
            resetLayout()
        }else{
            calculateRectF(this, mWidth, mHeight, bitmapRect!!, matrix!!)
        }
    }
    fun setBitmap(bitmap: Bitmap){
        this.bitmap = bitmap
        // bitmapRect holds the bitmap's own pixel bounds, the source rect for every fit.
        bitmapRect?.set(0f,0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        resetLayout()
    }
    /** Fits the bitmap rect into a view of the given size, into this view's own matrix. */
    fun calculateRectF(viewWidth: Int, viewHeight: Int, bitmapRectF: RectF) =
        calculateRectF(this, viewWidth, viewHeight, bitmapRectF, matrix)

    fun setFlourEditViewListener(listener: ImageEditOperator){
        this.listener = listener
    }

    companion object{
        /**
         * Does the same fit as resetLayout, but writes only outMatrix and mOriginRectF and leaves
         * mRectF alone; with no size or an empty bitmap rect, it only logs.
         */
        fun calculateRectF(
            editView: FlourEditView,
            viewWidth: Int,
            viewHeight: Int,
            bitmapRectF: RectF,
            outMatrix: Matrix
        ){
            if(viewWidth > 0 && viewHeight > 0 && bitmapRectF.isEmpty == false) {
                //计算宽高缩放比
                val scaleX = (viewWidth - 2 * editView.mInnerSize) / bitmapRectF.width()
                val scaleY = (viewHeight - 2 * editView.mInnerSize) / bitmapRectF.height()
                if (scaleX > scaleY) {
                    outMatrix.setScale(scaleY, scaleY)
                } else {
                    outMatrix.setScale(scaleX, scaleX)
                }
                //计算图片位置
                val outRect = RectF()
                outMatrix.mapRect(outRect, bitmapRectF)
                val mx = viewWidth / 2f
                val my = viewHeight / 2f
                val dx = mx - outRect.centerX()
                val dy = my - outRect.centerY()
                outMatrix.postTranslate(dx, dy)
                // Remapping after the translate makes outRect hold the final on-screen bitmap
                // bounds.
                outMatrix.mapRect(outRect, bitmapRectF)
                editView.mOriginRectF.set(outRect)
                editView.invalidate()
            }else{
                AppUtil.logErrorWithTag("FlourEditView", "calculateRectF width or height is zero")
            }
        }
    }
}
