/*
 * The platform progress holds value minus minValue, over 0..max with max = maxValue - minValue,
 * and getValue adds minValue back. In init the bar registers its own platform listener, which
 * forwards user moves and the end of a drag to the SeekBarListener. setValue and the range setters
 * move the thumb without notifying anyone.
 */
package com.pelrinia.printer.diy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar over a value range [minValue, maxValue] (default 0..100) that reports that value to a
 * [SeekBarListener], and with the mark on, draws the current value above the thumb.
 */
class FontSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var minValue = 0
    private var maxValue = 100
    private var showMark = true
    private var listener: SeekBarListener? = null
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    init {
        max = maxValue - minValue
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only moves made by the user reach the listener; the redraw runs for every change
                // so the mark follows the thumb.
                if (fromUser) listener?.onProgressChanged(getValue())
                invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onStopTrackingTouch(getValue())
            }
        })
    }

    fun setOnSeekBarChangeListener(listener: SeekBarListener?) {
        this.listener = listener
    }

    fun setMinValue(min: Int) {
        // The value is read before the range changes, so the thumb keeps its value: with 0..100 at
        // 30, setMinValue(20) gives max 80 and progress 10, and getValue is still 30.
        val value = getValue()
        minValue = min
        max = maxOf(0, maxValue - minValue)
        setValue(value)
    }

    fun setMaxValue(maxValue: Int) {
        val value = getValue()
        this.maxValue = maxValue
        max = maxOf(0, maxValue - minValue)
        setValue(value)
    }

    fun getValue(): Int = progress + minValue

    /** Moves the thumb to [value], kept inside the range; the listener is not called. */
    fun setValue(value: Int) {
        // Example: with range 10..50, setValue(70) clamps to 50 and sets progress to 40; maxOf
        // keeps the range valid when maxValue is below minValue.
        progress = value.coerceIn(minValue, maxOf(minValue, maxValue)) - minValue
    }

    fun setShowMark(show: Boolean) {
        showMark = show
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skipped when max is 0, which would divide by zero below.
        if (!showMark || max <= 0) return
        val track = width - paddingLeft - paddingRight
        val x = paddingLeft + track * progress / max.toFloat()
        // The x position is the thumb's share of the padded track; drawing the baseline at
        // textSize puts the number at the top of the view.
        canvas.drawText(getValue().toString(), x, markPaint.textSize, markPaint)
    }
}
