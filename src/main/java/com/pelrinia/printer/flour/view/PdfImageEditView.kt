/*
 * A crop view for a page image that keeps one crop rect per rotation angle in mHashMap, under
 * rotate_<angle> keys. setRotate saves the current rect under the old angle and flags a change.
 * The next setRotect call then restores the rect saved for the new angle, or builds a default one.
 * onSizeChanged fills an empty crop with the view minus mInnerSize on every side.
 */
package com.pelrinia.printer.flour.view

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet

import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.flour.bean.PdfImageEditViewData

class PdfImageEditView(context: Context, attrs: AttributeSet?): BasePdfEditView(context, attrs){
    /**
     * mRectF is passed as the live object, not as a copy.
     */
    fun getEditViewData(): PdfImageEditViewData{
        return PdfImageEditViewData(
            mRotate,
            mRectFLeftTop,
            mRectFRightBottom,
            mRectFRightTop,
            mRectFBottomLeft,
            mRectF,
            mTouchType,
            mScale,
            mLastScale,
            mHashMap,
            reset,
            mOriginRectF
        )

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if(mRectF.isEmpty){
            mRectF.set(mInnerSize, mInnerSize, w - mInnerSize, h - mInnerSize)
            mOriginRectF.set(mRectF)
        }
        updateRects()
        invalidate()
        AppUtil.logSilent("PdfImageEditView", "onSizeChanged mRectF=$mRectF")
    }

    fun setRectF(rectF: RectF){
        // This acts only once after each setRotate that changed the angle; every other call
        // returns at once.
        if(!change){
            return
        }
        change = false
        var old = mHashMap["rotate_${mRotate}"]
        if(old == null){
            // For a quarter turn, the default crop spans the full width and takes its height from
            // rectF's aspect, then is centred. For width 300, a 200x100 rectF and mInnerSize 10,
            // the rect is 10..290 by 10..140 before centring.
            if(mRotate == 90 || mRotate == 270){
                mRectF.set(mInnerSize, mInnerSize, width - mInnerSize, ((width * rectF.height()/rectF.width())) - mInnerSize)
                val centerX = width / 2f
                val centerY = height / 2f
                val diffX = centerX - mRectF.centerX()
                val diffY = centerY - mRectF.centerY()
                mRectF.offset(diffX, diffY)
            }else {
                mRectF.set(mInnerSize, mInnerSize, width - mInnerSize, height - mInnerSize)
            }
            mHashMap["rotate_${mRotate}"] = RectF(mRectF)
        }else{
            mRectF.set(old)
        }
        mOriginRectF.set(mRectF)
        updateRects()
        invalidate()
    }
    fun setRotate(value:Int){
        if(value != mRotate){
            mHashMap["rotate_${mRotate}"] = RectF(mRectF)
            mRotate = value
            change = true
        }
    }
}
