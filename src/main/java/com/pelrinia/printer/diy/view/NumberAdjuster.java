/*
 * Builds three TextViews in code: minus, the value and plus. The two buttons step through
 * StepClickListener, with 0 for subtract and 1 for add. setValue clamps the value and enables each
 * button only while a step in its direction is possible. Until setValue is first called, the value
 * is 1 and both buttons keep their default state.
 */
package com.pelrinia.printer.diy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrinia.printer.util.UiUtils;

/** A "-" value "+" stepper between mMinValue and mMaxValue. */
public class NumberAdjuster extends LinearLayout {
    public int mValue = 1;
    public int mMinValue = 1;
    public int mMaxValue = 10;
    public final TextView mBtnSubtract;
    public final TextView mBtnAdd;
    public final TextView mTvValue;
    public OnValueChangeListener mOnValueChangeListener;

    public NumberAdjuster(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mBtnSubtract = button(context, "-");
        mTvValue = button(context, String.valueOf(mValue));
        mBtnAdd = button(context, "+");
        mBtnSubtract.setOnClickListener(new StepClickListener(this, 0));
        mBtnAdd.setOnClickListener(new StepClickListener(this, 1));
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(60);
        addView(view);
        return view;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        // Example: with range 1..10, setValue(12) shows 10 and disables plus. If mMinValue is
        // greater than mMaxValue, the minimum wins.
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        mTvValue.setText(String.valueOf(mValue));
        UiUtils.setViewEnabled(mBtnSubtract, mValue > mMinValue);
        UiUtils.setViewEnabled(mBtnAdd, mValue < mMaxValue);
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        // setValue itself never calls this listener.
        mOnValueChangeListener = listener;
    }
}
