package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Stands in for com.bigkoo.pickerview.builder.TimePickerBuilder of Android-PickerView (served by
 * no registry): collects the date, the range and the listener that TimePickerView uses; the look
 * settings (columns, labels, divider colour, decor view) are accepted and not drawn.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColorWheel) {
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int bgColorTitle) {
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        return this;
    }

    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, date, startDate, endDate);
    }
}
