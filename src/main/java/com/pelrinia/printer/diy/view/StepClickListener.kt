/*
 * Click handler for the minus button (direction 0) or plus button (any other direction) of a
 * NumberAdjuster. It moves mValue by one within mMinValue..mMaxValue and updates the buttons, the
 * text and the listener.
 */
package com.pelrinia.printer.diy.view

import android.view.View
import com.pelrinia.printer.util.UiUtils

class StepClickListener(private val adjuster: NumberAdjuster, private val direction: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (direction) {
            0 -> {
                val num = adjuster.mValue - 1
                // A step past the bound does nothing. Reaching the bound disables that button, and
                // the opposite button is re-enabled; for example, min 1 and value 2 give 1 with
                // minus disabled. Here the listener is told before the text changes, while plus
                // does the reverse.
                if (num >= adjuster.mMinValue) {
                    if (num == adjuster.mMinValue) {
                        UiUtils.setViewEnabled(adjuster.mBtnSubtract, false)
                    }
                    UiUtils.setViewEnabled(adjuster.mBtnAdd, true)
                    adjuster.mValue = num
                    adjuster.mOnValueChangeListener?.onValueChange(num)
                    adjuster.mTvValue.text = adjuster.mValue.toString()
                }
            }
            else -> {
                val num = adjuster.mValue + 1
                if (num <= adjuster.mMaxValue) {
                    if (num == adjuster.mMaxValue) {
                        UiUtils.setViewEnabled(adjuster.mBtnAdd, false)
                    }
                    UiUtils.setViewEnabled(adjuster.mBtnSubtract, true)
                    adjuster.mValue = num
                    adjuster.mTvValue.text = num.toString()
                    adjuster.mOnValueChangeListener?.onValueChange(adjuster.mValue)
                }
            }
        }
    }
}
