// Stand-in for AndroidPicker's wheelpicker (com.github.gzuliyujiang, not served): year, month and
// day wheels within a range; the day wheel follows the month's length. Mode 0 shows all three,
// 1 year and month, 2 month and day.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateWheelLayout extends WheelRow {
    private final NumberPicker year, month, day;

    public DateWheelLayout(Context context) {
        super(context);
        year = wheel(1900, 2100);
        month = wheel(1, 12);
        day = wheel(1, 31);
        NumberPicker.OnValueChangeListener relink = (p, o, n) -> fitDays();
        year.setOnValueChangedListener(relink);
        month.setOnValueChangedListener(relink);
    }

    public void setDateMode(int mode) {
        year.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        day.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the year wheel is bounded in this stub; AndroidPicker's DateWheelLayout also narrows
     * the month and day wheels at the start and end dates of the range.
     */
    public void setRange(DateEntity start, DateEntity end, DateEntity value) {
        year.setMinValue(start.year);
        year.setMaxValue(end.year);
        setDefaultValue(value);
    }

    public void setDefaultValue(DateEntity value) {
        set(year, value.year);
        set(month, value.month);
        fitDays();
        set(day, value.day);
    }

    private void fitDays() {
        day.setMaxValue(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getSelectedYear() {
        return year.getValue();
    }

    public int getSelectedMonth() {
        return month.getValue();
    }

    public int getSelectedDay() {
        return day.getValue();
    }
}
