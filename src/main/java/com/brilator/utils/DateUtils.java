package com.brilator.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date formats and conversions of the app. Formats are shared instances: use them on one thread
 * at a time (the callers do so from the main thread or their own worker).
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils extends app.upload.DateUtils {
    /** yyyy-MM-dd HH:mm:ss, as the server sends and takes times. */
    public static final SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /** The day alone; the day's track is named by it. */
    public static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /** A timestamp that sorts as text. */
    public static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The date in the format, or "" for no date. */
    public static String formatDate(Date date, SimpleDateFormat format) {
        if (date == null) return "";
        return format.format(date);
    }

    public static String getCurrentDateCompact() {
        return compactDateFormat.format(new Date());
    }

    public static String getCurrentDateTime() {
        return secondFormat.format(new Date());
    }

    public static Date parseDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(date);
    }

    /** The text parsed with the format, or null when it does not parse. */
    public static Date parseDateWith(String date, SimpleDateFormat format) {
        if (date == null) return null;
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date's milliseconds, 0 for no date. */
    public static long dateToMillis(Date date) {
        return date == null ? 0L : date.getTime();
    }

    /** The date rewritten from one pattern to another; text that does not parse is returned as is. */
    public static String convertDateFormat(String date, String fromPattern, String toPattern) {
        if (date == null || date.isEmpty()) return date;
        try {
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Compares two dates written in one pattern: negative, 0 or positive as the first is earlier,
     * the same or later. Text that does not parse counts as earliest.
     */
    public static int compareDates(String first, String second, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        long a = Long.MIN_VALUE;
        long b = Long.MIN_VALUE;
        try {
            a = format.parse(first).getTime();
        } catch (Exception ignored) {
        }
        try {
            b = format.parse(second).getTime();
        } catch (Exception ignored) {
        }
        return Long.compare(a, b);
    }

    /**
     * The whole units between two times, from - to, in days ('d'), hours ('h'), minutes ('m') or
     * seconds ('s'; any other unit).
     */
    public static long getDifference(char unit, Calendar from, Calendar to) {
        long millis = from.getTimeInMillis() - to.getTimeInMillis();
        switch (unit) {
            case 'd':
                return millis / (24L * 60 * 60 * 1000);
            case 'h':
                return millis / (60L * 60 * 1000);
            case 'm':
                return millis / (60L * 1000);
            default:
                return millis / 1000;
        }
    }
}
