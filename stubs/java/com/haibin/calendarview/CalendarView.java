/*
 * Keeps today's date, read once from the device clock at construction, and a selected day that
 * starts as a copy of it. Marks are kept keyed by their yyyyMMdd text. Setting the marks or
 * scrolling to a day rewrites one TextView with the selected year-month-day and that day's scheme
 * text. Scrolling fires the year, month and select listeners in that order, and nothing here calls
 * onCalendarOutOfRange.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for CalendarView (com.haibin:calendarview, not served by Maven Central): no month grid
 * is drawn; it keeps today, the selected day and the marked days, shows the selected day as text,
 * and reports selections and month/year changes to the app's listeners as the real view does.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Calendar current = new Calendar();
    private Calendar selected;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final TextView label;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        current.setYear(now.get(java.util.Calendar.YEAR));
        current.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        current.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = copy(current);
        label = new TextView(context);
        addView(label);
        showSelected();
    }

    public int getCurYear() { return current.getYear(); }

    public int getCurMonth() { return current.getMonth(); }

    public int getCurDay() { return current.getDay(); }

    public Calendar getSelectedCalendar() { return selected; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Marks the given days; the keys are the days' toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            schemes.putAll(map);
        }
        showSelected();
    }

    public void scrollToCurrent() {
        scrollToCalendar(current.getYear(), current.getMonth(), current.getDay());
    }

    /** Selects the day, reporting a month or year change first, as a swipe there would. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar day0 = new Calendar();
        day0.setYear(year);
        day0.setMonth(month);
        day0.setDay(day);
        boolean yearChanged = year != selected.getYear();
        boolean monthChanged = yearChanged || month != selected.getMonth();
        selected = day0;
        showSelected();
        if (yearChanged && yearListener != null) {
            yearListener.onYearChange(year);
        }
        if (monthChanged && monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(day0, true);
        }
    }

    private void showSelected() {
        Calendar mark = schemes.get(selected.toString());
        label.setText(selected.getYear() + "-" + selected.getMonth() + "-" + selected.getDay()
                + (mark != null && mark.getScheme() != null ? " " + mark.getScheme() : ""));
    }

    private static Calendar copy(Calendar c) {
        Calendar out = new Calendar();
        out.setYear(c.getYear());
        out.setMonth(c.getMonth());
        out.setDay(c.getDay());
        return out;
    }
}
