/*
 * Estimates the area enclosed by a polygon of latitude/longitude points by projecting them onto a
 * flat plane around the first point and summing shoelace triangles. calculateArea fixes the radius
 * at 6371, the mean Earth radius in kilometres, so the result is in square kilometres.
 * Intermediate values are passed to LogUtil2.debug.
 */
package com.brilator.utils;

import com.garsarel.map.EfbLatLngPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoAreaCalculator {

    /**
     * Returns half of y1*x2 - x1*y2, the negated standard cross term; the sign does not matter
     * because the total is taken as an absolute value.
     */
    private static Double shoelaceTerm(double x1, double x2, double y1, double y2) {
        return (y1 * x2 - x1 * y2) / 2.;
    }

    public static double calculateArea(List<EfbLatLngPoint> points) {
        return calculateAreaWithRadius(points, 6371D);
    }

    private static double calculateAreaWithRadius(List<EfbLatLngPoint> points, double radius) {
        // Fewer than three points enclose no area.
        if (points.size() < 3) {
            return 0;
        }
        double circumference = 2D * radius * Math.PI;
        // assumed first element as origin
        List<Double> ys = new ArrayList<>();
        List<Double> xs = new ArrayList<>();
        List<Double> areas = new ArrayList<>();
        double lat1 = points.get(0).lat;
        double lng1 = points.get(0).lng;
        // Each later point becomes an offset from the first, which sits at the origin; the closing
        // edges to the origin add nothing, so only consecutive pairs are summed below.
        for (int i = 1; i < points.size(); i++) {
            double lat2 = points.get(i).lat;
            double lng2 = points.get(i).lng;
            ys.add(latToY(lat1, lat2, circumference));
            LogUtil2.debug(String.format("Y %s: %s", ys.size() - 1, ys.get(ys.size() - 1)));
            xs.add(lngToX(lng1, lng2, lat2, circumference));
            LogUtil2.debug(String.format("X %s: %s", xs.size() - 1, xs.get(xs.size() - 1)));
        }
        // Example: origin (0,0), then (lat 0, lng 1) and (lat 1, lng 0) give x = [111.19, 0] and y
        // = [0, 111.19]; the single term is -6182, so the area is about 6182.
        for (int i = 1; i < xs.size(); i++) {
            double x1 = xs.get(i - 1);
            double y1 = ys.get(i - 1);
            double x2 = xs.get(i);
            double y2 = ys.get(i);
            // get area of trapezoidal (nontrivial polygon)
            double area = shoelaceTerm(x1, x2, y1, y2);
            areas.add(area);
            LogUtil2.debug(String.format("area %s: %s", areas.size() - 1, areas.get(areas.size() - 1)));
        }
        double total = 0;
        for (double area : areas) {
            total += area;
        }
        return Math.abs(total);
    }

    private static double lngToX(double lng1, double lng2, double lat2, double circumference) {
        double deltaLng = lng2 - lng1;
        // Scales the longitude difference by the cosine of this point's own latitude, not the
        // origin's, so east-west distances shrink toward the poles.
        return deltaLng * circumference * Math.cos(Math.toRadians(lat2)) / (360D);
    }

    private static double latToY(double lat1, double lat2, double circumference) {
        double deltaLat = lat2 - lat1;
        return deltaLat * circumference / (360D);
    }

}
