// Stand-in for AndroidPicker's wheelpicker (com.github.gzuliyujiang, not served): a row of
// NumberPicker wheels, the base of the date and time wheel layouts.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class WheelRow extends LinearLayout {
    WheelRow(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    NumberPicker wheel(int min, int max) {
        NumberPicker p = new NumberPicker(getContext());
        p.setMinValue(min);
        p.setMaxValue(max);
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    static void set(NumberPicker p, int value) {
        p.setValue(Math.max(p.getMinValue(), Math.min(p.getMaxValue(), value)));
    }
}
