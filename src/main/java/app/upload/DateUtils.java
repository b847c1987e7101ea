/*
 * Converts between date text and millisecond timestamps. Each method creates a new
 * SimpleDateFormat on every call, using the default locale and time zone.
 */
package app.upload;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化工具类
 */
public class DateUtils {

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * yyyy-MM-dd
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * HH:mm:ss
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");

    /**
     * 按pattern把时间字符串转换为时间戳，解析失败时返回当前时间
     */
    public static long parseTime(String time, String pattern) {
        long timestamp;
        try {
            SimpleDateFormat timeSimpleDateFormat = new SimpleDateFormat(pattern);
            Date parse = timeSimpleDateFormat.parse(time);
            timestamp = parse.getTime();
        } catch (Exception e) {
            // Any parse failure, including a null or mismatched string or a bad pattern, falls
            // back to the current time instead of throwing.
            timestamp = System.currentTimeMillis();
        }
        return timestamp;
    }

    /**
     * @param time 获取2019-10-09 格式的字符串
     */
    public static String formatDate(long time) {
        // The long is read as milliseconds since the epoch and formatted in the device's time
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }


    /**
     * 把时间戳转为yyyy年MM月dd日 HH:mm
     */
    public static String formatChineseDateTime(long timestamp) {
        // Uses Chinese year, month and day markers with a 24-hour time and no seconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date(timestamp);
        return dateFormat.format(date);
    }

}
