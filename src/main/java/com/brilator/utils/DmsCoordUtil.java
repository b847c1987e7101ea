/*
 * Converts between decimal degrees and degree-minute-second text or fields, and formats areas,
 * distances and hemisphere-tagged coordinates. The parsing methods end in signedDegrees, which
 * adds the absolute minutes and seconds to the absolute degrees and takes the sign from the
 * degrees alone. The formatters split off whole degrees and minutes by truncation, and several of
 * them carry seconds that would print as 60 into the minute and then the degree. Area and distance
 * units come from UserPrefs, and out-of-range input is reported with a ToastUtil toast.
 */
package com.brilator.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.location.LocationManagerCompat;

import com.brilator.app.BaseApplication;
import com.garsarel.map.EfbLatLngPoint;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DmsCoordUtil {


    /**
     * 十进制度转度分
     * @param latlong 如 -116.39999 转 -116°24.000′
     */
    public static String formatDegMin(double latlong) {
        try {
            double absLatLong = Math.abs(latlong);
            int deg1 = (int) latlong;
            int degInt = (int) absLatLong;
            double deg2 = absLatLong - degInt;
            double min = deg2 * 60;
            if (min > 60) {
                ToastUtil.getDefault().showToast("度分秒格式中，分值不应超过60！");
            }
            // The sign is prefixed from latlong while the degrees come from the absolute value, so
            // -0.5 gives "-0°30.000′" even though its int part is 0; 39.9075 gives 54.45 minutes,
            // printed "39°54.450′".
            return (latlong < 0 ? "-" : "") + degInt + "°" + String.format(Locale.US, "%.3f", min) +
                    "′";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached only when formatting throws NumberFormatException; the raw decimal value is
        // returned as text.
        return latlong + "";
    }

    /**
     * 十进制度转度分，分值按给定格式输出
     * @param latlong 纬度或经度
     * @param dimensview 分值的格式
     */
    public static String formatDegMinWithPattern(double latlong,String dimensview) {
        try {
            double absLatLong = Math.abs(latlong);
            int deg1 = (int) latlong;
            int degInt = (int) absLatLong;
            double deg2 = absLatLong - degInt;
            double min = deg2 * 60;
            if (min > 60) {
                ToastUtil.getDefault().showToast("度分秒格式中，分值不应超过60！");
            }
            // dimensview must be a format string with one double specifier such as "%.2f"; it is
            // applied with the default locale, so the decimal separator can differ from
            // formatDegMin's fixed Locale.US.
            return (latlong < 0 ? "-" : "") + degInt + "°" + String.format(dimensview, min) +
                    "′";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return latlong + "";
    }


    /**
     * 十进制度转度分(不带′)
     * @param latlong 纬度或经度
     * @return 如 -116°4.367
     */
    public static String formatDegMinPlain(double latlong) {
        try {
            double absLatLong = Math.abs(latlong);
            int deg1 = (int) latlong;
            int degInt = (int) absLatLong;
            double deg2 = absLatLong - degInt;
            double min = deg2 * 60;
            if (min > 60) {
                ToastUtil.getDefault().showToast("度分秒格式中，分值不应超过60！");
            }
            // Same steps as formatDegMin without the trailing ′, so 39.9075 gives "39°54.450".
            return (latlong < 0 ? "-" : "") + degInt + "°" + String.format(Locale.US, "%.3f", min);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return latlong + "";
    }

    /**
     * 度转度分秒
     *
     * @param data 纬度或经度
     */
    @SuppressLint("DefaultLocale")
    public static String formatDms(double data) {
        boolean sign = data < 0;
        double absData = Math.abs(data);
        int deg = (int) absData;
        double decimal = absData - deg;
        int min = (int) (decimal * 60);
        // Seconds are the remainder after whole minutes: for 10.5125, decimal 0.5125 gives min 30
        // and (0.5125 − 0.5) · 3600 = 45 seconds.
        decimal = (decimal - (double) min / 60) * 3600;
        // Seconds of 59.95 or more would print as "60.0" under %.1f, so they are zeroed and
        // carried into the minute, and a 60th minute into the degree; 10.99999 gives about 59.96
        // s, then min 60, then 11° and 0 minutes.
        if (decimal >= 59.95) {
            decimal = 0;
            min++;
            if (min >= 60) {
                min = 0;
                deg++;
            }
        }
        // The sign comes from data before abs, so a negative value under one degree still keeps
        // its "-".
        return (sign ? "-" : "") + deg + "°" + min + "′" + AppUtils.formatPlainNumber(String.format(Locale.US, "%.1f", decimal)) + "″";
    }

    /**
     * 度转度分秒，返回度、分、秒三个字符串.
     *
     * @param data 纬度或经度
     */
    @SuppressLint("DefaultLocale")
    public static String[] splitDms(double data) {
        try {
            double absData = Math.abs(data);
            // The degrees carry the sign of data as a leading "-", so -0.5 gives "-0".
            int deg = (int) data;
            double decimal = absData - (int) absData;
            int min = (int) (decimal * 60);
            decimal = (decimal - (double) min / 60) * 3600;
            // Seconds are rounded half-up to two places from the exact binary value of the double,
            // then to one place by %.1f.
            decimal = new BigDecimal(decimal).setScale(2, RoundingMode.HALF_UP).doubleValue();
            String s = String.format(Locale.US, "%.1f", decimal).trim();
            s = AppUtils.formatPlainNumber(s);
            // Returns {degrees, minutes, seconds}; degrees are the truncated absolute value with
            // "-" prefixed for negative data, so -116.4 starts with "-116" and "24".
            return new String[]{(data < 0 ? "-" : "") + (int) absData, String.valueOf(min), s};
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // On NumberFormatException the whole value goes into the degree slot and minutes and
            // seconds are empty strings.
            return new String[]{String.valueOf(data), "", ""};
        }
    }

    /**
     * 度转度分秒，返回度、分、秒三个字符串.
     * 秒保留两位小数，满60秒时进位到分，满60分时进位到度.
     */
    @SuppressLint("DefaultLocale")
    public static String[] splitDmsRounded(double data, String dimensview) {
        try {
            double absData = Math.abs(data);
            int deg = (int) data;
            double decimal = absData - (int) absData;
            int min = (int) (decimal * 60);
            decimal = (decimal - (double) min / 60) * 3600;
            // Rounding to two places can turn 59.996 seconds into 60.00, which the next branch
            // carries.
            decimal = new BigDecimal(decimal).setScale(2, RoundingMode.HALF_UP).doubleValue();
            String sec;
            // For 10.9999999: min 59, seconds about 59.9996 round to 60.0, so min becomes 60, then
            // 0, and deg steps from 10 to 11; for negative data deg steps away from zero, from -10
            // to -11.
            if (decimal == 60.0) {
                min += 1;
                sec = "0";
                if (min == 60) {
                    min = 0;
                    deg += data >= 0 ? 1 : -1;
                }
            } else {
                // stripTrailingZeros drops padding, so 27.5 gives "27.5" and 27.0 gives "27".
                sec = new BigDecimal(decimal).stripTrailingZeros().toPlainString();
            }

            // Degrees print as their magnitude with "-" taken from data's sign, so values between
            // -1 and 0 still give "-0".
            return new String[]{(data < 0 ? "-" : "") + Math.abs(deg), String.valueOf(min), sec};
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return new String[]{String.valueOf(data), "", ""};
        }
    }

    /**
     * 度转度分秒，返回度、分、秒三个字符串，分和秒去掉负号.
     */
    @SuppressLint("DefaultLocale")
    public static String[] splitDmsAbs(double data) {
        String[] ss = new String[3];
        String[] split = splitDms(data);
        ss[0] = split[0];
        // Only the minute and second strings lose "-" characters; the degree string keeps the sign
        // from splitDms.
        ss[1] = split[1].replace("-", "");
        ss[2] = split[2].replace("-", "");
        return ss;
    }

    public static double toDecimalDegrees(double degrees, double minutes, double seconds) {
        // No toasts or range checks here; (-116, 24, 0) gives -116.4.
        return signedDegrees(degrees, minutes, seconds);
    }

    public static double parseDms(String degStr, String minStr, String secStr) {
        double degrees = 0.0;
        double minutes = 0.0;
        double seconds = 0.0;

        // Each field is parsed on its own, so a null or unparsable one counts as 0 while the
        // others still apply; ("39", "x", "27") gives 39.0075.
        try {
            degrees = Double.parseDouble(degStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            minutes = Double.parseDouble(minStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            seconds = Double.parseDouble(secStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Values above 60 only raise a toast and are still converted, so 61 minutes adds about
        // 1.0167 degrees.
        if (minutes > 60) {
            ToastUtil.getDefault().showToast("度分秒格式中，分值不应超过60！");
        }
        if (seconds > 60) {
            ToastUtil.getDefault().showToast("度分秒格式中，秒值不应超过60！");
        }
        return signedDegrees(degrees, minutes, seconds);
    }

    public static double parseDmsChecked(String sdeg, String smin, String ssec, boolean top0) {
        try {
            double degrees;
            double minutes;
            double seconds;
            // A lone "-" is read as -0 so minutes and seconds can still give a negative result;
            // sdeg is dereferenced here, while null minutes or seconds count as 0.
            degrees = Double.parseDouble(sdeg.equals("-") ? "-0" : sdeg);
            minutes = smin != null ? Double.parseDouble(smin) : 0;
            seconds = ssec != null ? Double.parseDouble(ssec) : 0;
            // Limits are exclusive: 60 minutes or seconds is rejected, and degrees must be below
            // 90 when top0 is true and below 180 otherwise, since && binds tighter than ||.
            if (minutes >= 60 || seconds >= 60) {
                ToastUtil.getDefault().showToast("分/秒输入错误！");
                // 0 is also a valid coordinate, so callers cannot tell a rejected input from a
                // real 0 by the return value alone.
                return 0;
            } else if (top0 && Math.abs(degrees) >= 90 || !top0 && Math.abs(degrees) >= 180) {
                ToastUtil.getDefault().showToast("度输入错误！");
                return 0;
            }
            return signedDegrees(degrees, minutes, seconds);
        } catch (NumberFormatException e) {
            ToastUtil.getDefault().showToast("输入错误！");
            return 0;
        }
    }

    /**
     * Magnitudes are summed and only the sign of degrees counts, so (116, -24, 0) gives 116.4; 1 /
     * -0.0 is negative infinity while 1 / 0.0 is positive, which lets ("-0", "30", "0") give -0.5
     * where degrees < 0 alone would not.
     */
    private static double signedDegrees(double degrees, double minutes, double seconds) {
        double absDegrees = Math.abs(degrees);
        absDegrees += Math.abs(minutes) / 60;
        absDegrees += Math.abs(seconds) / 3600;
        // -0 的度数也按负数处理
        if (degrees < 0 || 1 / degrees == Double.NEGATIVE_INFINITY) {
            return -absDegrees;
        } else {
            return absDegrees;
        }
    }

    public static String formatLatLng(double lat, double lng) {
        // Joins the two hemisphere forms, so (39.9075, 116.4) gives about
        // "N39°54′27.0″,E116°24′0.0″".
        return formatLatitude(lat) + "," + formatLongitude(lng);
    }

    public static String formatArea(double area) {
        // area is taken as square kilometres: times 1,000,000 for 平方米, 1500 for 亩, 100 for 公顷,
        // unchanged otherwise; 0.5 with 公顷 gives "50.0 公顷", and any other stored unit name is
        // printed after the unscaled number.
        String areaunit = UserPrefs.getPref("areaunit", "平方千米");
        return switch (areaunit) {
            case "平方米" ->
                    String.format(Locale.US, "%.1f", area * 1000000) + " " + areaunit;
            case "亩" ->
                    String.format(Locale.US, "%.1f", area * 1500) + " " + areaunit;
            case "公顷" ->
                    String.format(Locale.US, "%.1f", area * 100) + " " + areaunit;
            default ->
                    String.format(Locale.US, "%.1f", area) + " " + areaunit;
        };
    }

    public static EfbLatLngPoint centroid(List<EfbLatLngPoint> latLngList) {
        if (latLngList == null || latLngList.isEmpty()) {
            return null;
        }

        // Plain arithmetic mean of the latitudes and of the longitudes: (0,0) and (10,20) give
        // (5,10).
        double avgLat = 0, avgLong = 0;
        int size = latLngList.size();

        for (EfbLatLngPoint point : latLngList) {
            avgLat += point.lat;
            avgLong += point.lng;
        }
        avgLat /= size;
        avgLong /= size;
        return new EfbLatLngPoint(avgLat, avgLong);
    }

    public static String formatDistance(double mDistance) {
        String mDistanceFormat;
        // mDistance is in kilometres: only the unit 米 multiplies by 1000, so 1.25 gives "1250.0
        // 米"; any other stored unit prints the number unchanged with that unit name.
        String distanceunit = UserPrefs.getPref("distanceunit", "千米");

        if (distanceunit.equals("米")) {
            mDistanceFormat = String.format(Locale.US, "%.1f", mDistance * 1000) + " "
                    + UserPrefs.getPref("distanceunit", "米");

        } else {
            mDistanceFormat = String.format(Locale.US, "%.1f", mDistance) + " "
                    + UserPrefs.getPref("distanceunit", "千米");
        }
        return mDistanceFormat;
    }

    public static double parseDmsText(String latlong) {
        try {
            // Empty text and "---" both give 0.
            if (!TextUtils.isEmpty(latlong) && !Objects.equals(latlong, "---")) {
                latlong = latlong.replaceAll("度", "°").replaceAll("分", "′").replaceAll("秒", "″");
                // The text must contain ° and ′ (or 度 and 分); a missing marker leaves data[1] out
                // of range, which the catch turns into 0. "39度30分0秒" becomes "39°30′0″" and gives
                // 39.5.
                String[] data = latlong.split("°");
                String deg = data[0];
                data = data[1].split("′");
                String min = data[0];
                String[] sec = data[1].split("″");

                return parseDms(deg, min, sec[0]);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 将负号统一到最前面或者去除.
     * <p>
     * 以负号开头时只保留最前面的负号，否则去除所有负号.
     */
    public static String normalizeSign(String latlong) {
        // "-1-2" gives "-12" and "1-2" gives "12"; a null input throws at startsWith.
        if (latlong.startsWith("-")) {
            return "-" + latlong.replace("-", "");
        }
        return latlong.replace("-", "");
    }

    public static boolean isLocationEnabled() {
        try {
            LocationManager locationManager = (LocationManager) BaseApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
            // 返回标识位置模式是否允许定位的标志
            return LocationManagerCompat.isLocationEnabled(locationManager);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reaching the service is reported as location off.
            return false;
        }
    }

    public static String formatLatitude(double latitude) {
        // 判断纬度的正负
        String direction = latitude >= 0 ? "N" : "S";
        latitude = Math.abs(latitude);

        // 将纬度转换为度分秒
        int degrees = (int) latitude;
        // For 39.9075: degrees 39, minutes 54.45 truncated to 54, seconds about 27.0.
        double minutesInDecimal = (latitude - degrees) * 60;
        int minutes = (int) minutesInDecimal;
        double secondsInDecimal = (minutesInDecimal - minutes) * 60;
        // Same carry as formatDms, so %.1f never prints 60.0 seconds.
        if (secondsInDecimal >= 59.95) {
            secondsInDecimal = 0;
            minutes++;
            if (minutes >= 60) {
                minutes = 0;
                degrees++;
            }
        }
        // 处理精度问题，纬度小于1e-10，则认为是0
        if (latitude < 1e-10) {
            // Without this, a tiny negative such as -1e-12 would print as "S0°0′0.0″".
            direction = "N";
        }
        // Uses the default locale, so the decimal separator of the seconds follows the device
        // setting, unlike the Locale.US formatters above.
        return String.format("%s%d°%d′%.1f″", direction, degrees, minutes, secondsInDecimal);
    }

    /**
     * 0 counts as N, and so does -0.0, since -0.0 >= 0 is true.
     */
    public static String latitudeHemisphere(double latitude) {
        // 判断纬度的正负
        return latitude >= 0 ? "N" : "S";
    }

    /**
     * 将经度从十进制转换为度分秒格式
     * <p>
     * 如  116  ==>  E116°0′0.0″
     *
     * @param longitude 经度值
     * @return 度分秒格式的字符串
     */
    public static String formatLongitude(double longitude) {
        // 判断经度的正负
        String direction = longitude >= 0 ? "E" : "W";
        longitude = Math.abs(longitude);
        // 将经度转换为度分秒
        int degrees = (int) longitude;
        // Mirrors formatLatitude with E and W, so 116.5 gives "E116°30′0.0″".
        double minutesInDecimal = (longitude - degrees) * 60;
        int minutes = (int) minutesInDecimal;
        double secondsInDecimal = (minutesInDecimal - minutes) * 60;
        if (secondsInDecimal >= 59.95) {
            secondsInDecimal = 0;
            minutes++;
            if (minutes >= 60) {
                minutes = 0;
                degrees++;
            }
        }
        // 处理精度问题，经度小于1e-10，则认为是0
        if (longitude < 1e-10) {
            direction = "E";
        }
        // 格式化输出
        return String.format("%s%d°%d′%.1f″", direction, degrees, minutes, secondsInDecimal);
    }

    /**
     * 0 and -0.0 both count as E.
     */
    public static String longitudeHemisphere(double longitude) {
        // 判断经度的正负
        return longitude >= 0 ? "E" : "W";
    }

    /**
     * 度与分合并后拆分为度、分、秒
     *
     * @param degrees 度，可以是带小数的
     * @param minutes 分钟，可以是带小数的，如 23.32 分
     */
    public static double[] toDms(double degrees, double minutes) {
        // 将十进制度拆分为度、分和秒
        int deg = (int) degrees;
        // The fractional degrees become minutes first, then the given minutes are added and each
        // full 60 moves into deg: 39.5 with 45 minutes gives 30 + 45 = 75, so deg 40 and 15
        // minutes, result {40, 15, 0}.
        double totalMinutes = (degrees - deg) * 60;

        // 如果输入的分超过了 60，则调整度数
        totalMinutes += minutes;
        deg += (int) (totalMinutes / 60);
        totalMinutes = totalMinutes % 60;

        // 分钟的整数部分
        int min = (int) totalMinutes;
        if (min > 60) {
            ToastUtil.getDefault().showToast("分值不应超过60！");
        }
        // 计算秒数
        double sec = (totalMinutes - min) * 60;

        // 返回度、分、秒
        return new double[]{deg, min, sec};
    }

    // ---- the same conversions under the names other callers use ----

    /** Degrees, minutes and seconds as text in decimal degrees, as parseDms. */
    public static double dmsToDecimal(String degStr, String minStr, String secStr) {
        return parseDms(degStr, minStr, secStr);
    }

    /** As parseDmsChecked: the fields checked, 0 after a toast when they are out of range. */
    public static double parseDmsFields(String sdeg, String smin, String ssec, boolean top0) {
        return parseDmsChecked(sdeg, smin, ssec, top0);
    }

    /** Decimal degrees as DMS text, as formatDms. */
    public static String formatDegrees(double data) {
        return formatDms(data);
    }

    /** A DMS text such as "39°54′27″" as its decimal degrees in text ("39.9075"). */
    public static String getLocationNum(String latlong) {
        // Empty, "---" or malformed text yields "0.0".
        return String.valueOf(parseDmsText(latlong));
    }
}
