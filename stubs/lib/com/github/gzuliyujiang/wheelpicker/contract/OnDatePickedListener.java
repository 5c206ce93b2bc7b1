// Stand-in for AndroidPicker's wheelpicker (com.github.gzuliyujiang, not served): told the picked date.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
