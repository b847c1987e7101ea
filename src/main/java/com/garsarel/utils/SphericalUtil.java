package com.garsarel.utils;

import com.garsarel.map.EfbLatLngPoint;

import java.util.List;

import org.oscim.core.GeoPoint;

/**
 * Geodesy on a sphere of the mean earth radius: distance, heading, area and center of points.
 */
public class SphericalUtil {

    public static final double EARTH_RADIUS = 6371009;

    /**
     * Great-circle distance in meters (haversine).
     */
    public static double computeDistanceBetween(GeoPoint from, GeoPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * Initial true heading from one point to the other, in degrees in [-180, 180) with 0 north
     * and 90 east.
     */
    public static double computeHeading(GeoPoint from, GeoPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double heading = Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng)));
        return heading >= 180 ? heading - 360 : heading < -180 ? heading + 360 : heading;
    }

    /**
     * Area in square meters of the closed path through the points (the last point joins the
     * first); fewer than three points give 0.
     */
    public static double computeArea(List<GeoPoint> path) {
        return Math.abs(computeSignedArea(path));
    }

    private static double computeSignedArea(List<GeoPoint> path) {
        int size = path.size();
        if (size < 3) {
            return 0;
        }
        double total = 0;
        GeoPoint prev = path.get(size - 1);
        double prevTanLat = Math.tan((Math.PI / 2 - Math.toRadians(prev.getLatitude())) / 2);
        double prevLng = Math.toRadians(prev.getLongitude());
        for (GeoPoint point : path) {
            double tanLat = Math.tan((Math.PI / 2 - Math.toRadians(point.getLatitude())) / 2);
            double lng = Math.toRadians(point.getLongitude());
            total += polarTriangleArea(tanLat, lng, prevTanLat, prevLng);
            prevTanLat = tanLat;
            prevLng = lng;
        }
        return total * EARTH_RADIUS * EARTH_RADIUS;
    }

    private static double polarTriangleArea(double tan1, double lng1, double tan2, double lng2) {
        double deltaLng = lng1 - lng2;
        double t = tan1 * tan2;
        return 2 * Math.atan2(t * Math.sin(deltaLng), 1 + t * Math.cos(deltaLng));
    }

    /**
     * Center of the points: the mean of their unit vectors, turned back into latitude and
     * longitude. Null for an empty list.
     */
    public static EfbLatLngPoint getCenterOfPoints(List<EfbLatLngPoint> points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        double x = 0, y = 0, z = 0;
        for (EfbLatLngPoint p : points) {
            double lat = Math.toRadians(p.lat);
            double lng = Math.toRadians(p.lng);
            x += Math.cos(lat) * Math.cos(lng);
            y += Math.cos(lat) * Math.sin(lng);
            z += Math.sin(lat);
        }
        int n = points.size();
        x /= n;
        y /= n;
        z /= n;
        double lng = Math.atan2(y, x);
        double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
        return new EfbLatLngPoint(Math.toDegrees(lat), Math.toDegrees(lng));
    }
}
