/*
 * A horizontal slider view that draws a grey track, a coloured segment from the default value to
 * the current value, and a ringed thumb, and lets one pointer drag the value between minValue and
 * maxValue. onMeasure picks the size, and onSizeChanged turns width and padding into the track's
 * end points. onDraw and the touch path both map between value and x with the same linear scale
 * over those points. Touch goes through updateValueFromTouch, which redraws and calls the listener
 * only when the rounded value changes, while setValue clamps and redraws without calling the
 * listener.
 */
package com.pelrinia.printer.diy.view.panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils
import kotlin.math.roundToInt

class AdjustSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private var trackStartX // 滑轨开始位置x
            = 0f
    private var trackEndX // 滑轨结束位置x
            = 0f
    /**
     * This is the middle of the padded content area, not of the whole view, and is recomputed on
     * every size change.
     */
    private var trackCenterY = 0f // 滑轨位置y（数学中心）
    private var valueChangeListener: ((Int) -> Unit)? = null
    private var trackColor // 滑轨颜色
            = 0
    private var progressColor // 进度颜色
            = 0
    private var thumbColor // 拖动点颜色
            = 0
    private var minValue // 最小值
            = 0
    private var maxValue // 最大值
            = 0
    /**
     * Anchor of the progress segment: the coloured line runs from this value's x to the thumb, so
     * it can extend left or right of the anchor.
     */
    private var defaultValue // 默认值
            = 0
    private var currentValue // 当前进度值
            = 0
    private val paint = Paint()

    /**
     * Holds the id of the pointer that started the gesture; INVALID_POINTER_ID between gestures
     * makes updateValueFromTouch ignore events.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    fun getValue(): Int {
        return currentValue
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.setColor(trackColor)
        // 绘制滑轨
        canvas.drawLine(trackStartX, trackCenterY, trackEndX, trackCenterY, paint)

        // 绘制当前进度 Line
        // 默认值的位置
        val defaultPosition = trackStartX + ((trackEndX - trackStartX) / (maxValue - minValue)) * (defaultValue - minValue)
        // 当前进度位置
        val currentPosition = trackStartX + ((trackEndX - trackStartX) / (maxValue - minValue)) * (currentValue - minValue)
        // Example: with the track from x 10 to 210, range 0..100, default 50 and current 80, each
        // step is 2 px, so the segment runs from x 110 to x 170.
        paint.setColor(progressColor)
        canvas.drawLine(defaultPosition, trackCenterY, currentPosition, trackCenterY, paint)

        // 绘制拖动点
        paint.setColor(thumbColor)
        canvas.drawCircle(currentPosition, trackCenterY, THUMB_SIZE / 2, paint)
        paint.setColor(Color.WHITE)
        // The white circle is smaller in radius by THUMB_RING_WIDTH, leaving a coloured ring of
        // that width around it.
        canvas.drawCircle(currentPosition, trackCenterY, THUMB_SIZE / 2 - THUMB_RING_WIDTH, paint)
    }

    /**
     * The desired width is the padding plus twenty stroke widths, and the desired height is the
     * thumb diameter plus vertical padding; resolveSize then fits each to the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.resolveSize(
            Math.max(
                suggestedMinimumWidth,
                paddingLeft + (STROKE_WIDTH * 20).roundToInt() + paddingRight
            ), widthMeasureSpec
        )
        val height = View.resolveSize(
            Math.max(
                suggestedMinimumHeight,
                (THUMB_SIZE).roundToInt() + paddingTop + paddingBottom
            ), heightMeasureSpec
        )
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 计算滑轨位置
        trackStartX = paddingLeft + THUMB_SIZE / 2
        // Both ends are inset by half the thumb diameter, so the whole circle stays inside the
        // padding at the minimum and maximum values.
        trackEndX = width - paddingRight - THUMB_SIZE / 2
        trackCenterY = (height - paddingTop - paddingBottom) / 2f + paddingTop
    }

    /**
     * Returning true keeps the rest of the gesture coming to this view. ACTION_DOWN only records
     * the pointer, so the value first changes on the first move or on release.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(event.actionIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                updateValueFromTouch(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The final position is applied before the pointer id is cleared, because clearing
                // it first would make this call return early.
                updateValueFromTouch(event)
                activePointerId = MotionEvent.INVALID_POINTER_ID
            }
        }
        return true
    }

    private fun updateValueFromTouch(event: MotionEvent) {
        val pointerIndex = event.findPointerIndex(activePointerId)
        // findPointerIndex gives -1 when the tracked id is INVALID_POINTER_ID or that pointer is
        // missing from the event.
        if (pointerIndex == -1) {
            return
        }

        val value: Int
        val x = event.getX(pointerIndex)
        if (x < trackStartX) {
            value = minValue
        } else if (x > trackEndX) {
            value = maxValue
        } else {
            // Example: with the track from x 10 to 210 and range 0..100, x 111 gives 100 * 101 /
            // 200 = 50.5, which roundToInt makes 51.
            value = minValue + ((maxValue - minValue) * (x - trackStartX) / (trackEndX - trackStartX)).roundToInt()
        }

        // The listener fires only when the integer value changes, so small moves within one step
        // cause neither a redraw nor a callback.
        if (currentValue != value) {
            currentValue = value
            invalidate()

            if (valueChangeListener != null) {
                valueChangeListener!!.invoke(currentValue)
            }
        }
    }

    fun setOnValueChangeListener(listener: (Int) -> Unit) {
        this.valueChangeListener = listener
    }

    fun setValue(value: Int) {
        this.currentValue = value.coerceIn(minValue, maxValue)
        invalidate()
    }

    companion object {
        /**
         * The dp sizes are converted to pixels once, when the companion object is first loaded.
         */
        private val STROKE_WIDTH = AppUtil.dpToPxFloat(5f)
        private val THUMB_SIZE = AppUtil.dpToPxFloat(15f)
        private val THUMB_RING_WIDTH = AppUtil.dpToPxFloat(2f)
    }

    init {
        trackColor = Color.parseColor("#E5E5EA")
        progressColor = ViewUtils.getColor(R.color.common_red)
        thumbColor = progressColor
        maxValue = 100
        defaultValue = 50
        currentValue = defaultValue

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdjustSeekBar)
            trackColor = typedArray.getColor(5, trackColor)
            progressColor = typedArray.getColor(3, progressColor)
            // The fallback is progressColor as already read from XML, so a progress colour given
            // in XML also colours the thumb unless a thumb colour is given.
            thumbColor = typedArray.getColor(4, progressColor)
            minValue = typedArray.getInteger(1, minValue)
            // The fallbacks are the literals 100 and 50, while currentValue falls back to the
            // defaultValue just resolved.
            maxValue = typedArray.getInteger(0, 100)
            defaultValue = typedArray.getInteger(2, 50)
            currentValue = typedArray.getInteger(6, defaultValue)
            typedArray.recycle()
        }

        // One paint draws both lines and circles; ROUND caps give the track and segment rounded
        // ends of STROKE_WIDTH thickness.
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = STROKE_WIDTH
    }
}
