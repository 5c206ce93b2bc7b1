// Stand-in for AndroidPicker's wheelpicker (com.github.gzuliyujiang, not served): a time of day.
package com.github.gzuliyujiang.wheelpicker.entity;

public class TimeEntity {
    public final int hour, minute, second;

    private TimeEntity(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public static TimeEntity target(int hour, int minute, int second) {
        return new TimeEntity(hour, minute, second);
    }
}
