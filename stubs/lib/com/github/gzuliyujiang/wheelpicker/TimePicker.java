// Stand-in for AndroidPicker's TimePicker (com.github.gzuliyujiang, not served).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public class TimePicker extends PickerDialog {
    private OnTimePickedListener onTimePickedListener;

    public TimePicker(Activity activity) {
        super(activity, new TimeWheelLayout(activity));
    }

    public TimeWheelLayout getWheelLayout() {
        return (TimeWheelLayout) j;
    }

    public OnTimePickedListener getOnTimePickedListener() {
        return onTimePickedListener;
    }

    public void setOnTimePickedListener(OnTimePickedListener listener) {
        onTimePickedListener = listener;
    }

    @Override
    protected void onOk() {
        TimeWheelLayout w = getWheelLayout();
        if (onTimePickedListener != null) onTimePickedListener.onTimePicked(w.getSelectedHour(), w.getSelectedMinute(), w.getSelectedSecond());
    }
}
