/*
 * Draws a movable, resizable selection rectangle over an image and turns touch gestures into
 * changes of it. mRectF is the selection and mOriginRectF its outer limit, and updateRects derives
 * the corner handles, their enlarged hit areas and four edge strips from mRectF.
 * dispatchTouchEvent classifies each ACTION_DOWN into a gesture type in mTouchType, then feeds
 * events to onTouchEvent, which moves, resizes or pinch-scales mRectF, clamps it, refreshes the
 * hit areas and invalidates. onDrawForeground then dims the area inside mOriginRectF except mRectF
 * and draws the border and L-shaped corner marks.
 */
package com.pelrinia.printer.flour.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R

/**
 * Open so subclasses can react in onEditFinished; dispatchTouchEvent, onTouchEvent, onLayout and
 * onDrawForeground are final, so these gesture and drawing rules cannot be overridden.
 */
open class BasePdfEditView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    var mRotate = 0
    internal var change = false
    internal var reset = false

    /**
     * Far limits, together with mInnerSize, for the right and bottom sides; nothing in this class
     * assigns them, so they must be set from outside.
     */
    var mWidth = 0
    var mHeight = 0

    // 移动控件偏移量
    private var deltaX = 0f
    private var deltaY = 0f
    /**
     * Last accepted pointer position, set on ACTION_DOWN and at the end of each MOVE that is not
     * rejected early, so after a rejected step the next delta is measured from this older point.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Spread between the two pinch pointers at the previous sample; 0 means no baseline yet, and
     * ACTION_UP or ACTION_CANCEL resets it to 0.
     */
    private var lastDistance = 0f
    /**
     * Smallest width or height, in pixels, that a resize or pinch may leave; a step that would go
     * below it is dropped.
     */
    private val minSize: Int = AppUtil.dpToPx(40f)

    /**
     * 画笔
     */
    var mPaint: Paint = Paint()
    /**
     * Reused for both mask passes in onDrawForeground, so its xfermode, style and color are set
     * again on every draw.
     */
    private val clearPaint: Paint = Paint()

    /**
     * 专门绘制线条的画笔
     */
    private val linePaint = Paint()

    /**
     * 边框
     */
    var mRectF = RectF()

    /**
     * 图片边框，遮罩画布边框
     */
    var mOriginRectF = RectF()
    /**
     * Margin from the view's extent: left and top stay at or above it, right and bottom at or
     * below mWidth or mHeight minus it.
     */
    var mInnerSize = AppUtil.dpToPx(7f).toFloat()

    /**
     * 角点手柄的半径
     */
    private val handleRadius = AppUtil.dpToPx(8f)
    /**
     * 角点手柄的内偏移量
     */
    private val handleInset = AppUtil.dpToPx(5f)
    /**
     * 手柄边线
     */
    private val handleThickness = AppUtil.dpToPx(5f)
    /**
     * Integer half of the stroke width; each corner line is lengthened by it so the two strokes of
     * a mark overlap at the joint.
     */
    private val handleHalfThickness = handleThickness / 2

    /**
     * 四个角点
     */
    var mRectFLeftTop = RectF()
    /**
     * The mRectF* handle squares position the drawn corner marks; the touch* rects are the same
     * squares grown by touchPadding on every side and are what dispatchTouchEvent hit-tests.
     */
    val touchLeftTop = RectF()

    var mRectFRightBottom = RectF()
    val touchRightBottom = RectF()

    var mRectFRightTop = RectF()
    val touchRightTop = RectF()

    var mRectFBottomLeft = RectF()
    val touchBottomLeft = RectF()

    private val touchPadding = AppUtil.dpToPx(5f)

    // 控件整体区域，用于绘制遮罩
    private val layoutRect = Rect()

    // 边缘手势触摸区域
    val topEdge = RectF()
    val bottomEdge = RectF()
    val leftEdge = RectF()
    val rightEdge = RectF()

    // 触摸类型：0 不处理，1 移动，2-5 四个角，6 多指缩放，7-10 四条边
    var mTouchType = 1

    /**
     * mScale and mLastScale only take part in the pinch guard, which skips samples while their
     * signs differ; in this class mScale keeps its initial value and mLastScale copies it when a
     * gesture ends.
     */
    var mScale = 1f
    var mLastScale = 1f

    var mHashMap = HashMap<String, RectF>()

    /**
     * mPaint draws the thin selection border, linePaint the thick corner marks with a stroke width
     * of handleThickness; clearPaint gets its fill settings per draw pass.
     */
    init {
        mPaint.apply {
            color = ContextCompat.getColor(getContext(), R.color.app_theme)
            //设置为空心矩形
            this.style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND//设置画笔断点的形状：ROUND 圆形
            strokeWidth = AppUtil.dpToPx(1f).toFloat()
            isAntiAlias = true
        }

        clearPaint.apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }

        linePaint.apply {
            color = ContextCompat.getColor(context, R.color.app_theme)
            style = Paint.Style.FILL
            strokeWidth = handleThickness.toFloat()
            isAntiAlias = true
        }
    }

    fun setChange(change: Boolean) {
        this.change = change
    }

    fun setReset(reset: Boolean) {
        this.reset = reset
    }

    /**
     * Hook called on ACTION_UP or ACTION_CANCEL after onTouchEvent has applied the gesture; empty
     * here.
     */
    open fun onEditFinished() {}

    /**
     * 控件发生移动或缩放后更新各个触摸热区
     */
    fun updateRects() {
        // 更新顶点热区
        mRectFLeftTop.set(
            mRectF.left - handleRadius + handleInset,
            mRectF.top - handleRadius + handleInset,
            mRectF.left + handleRadius + handleInset,
            mRectF.top + handleRadius + handleInset
        )
        // Each handle is a square of side 2*handleRadius centred handleInset inside its corner of
        // mRectF; e.g. with handleRadius 8, handleInset 5, touchPadding 5 and mRectF.left = top =
        // 100, the left-top handle spans 97..113 and its touch area 92..118 on both axes.
        touchLeftTop.set(
            mRectFLeftTop.left - touchPadding,
            mRectFLeftTop.top - touchPadding,
            mRectFLeftTop.right + touchPadding,
            mRectFLeftTop.bottom + touchPadding
        )

        // On the right and bottom sides the inset is subtracted, pulling those handles inward the
        // same way. Code that sets mRectF directly must call this too, or hit tests and corner
        // marks use stale positions.
        mRectFRightBottom.set(
            mRectF.right - handleRadius - handleInset,
            mRectF.bottom - handleRadius - handleInset,
            mRectF.right + handleRadius - handleInset,
            mRectF.bottom + handleRadius - handleInset
        )
        touchRightBottom.set(
            mRectFRightBottom.left - touchPadding,
            mRectFRightBottom.top - touchPadding,
            mRectFRightBottom.right + touchPadding,
            mRectFRightBottom.bottom + touchPadding
        )

        mRectFRightTop.set(
            mRectF.right - handleRadius - handleInset,
            mRectF.top - handleRadius + handleInset,
            mRectF.right + handleRadius - handleInset,
            mRectF.top + handleRadius + handleInset
        )
        touchRightTop.set(
            mRectFRightTop.left - touchPadding,
            mRectFRightTop.top - touchPadding,
            mRectFRightTop.right + touchPadding,
            mRectFRightTop.bottom + touchPadding
        )

        mRectFBottomLeft.set(
            mRectF.left - handleRadius + handleInset,
            mRectF.bottom - handleRadius - handleInset,
            mRectF.left + handleRadius + handleInset,
            mRectF.bottom + handleRadius - handleInset
        )
        touchBottomLeft.set(
            mRectFBottomLeft.left - touchPadding,
            mRectFBottomLeft.top - touchPadding,
            mRectFBottomLeft.right + touchPadding,
            mRectFBottomLeft.bottom + touchPadding
        )

        // 更新边缘热区
        topEdge.set(
            mRectF.left, mRectF.top - handleThickness, mRectF.right, mRectF.top + handleThickness
        )
        // Edge strips reach handleThickness to both sides of each border line and run its full
        // length; where they overlap a corner's touch area, the corner wins because
        // dispatchTouchEvent tests corners first.
        bottomEdge.set(
            mRectF.left,
            mRectF.bottom - handleThickness,
            mRectF.right,
            mRectF.bottom + handleThickness
        )
        leftEdge.set(
            mRectF.left - handleThickness, mRectF.top, mRectF.left + handleThickness, mRectF.bottom
        )
        rightEdge.set(
            mRectF.right - handleThickness,
            mRectF.top,
            mRectF.right + handleThickness,
            mRectF.bottom
        )
    }

    /**
     * Classifies a gesture on ACTION_DOWN and routes the rest of a claimed gesture to onTouchEvent
     * directly, returning true without super, so any OnTouchListener is skipped for it. It
     * compares action, not actionMasked, so secondary-pointer down and up events carry
     * pointer-index bits, match no branch and go to super.dispatchTouchEvent.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        ev.run {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = ev.x
                    val y = ev.y

                    // Test order settles overlaps: corner areas beat edge strips, which beat the
                    // interior; a touch outside all of them becomes 0 and is left to the parent.
                    mTouchType = when {
                        touchLeftTop.contains(x, y) -> 2
                        touchRightTop.contains(x, y) -> 3
                        touchRightBottom.contains(x, y) -> 4
                        touchBottomLeft.contains(x, y) -> 5
                        topEdge.contains(x, y) -> 7
                        bottomEdge.contains(x, y) -> 8
                        leftEdge.contains(x, y) -> 9
                        rightEdge.contains(x, y) -> 10
                        mRectF.contains(x, y) -> 1
                        pointerCount > 1 -> 6
                        else -> 0
                    }

                    AppUtil.logDebug("BasePdfEditView", "mTouchType =$mTouchType")
                    // Claiming the gesture also stops the parent from intercepting later events of
                    // it, such as a scroll.
                    if (mTouchType != 0) {
                        // 自身处理触摸事件
                        onTouchEvent(ev)
                        // 禁止父容器拦截
                        parent.requestDisallowInterceptTouchEvent(true)
                        return true
                    } else {
                        // 允许父容器拦截点击事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_MOVE -> {
                    // A second finger during a gesture switches it to pinch (6) for good;
                    // mTouchType is only reclassified on the next ACTION_DOWN.
                    if (pointerCount > 1) {
                        mTouchType = 6
                    }

                    // Type 0 gestures fall through to super and let the parent intercept again.
                    if (mTouchType != 0) {
                        // 自身处理触摸事件
                        onTouchEvent(ev)
                        // 禁止父容器拦截
                        parent.requestDisallowInterceptTouchEvent(true)
                        return true
                    } else {
                        // 允许父容器拦截点击事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }

        // Reached for unclaimed gestures and for actions no branch matches; the default View
        // dispatch may still call onTouchEvent.
        return super.dispatchTouchEvent(ev)
    }

    final override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        canvas.run {
            // The offscreen layer is bounded by mOriginRectF, so the dim fill and the punch-out
            // only affect that area; restoreToCount composites the result onto the view.
            val stash = saveLayerAlpha(mOriginRectF, 0xFF)

            // 绘制矩形外部的遮罩区域
            clearPaint.apply {
                // The previous frame left DST_OUT on clearPaint, so the xfermode is cleared first;
                // otherwise this fill would erase instead of dim.
                xfermode = null
                style = Paint.Style.FILL
                color = ContextCompat.getColor(this@BasePdfEditView.context, R.color.color_99000000)
            }
            drawRect(layoutRect, clearPaint)

            // 绘制矩形内部的透明区域
            clearPaint.apply {
                // DST_OUT with full alpha removes the dim fill inside mRectF, leaving the
                // selection clear; setting alpha replaces the mask color's alpha for this pass.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                style = Paint.Style.FILL
                alpha = 0xFF
            }
            drawRect(mRectF, clearPaint)
            restoreToCount(stash)

            // 绘制边框
            drawRect(mRectF, mPaint)

            // 绘制四个角的折线
            // 左上角
            drawLine(
                mRectFLeftTop.left - handleHalfThickness,
                mRectFLeftTop.top,
                mRectFLeftTop.right,
                mRectFLeftTop.top,
                linePaint
            )
            // Each corner mark is two strokes along the handle's outer sides, each lengthened by
            // handleHalfThickness past the corner so the thick strokes cover the joint.
            drawLine(
                mRectFLeftTop.left,
                mRectFLeftTop.top - handleHalfThickness,
                mRectFLeftTop.left,
                mRectFLeftTop.bottom,
                linePaint
            )

            // 右上角
            drawLine(
                mRectFRightTop.right + handleHalfThickness,
                mRectFRightTop.top,
                mRectFRightTop.left,
                mRectFRightTop.top,
                linePaint
            )
            drawLine(
                mRectFRightTop.right,
                mRectFRightTop.top - handleHalfThickness,
                mRectFRightTop.right,
                mRectFRightTop.bottom,
                linePaint
            )

            // 右下角
            drawLine(
                mRectFRightBottom.right + handleHalfThickness,
                mRectFRightBottom.bottom,
                mRectFRightBottom.left,
                mRectFRightBottom.bottom,
                linePaint
            )
            drawLine(
                mRectFRightBottom.right,
                mRectFRightBottom.bottom + handleHalfThickness,
                mRectFRightBottom.right,
                mRectFRightBottom.top,
                linePaint
            )

            // 左下角
            drawLine(
                mRectFBottomLeft.left,
                mRectFBottomLeft.bottom + handleHalfThickness,
                mRectFBottomLeft.left,
                mRectFBottomLeft.top,
                linePaint
            )
            drawLine(
                mRectFBottomLeft.left + handleHalfThickness,
                mRectFBottomLeft.bottom,
                mRectFBottomLeft.right,
                mRectFBottomLeft.bottom,
                linePaint
            )
        }
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // layoutRect covers the view in its own coordinates, starting at 0,0.
        layoutRect.set(0, 0, right - left, bottom - top)
    }

    /**
     * Applies each MOVE as the pointer delta since lastX/lastY to mRectF according to mTouchType,
     * then refreshes hit areas, stores the position and invalidates. A branch that rejects a step
     * returns early, skipping updateRects, the lastX/lastY update, invalidate and
     * super.onTouchEvent.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y

                lastX = event.x
                lastY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                val currentY = event.y
                deltaX = currentX - lastX
                deltaY = currentY - lastY

                var left: Float
                var top: Float
                var right: Float
                var bottom: Float
                when (mTouchType) {
                    // 移动
                    1 -> {
                        left = mRectF.left + deltaX
                        top = mRectF.top + deltaY
                        right = mRectF.right + deltaX
                        bottom = mRectF.bottom + deltaY

                        // Moving never resizes: any axis whose proposed edge would pass
                        // mOriginRectF or the mInnerSize margins gets a delta of 0, so the
                        // rectangle stops instead of snapping to the limit; e.g. left 10, origin
                        // left 8, deltaX -5 proposes 5, so x stays at 10 while y may still move.
                        if (left < mOriginRectF.left) {
                            deltaX = 0F
                        }
                        if (right > mOriginRectF.right) {
                            deltaX = 0F
                        }
                        if (top < mOriginRectF.top) {
                            deltaY = 0F
                        }
                        if (bottom > mOriginRectF.bottom) {
                            deltaY = 0F
                        }
                        if (left < mInnerSize) {
                            deltaX = 0F
                        }
                        if (top < mInnerSize) {
                            deltaY = 0F
                        }
                        if (right > mWidth - mInnerSize) {
                            deltaX = 0F
                        }
                        if (bottom > mHeight - mInnerSize) {
                            deltaY = 0F
                        }

                        mRectF.offset(deltaX, deltaY)
                    }

                    // 左上角
                    2 -> {
                        left = mRectF.left + deltaX
                        top = mRectF.top + deltaY
                        right = mRectF.right
                        bottom = mRectF.bottom

                        // The size check uses unclamped values, and rejecting returns before
                        // lastX/lastY change, so the next delta counts from the last accepted
                        // position.
                        if (right - left < minSize || bottom - top < minSize) {
                            return true
                        }

                        // Together these ifs act as max(left, mInnerSize, mOriginRectF.left) and
                        // the same for top; the opposite corner stays fixed.
                        if (left < mInnerSize) left = mInnerSize
                        if (top < mInnerSize) top = mInnerSize

                        if (left < mOriginRectF.left) left = mOriginRectF.left
                        if (top < mOriginRectF.top) top = mOriginRectF.top

                        mRectF.set(left, top, right, bottom)
                    }

                    // 右上角
                    3 -> {
                        left = mRectF.left
                        top = mRectF.top + deltaY
                        right = mRectF.right + deltaX
                        bottom = mRectF.bottom

                        if (right - left < minSize || bottom - top < minSize) {
                            return true
                        }

                        // Right ends at the smaller of mWidth - mInnerSize and mOriginRectF.right;
                        // top is held as in the left-top case.
                        if (right > mWidth - mInnerSize) right = mWidth - mInnerSize
                        if (top < mInnerSize) top = mInnerSize

                        if (top < mOriginRectF.top) top = mOriginRectF.top

                        if (right > mOriginRectF.right) right = mOriginRectF.right

                        mRectF.set(left, top, right, bottom)

                    }

                    // 右下角
                    4 -> {
                        left = mRectF.left
                        top = mRectF.top
                        right = mRectF.right + deltaX
                        bottom = mRectF.bottom + deltaY

                        if (right - left < minSize || bottom - top < minSize) {
                            return true
                        }

                        if (right > mWidth - mInnerSize) right = mWidth - mInnerSize
                        if (bottom > mHeight - mInnerSize) bottom = mHeight - mInnerSize

                        if (right > mOriginRectF.right) right = mOriginRectF.right
                        if (bottom > mOriginRectF.bottom) bottom = mOriginRectF.bottom

                        mRectF.set(left, top, right, bottom)
                    }

                    // 左下角
                    5 -> {
                        left = mRectF.left + deltaX
                        top = mRectF.top
                        right = mRectF.right
                        bottom = mRectF.bottom + deltaY

                        if (right - left < minSize || bottom - top < minSize) {
                            return true
                        }

                        if (left < mInnerSize) left = mInnerSize
                        if (bottom > mHeight - mInnerSize) bottom = mHeight - mInnerSize

                        if (left < mOriginRectF.left) left = mOriginRectF.left

                        if (bottom > mOriginRectF.bottom) bottom = mOriginRectF.bottom

                        mRectF.set(left, top, right, bottom)
                    }


                    // A pinch needs a second pointer; findPointerIndex checks that pointer id 1 is
                    // still down before indices 0 and 1 are read.
                    6 -> if (event.pointerCount > 1) {
                        if (event.findPointerIndex(1) == -1) {
                            return true
                        }

                        // 多指缩放
                        val mEndDisX = Math.abs(event.getX(0) - event.getX(1))
                        val mEndDisY = Math.abs(event.getY(0) - event.getY(1))
                        val distance =
                            Math.sqrt((mEndDisX * mEndDisX + mEndDisY * mEndDisY).toDouble())
                                .toFloat()

                        // The first sample of a pinch only sets the baseline and changes nothing.
                        if (lastDistance == 0f) {
                            lastDistance = distance
                            return false
                        }

                        val delta = distance - lastDistance
                        // A sample jumping more than 50 px, or taken while mScale and mLastScale
                        // have opposite signs, is dropped but still becomes the new baseline, so
                        // the next step is measured from it.
                        if (mLastScale > 0 && mScale < 0 || mLastScale < 0 && mScale > 0 || Math.abs(
                                delta
                            ) > 50f
                        ) {
                            lastDistance = distance
                            return true
                        }
                        lastDistance = distance

                        // Width grows by 2*delta and height by the same ratio around the centre,
                        // keeping the aspect ratio; e.g. 200x100 with delta 10: left -10, right
                        // +10, decrement 0.1, inDecrement 5, giving 220x110.
                        left = mRectF.left - delta
                        right = mRectF.right + delta
                        val decrement = 2f * delta / mRectF.width()
                        val inDecrement = mRectF.height() * decrement / 2f
                        top = mRectF.top - inDecrement
                        bottom = mRectF.bottom + inDecrement

                        val currentWidth = right - left
                        val currentHeight = bottom - top

                        // Scaling is refused if the result would be smaller than minSize or larger
                        // than mOriginRectF in either dimension.
                        if (currentWidth < minSize || currentHeight < minSize || currentWidth > mOriginRectF.width() || currentHeight > mOriginRectF.height()) {
                            // 尺寸超出范围，不做处理
                            return true
                        }

                        // 缩放后和移动一样，也判断下是否越界
                        if (left < mInnerSize) left = mInnerSize
                        // Each side is clamped on its own after the size check, so a side held at
                        // a limit can leave a different aspect ratio.
                        if (top < mInnerSize) top = mInnerSize
                        if (right > mWidth - mInnerSize) right = mWidth - mInnerSize
                        if (bottom > mHeight - mInnerSize) bottom = mHeight - mInnerSize
                        if (left < mOriginRectF.left) left = mOriginRectF.left
                        if (bottom > mOriginRectF.bottom) bottom = mOriginRectF.bottom
                        if (right > mOriginRectF.right) right = mOriginRectF.right
                        if (top < mOriginRectF.top) top = mOriginRectF.top

                        mRectF.set(left, top, right, bottom)
                    }
                    // 上边缘 - 手势
                    7 -> {
                        // Edge drags change one side only; the minSize check guards against
                        // passing the opposite side, and the clamps act as max(top,
                        // mOriginRectF.top, mInnerSize).
                        top = mRectF.top + deltaY
                        bottom = mRectF.bottom

                        if (bottom - top < minSize) return true

                        // 确保不超出设定的范围
                        if (top <= mOriginRectF.top) top = mOriginRectF.top
                        if (top < mInnerSize) top = mInnerSize

                        mRectF.top = top
                    }
                    // 下边缘
                    8 -> {
                        top = mRectF.top
                        // Bottom ends at min(bottom, mOriginRectF.bottom, mHeight - mInnerSize);
                        // left and right edges below follow the same pattern.
                        bottom = mRectF.bottom + deltaY

                        if (bottom - top < minSize) return true

                        // 确保不超出设定的范围
                        if (bottom >= mOriginRectF.bottom) bottom = mOriginRectF.bottom
                        if (bottom > mHeight - mInnerSize) bottom = mHeight - mInnerSize

                        mRectF.bottom = bottom
                    }
                    // 左边缘
                    9 -> {
                        left = mRectF.left + deltaX
                        right = mRectF.right

                        if (right - left < minSize) return true

                        // 确保不超出设定的范围
                        if (left <= mOriginRectF.left) left = mOriginRectF.left
                        if (left < mInnerSize) left = mInnerSize

                        mRectF.left = left
                    }
                    // 右边缘
                    10 -> {
                        left = mRectF.left
                        right = mRectF.right + deltaX

                        if (right - left < minSize) return true

                        // 确保不超出设定的范围
                        if (right >= mOriginRectF.right) right = mOriginRectF.right
                        if (right > mWidth - mInnerSize) right = mWidth - mInnerSize

                        mRectF.right = right
                    }
                }
                // 更新角点位置
                this.updateRects()

                // Type 0 has no branch above, so its moves change nothing but still advance
                // lastX/lastY.
                lastX = currentX
                lastY = currentY
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Resetting lastDistance makes the next pinch take a fresh baseline instead of
                // comparing with the old finger spread.
                mLastScale = mScale
                lastDistance = 0f
                onEditFinished()
            }
        }

        // Redraws mask and marks after every event reaching here, including DOWN and UP.
        invalidate()

        // For claimed gestures dispatchTouchEvent ignores this result and returns true itself.
        return super.onTouchEvent(event)
    }
}
