package com.garsarel.utils;

import android.text.TextUtils;

public class LatLngUtils {

    /**
     * Zero counts as north.
     */
    public static String getLatDirectionSymbol(double lat) {
        return (lat >= 0 ? "N" : "S");
    }

    public static String getLngDirectionSymbol(double lng) {
        // Zero counts as east.
        return (lng >= 0 ? "E" : "W");
    }

    /** 将度格式转度分格式
     * 29.69175833333333  ---->>> N29 41.5
     * @param l
     */
    private static String D2Dm(double l, boolean isLat) {
        // Degrees and minutes come from the absolute value; the sign is shown by the hemisphere letter:
        // -29.5 gives S29 30.0.
        int degrees = (int) Math.abs(l);
        double minutes = (Math.abs(l) - degrees) * 60.0;
        if (minutes > 60.0) {
            try {
                throw new IllegalStateException("度分秒格式中，分值不应超过60！");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return String.valueOf(l);
        }
        String symbol = isLat ? getLatDirectionSymbol(l) : getLngDirectionSymbol(l);
        // Minutes use one decimal in the default locale. 59.96 minutes prints as 60.0 without
        // carrying into degrees.
        return symbol + degrees + " " + String.format("%.1f", minutes);
    }

    /**两种格式的区分： 小数格式就是 30.123456  度分秒的格式是 301234.56 度后面的 2 位是 分，再后面 2 位 是 秒
     * 纬度的度占 2 位，经度的度占 3 位，如 301234.56 、 1193234.56
     * 将度分秒格式转度
     * @param d
     * @param isLat
     * @return
     */
    public static double parseNAIPLatLng(String d, boolean isLat) {
        // Hemisphere letters are stripped, and S and W make the result negative.
        // Fields are fixed width: "301234.56" gives 30 + 12/60 + 34/3600 ≈ 30.2094, and digits
        // after the seconds are ignored. Short or bad input, like empty input, yields 0.0.
        try {
            if (TextUtils.isEmpty(d)) {
                return 0.0;
            }
            boolean negative = d.contains("S") || d.contains("W");
            d = d.replace("N","");
            d = d.replace("S","");
            d = d.replace("E","");
            d = d.replace("W","");
            int offset = isLat ? 2 : 3;
            double degree = Double.parseDouble(d.substring(0, offset));
            double minutes = Double.parseDouble(d.substring(offset, offset + 2)) / 60.0;
            double seconds = Double.parseDouble(d.substring(offset + 2, offset + 4)) / 3600.0;
            return negative ? -(degree + minutes + seconds) : degree + minutes + seconds;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0.0;
    }

    /**
     * 输入度格式
     * 29.69175833333333 ---> N29 41.5
     *
     */
    public static String getFormatNAIPLatLng(double lat, double lng) {
        String latString = D2Dm(lat, true);
        String lngString = D2Dm(lng, false);
        return latString + "      " + lngString;
    }

    /**
     * 输入度分秒格式
     *
     */
    public static String getFormatNAIPLatLng(String lat, String lng) {
        double coverLat = parseNAIPLatLng(lat, true);
        double coverLng = parseNAIPLatLng(lng, false);
        return getFormatNAIPLatLng(coverLat, coverLng);
    }
}
