/*
 * Converts between EfbLatLngPoint, oscim GeoPoint and JTS Coordinate, always mapping longitude to
 * x and latitude to y. It builds JTS rings, polygons and buffers with one shared GeometryFactory.
 * It also tests whether a drawn closed line is close enough to a circle to be treated as one. JTS
 * operations here work planar in degree space, while the circle test measures radii in meters
 * through GeoTools.
 */
package com.garsarel.utils;

import com.garsarel.map.EfbLatLngPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.oscim.core.GeoPoint;
import org.oscim.utils.geom.GeomBuilder;

/**
 * 对象转换
 */
public class GeometryUtils {

    /**
     * Shared by every builder in this class, so all geometries use the same default precision
     * model.
     */
    public static final GeometryFactory geometryFactory = new GeometryFactory();

    public static Coordinate[] convertToCoordinates(List<EfbLatLngPoint> src) {
        // Copies points one to one without adding a closing point.
        Coordinate[] coords = new Coordinate[src.size()];
        for (int i = 0; i < src.size(); i++) {
            EfbLatLngPoint g = src.get(i);
            coords[i] = new Coordinate(g.lng, g.lat);
        }
        return coords;
    }

    public static EfbLatLngPoint convertToGeoPoint(Coordinate src) {
        return new EfbLatLngPoint(src.y, src.x);
    }

    public static List<GeoPoint> convertToGeoPoints(Coordinate[] src) {
        List<GeoPoint> target = new ArrayList<>();
        for (Coordinate coordinate : src) {
            target.add(new GeoPoint(coordinate.y, coordinate.x));
        }
        return target;
    }

    /**
     * Returns null for fewer than three points. The array has one extra slot that reuses the first
     * coordinate, which closes the shell as JTS polygons require.
     */
    private static Polygon convertToJtsPolygon(List<EfbLatLngPoint> latLngs) {
        if (latLngs == null || latLngs.size() < 3) {
            return null;
        }
        Coordinate[] coordinates = new Coordinate[latLngs.size() + 1];
        for (int i = 0; i < latLngs.size(); i++) {
            EfbLatLngPoint g = latLngs.get(i);
            coordinates[i] = new Coordinate(g.lng, g.lat);
        }
        coordinates[latLngs.size()] = coordinates[0];
        return geometryFactory.createPolygon(coordinates);
    }

    /**
     * 使用 JTS 构造几何图形的缓冲区
     *
     * @param ring
     * @param distance ： distance>=0 则多边形大于或等于原几何形状的多边形
     *                 distance<=0 则多边形小于或等于原几何形状的多边形
     */
    public static Geometry createBuffer(Geometry ring, double distance) {
        // The distance is in coordinate units, which are degrees for geometries built from
        // longitude/latitude here.
        return ring.buffer(distance);
    }

    /***
     * 构造一个圆
     * @param pointNum : 构成圆的点的数量
     * @param center : 圆心
     * @param radius : 半径
     */
    public static LinearRing createCircle(int pointNum, EfbLatLngPoint center, double radius) {
        GeomBuilder geomBuilder = new GeomBuilder();
        for (int i = 0; i < pointNum; i++) {
            // Point i sits at angle i × 2π / pointNum around the center; pointNum 4 gives 0, π/2,
            // π and 3π/2.
            GeoPoint geoPoint = Utils.findGeoPointWithGivenDistance(center.swap(), i * Math.PI / pointNum * 2.0, radius);
            geomBuilder.points(geoPoint.getLongitude(), geoPoint.getLatitude());
        }
        return geomBuilder.toLinearRing();
    }


    /**
     * 根据多个点封闭成多边形
     *
     * @param src
     * @return
     */
    public static Polygon createPolygon(List<GeoPoint> src) {
        // JTS createLinearRing needs a closed sequence of at least four points, or none. Otherwise
        // it throws IllegalArgumentException, so callers must repeat the first point at the end.
        Coordinate[] coordinates = geoPointConvertToCoordinates(src);
        LinearRing ring = geometryFactory
                .createLinearRing(coordinates);
        return geometryFactory.createPolygon(ring);
    }

    /**
     * 由点集构造闭合线圈
     *
     * @param geoPoints
     * @return
     */
    public static LinearRing createRectangle(List<GeoPoint> geoPoints) {
        // Same closure rule as createPolygon; nothing here checks that the points form a
        // rectangle.
        Coordinate[] coordinates = geoPointConvertToCoordinates(geoPoints);
        return geometryFactory
                .createLinearRing(coordinates);
    }

    public static Coordinate[] geoPointConvertToCoordinates(List<GeoPoint> geoPoints) {
        Coordinate[] coordinates = new Coordinate[geoPoints.size()];
        for (int i = 0; i < geoPoints.size(); i++) {
            GeoPoint geoPoint = geoPoints.get(i);
            coordinates[i] = new Coordinate(geoPoint.getLongitude(), geoPoint.getLatitude());
        }
        return coordinates;
    }


    /**
     * 多边形重心
     *
     * @param latLngs 构建多边形的点集
     * @return
     */
    public static EfbLatLngPoint getPolygonCentroid(List<EfbLatLngPoint> latLngs) {
        // A null list or fewer than three points gives null.
        Polygon polygon = convertToJtsPolygon(latLngs);
        if (polygon == null) {
            return null;
        }
        Point centroid = polygon.getCentroid();
        // Converts the centroid back, with y as latitude and x as longitude.
        return new EfbLatLngPoint(centroid.getY(), centroid.getX());
    }

    /**
     * Result of the circle test: the center, the mean distance of the points from it in meters,
     * and the sample standard deviation of those distances.
     */
    public static class ApproximateCircle implements Serializable {
        // 定义圆的中心点
        public EfbLatLngPoint centerGeoPoint;

        public final double radius;

        public final double radiusStdDev;

        public ApproximateCircle(EfbLatLngPoint centerGeoPoint, double radius, double radiusStdDev) {
            this.centerGeoPoint = centerGeoPoint;
            this.radius = radius;
            this.radiusStdDev = radiusStdDev;
        }

        @Override
        public String toString() {
            return "ApproximateCircle{" +
                    "centerGeoPoint=" + centerGeoPoint +
                    ", radius=" + radius +
                    ", radiusStdDev=" + radiusStdDev +
                    '}';
        }
    }

    public static Coordinate pointConvertToCoordinate(GeoPoint geoPoint) {
        return new Coordinate(geoPoint.getLongitude(), geoPoint.getLatitude());
    }

    public static ApproximateCircle isApproximatelyCircle(List<EfbLatLngPoint> geoPoints, Double threshold) {
        // Defaults to requiring at least 32 points.
        return isApproximatelyCircle(geoPoints, threshold, 32);
    }

    /**
     * 检查点集组成的线圈是否可以认为是类似圆。 当且仅当以下所有条件都得到满足时，才会发生这种情况：
     * 线圈首尾两点重合（封闭）；
     * 坐标点数不少于 circlePoint ,点少了 也不认为是 类似圆；
     * 各点到形心距离的标准差除以平均距离小于阈值。
     *
     * @param geoPoints   绘制的所有坐标点
     * @param threshold   相对误差的最大阈值
     * @param circlePoint 构成圆点的数量
     * @return
     */
    public static ApproximateCircle isApproximatelyCircle(List<EfbLatLngPoint> geoPoints, Double threshold, int circlePoint) {
        if (geoPoints == null || geoPoints.isEmpty()) {
            return null;
        }
        try {
            Coordinate[] coordinates = convertToCoordinates(geoPoints);
            LineString lineString = geometryFactory.createLineString(coordinates);
            // Too few points gives null. A single point makes createLineString throw, and the
            // outer catch turns that into null as well.
            if (lineString == null || !(lineString.getNumPoints() >= circlePoint)) {
                return null;
            }
            Coordinate[] coordinates1 = lineString.getCoordinates();
            //首尾不重合则线圈不封闭，不认为是圆
            if (!coordinates1[0].equals2D(coordinates1[coordinates1.length - 1])) {
                return null;
            }


            //确定线圈的形心
            EfbLatLngPoint center = null;
            try {
                // JTS takes a line's centroid as its length-weighted segment midpoints; if this
                // fails, the plain mean of the points is used instead.
                Coordinate coordinate = lineString.getCentroid().getCoordinate();
                if (coordinate != null) {
                    center = convertToGeoPoint(coordinate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //如果没获取到，就求所有点的平均值
            if (center == null) {
                // Despite the X/Y names, these sums hold latitude and longitude, matching the
                // EfbLatLngPoint constructor order. The repeated closing point is counted twice.
                double centroidX = 0.0;
                double centroidY = 0.0;
                for (EfbLatLngPoint geoPoint : geoPoints) {
                    centroidX += geoPoint.lat;
                    centroidY += geoPoint.lng;
                }
                centroidX /= geoPoints.size();
                centroidY /= geoPoints.size();
                center = new EfbLatLngPoint(centroidX, centroidY);
            }
            //线段上的每个点，距离形心的距离
            List<Double> length = new ArrayList<>();
            for (EfbLatLngPoint geoPoint : geoPoints) {
                double t = GeoTools.computeDistanceBetween(geoPoint, center);
                length.add(t);
            }
            double averageR = 0;
            for (Double aDouble : length) {
                averageR += aDouble;
            }
            averageR = averageR / length.size();
            double sd = 0;
            for (Double aDouble : length) {
                sd += Math.pow(aDouble - averageR, 2);
            }
            //算术平方根
            sd = Math.sqrt(sd / (length.size() - 1));
            // This ratio is the relative spread of the radii. Example: distances 100, 102, 98 and
            // 100 have mean 100 and squared deviations summing to 8. 8 / 3 ≈ 2.667, whose square
            // root ≈ 1.633 gives a ratio of 0.0163, which passes a threshold of 0.05. A null
            // threshold throws on unboxing and ends as null.
            double value = sd / averageR;
            if (value < threshold) {
                //误差的占比小于阈值，认为线圈是圆
                return new ApproximateCircle(center, averageR, sd);
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any failure, including JTS construction errors, is printed and reported as "not a
            // circle".
            e.printStackTrace();
            return null;
        }
    }


}
