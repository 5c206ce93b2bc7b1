// Stand-in for AndroidPicker's DatePicker (com.github.gzuliyujiang, not served).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DatePicker extends PickerDialog {
    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Activity activity) {
        super(activity, new DateWheelLayout(activity));
    }

    public DateWheelLayout getWheelLayout() {
        return (DateWheelLayout) j;
    }

    public OnDatePickedListener getOnDatePickedListener() {
        return onDatePickedListener;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        onDatePickedListener = listener;
    }

    @Override
    protected void onOk() {
        DateWheelLayout w = getWheelLayout();
        if (onDatePickedListener != null) onDatePickedListener.onDatePicked(w.getSelectedYear(), w.getSelectedMonth(), w.getSelectedDay());
    }
}
