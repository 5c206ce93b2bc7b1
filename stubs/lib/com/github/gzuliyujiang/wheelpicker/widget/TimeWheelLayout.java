// Stand-in for AndroidPicker's wheelpicker (com.github.gzuliyujiang, not served): hour, minute and
// second wheels, 24 hours; mode 0 hides the seconds.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

public class TimeWheelLayout extends WheelRow {
    private final NumberPicker hour, minute, second;
    private boolean resetWhenLinkage = true;

    public TimeWheelLayout(Context context) {
        super(context);
        hour = wheel(0, 23);
        minute = wheel(0, 59);
        second = wheel(0, 59);
        hour.setOnValueChangedListener((p, o, n) -> {
            if (resetWhenLinkage) {
                minute.setValue(0);
                second.setValue(0);
            }
        });
    }

    /**
     * Here only the seconds wheel follows the mode and hours stay 0..23; AndroidPicker's 12-hour
     * modes also change the hour wheel.
     */
    public void setTimeMode(int mode) {
        second.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
    }

    public void setDefaultValue(TimeEntity value) {
        set(hour, value.hour);
        set(minute, value.minute);
        set(second, value.second);
    }

    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    public int getSelectedHour() {
        return hour.getValue();
    }

    public int getSelectedMinute() {
        return minute.getValue();
    }

    public int getSelectedSecond() {
        return second.getValue();
    }
}
