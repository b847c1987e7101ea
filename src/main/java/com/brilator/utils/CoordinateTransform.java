/*
 * Static, stateless conversions. bd09ToWgs84 first undoes the Baidu shift and rotation to reach
 * GCJ-02, then hands the point to gcj02ToWgs84. That method checks the point against the China
 * rectangle and subtracts an offset. The offset comes from two trigonometric polynomials evaluated
 * around 105°E, 35°N and scaled to degrees by radii of curvature built from A and EE.
 */
package com.brilator.utils;

/**
 * Converts positions from the Chinese map datums to WGS84: GCJ-02 (Gaode/AMap, Tencent) and
 * BD-09 (Baidu). Arrays are {longitude, latitude}. Outside China GCJ-02 equals WGS84.
 */
public class CoordinateTransform {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** The rough rectangle in which the GCJ-02 offset applies. */
    public static boolean isInChina(double lat, double lng) {
        // Bounds are inclusive, and the argument order is lat, lng, unlike the other methods. A
        // point at lat 48.85, lng 2.35 falls outside and comes back unchanged.
        return lng >= 72.004 && lng <= 137.8347 && lat >= 0.8293 && lat <= 55.8271;
    }

    /** GCJ-02 to WGS84 by subtracting the offset at the point, accurate to about a metre. */
    public static double[] gcj02ToWgs84(double lng, double lat) {
        if (!isInChina(lat, lng)) {
            return new double[]{lng, lat};
        }
        // The offset is evaluated at the GCJ-02 point rather than at the unknown WGS84 one, which
        // is why the result is approximate.
        double[] offset = offset(lng, lat);
        return new double[]{lng - offset[0], lat - offset[1]};
    }

    /** BD-09 to WGS84, through GCJ-02. */
    public static double[] bd09ToWgs84(double lng, double lat) {
        // Removes Baidu's fixed shift, then corrects the radius and angle around the origin.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return gcj02ToWgs84(z * Math.cos(theta), z * Math.sin(theta));
    }

    private static double[] offset(double lng, double lat) {
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius of curvature to turn the latitude offset into degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // Uses the east-west radius, which shrinks with cos(lat), so the same offset spans more
        // degrees of longitude further north.
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLng, dLat};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
