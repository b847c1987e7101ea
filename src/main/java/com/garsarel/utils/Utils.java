/*
 * Spherical geometry helpers. They convert between degrees and radians and apply a great-circle
 * destination formula that moves a point a number of kilometres along a bearing given in radians.
 * Builders call that formula repeatedly to produce point lists for a full circle or a sector, and
 * the JTS shape factory builds an ellipse outline. The two findGeoPointWithGivenDistance overloads
 * share the same formula; the EfbGeoPoint one also returns null when the point or its wrapped
 * GeoPoint is missing. Nothing is stored between calls.
 */
package com.garsarel.utils;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.vtm.EfbGeoPoint;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.oscim.core.GeoPoint;

import org.locationtech.jts.util.GeometricShapeFactory;

public class Utils {

    public static double degreesToRadians(double degrees) {
        return degrees * (Math.PI / 180.0);
    }

    public static double radiansToDegrees(double radians) {
        return radians * (180.0 / Math.PI);
    }

    /**
     * 根据起点、方位角(弧度)和距离(KM)计算目标点
     */
    public static GeoPoint findGeoPointWithGivenDistance(GeoPoint geoPoint, double bearing, double distKM) {
        // Dividing by this kilometre constant gives the angular distance used by the sine and
        // cosine below. Bearing 0 moves north: from (0,0) with 111.2 km, distRadians is about
        // 0.01745 and the new latitude is asin(0.01745), about 1.0 degree. The returned longitude
        // is not wrapped into -180..180.
        double distRadians = distKM / 6371.01;//km

        double a = Math.sin(distRadians);
        double b = Math.cos(distRadians);

        double latRadians = degreesToRadians(geoPoint.getLatitude());
        double lngRadians = degreesToRadians(geoPoint.getLongitude());

        double cosLatRadians = Math.cos(latRadians);
        double sinLatRadians = Math.sin(latRadians);
        double pLatitude = Math.asin(sinLatRadians * b + cosLatRadians * a * Math.cos(bearing));
        double pLongitude = lngRadians + Math.atan2(Math.sin(bearing) * a * cosLatRadians, b - sinLatRadians * Math.sin(pLatitude));

        return new GeoPoint(radiansToDegrees(pLatitude), radiansToDegrees(pLongitude));
    }

    public static EfbGeoPoint findGeoPointWithGivenDistance(EfbGeoPoint geoPoint, double bearing, double distKM) {
        if (geoPoint == null || geoPoint.geoPoint == null) return null;

        double distRadians = distKM / 6371.01;//km


        double a = Math.sin(distRadians);
        double b = Math.cos(distRadians);

        double latRadians = degreesToRadians(geoPoint.geoPoint.getLatitude());// we need degree radians
        double lngRadians = degreesToRadians(geoPoint.geoPoint.getLongitude());// we need degree radians

        double cosLatRadians = Math.cos(latRadians);
        double sinLatRadians = Math.sin(latRadians);
        double pLatitude = Math.asin(sinLatRadians * b + cosLatRadians * a * Math.cos(bearing));
        double pLongitude = lngRadians + Math.atan2(Math.sin(bearing) * a * cosLatRadians, b - sinLatRadians * Math.sin(pLatitude));

        return new EfbGeoPoint(radiansToDegrees(pLatitude), radiansToDegrees(pLongitude));
    }


    public static List<EfbGeoPoint> getGeoPointListWithGivenDistance(EfbGeoPoint geoPoint, int segment, int distKM) {
        if (geoPoint == null || geoPoint.geoPoint == null) return null;
        List<EfbGeoPoint> listGeoPoint = new ArrayList<>();

        // Floating-point division: 7 segments gives steps of about 51.43°, spaced evenly around
        // the full circle. A segment count of 0 yields an empty list.
        double diff = 360.0 / segment;
        for (int i = 0; i < segment; i++) {
            double temp = i * diff;
            double radian = temp * Math.PI / 360 * 2;
            double bearing = radian;
            // distKM is an int in this builder, so a fractional radius is cut off before it
            // reaches the formula.
            listGeoPoint.add(findGeoPointWithGivenDistance(geoPoint, bearing, distKM));
        }

        return listGeoPoint;
    }


    /**
     * 创建一个扇形
     *
     * @param geoPoint
     * @param startDegree 扇形起始位置的度数
     * @param endDegree   扇形结束位置的度数
     * @param distKM      半径(KM)
     * @param divide      分段数
     */
    public static List<GeoPoint> getGeoPointListWithGivenRoundParams(GeoPoint geoPoint, float startDegree, float endDegree, double distKM, int divide) {
        List<GeoPoint> listPoint = new ArrayList<>();
        // Uses the same stepping as TopoUtils.getArcPoints. Start 0, end 90 and divide 3 give
        // points at 0, 30, 60 and 90 degrees, and the centre is appended last, so the five points
        // outline a closed wedge.
        double oneArcTime = (endDegree - startDegree) / divide;
        double latestDegree = startDegree + (divide - 1) * oneArcTime;
        for (int i = 0; i < divide; i++) {
            listPoint.add(findGeoPointWithGivenDistance(geoPoint, (startDegree + i * oneArcTime) * Math.PI / 360 * 2, distKM));
        }
        if (endDegree - latestDegree > oneArcTime) {
            int latestArcNum = (int) ((endDegree - latestDegree) / oneArcTime);
            for (int i = 0; i < latestArcNum; i++) {
                listPoint.add(findGeoPointWithGivenDistance(geoPoint, (latestDegree + i * oneArcTime) * Math.PI / 360 * 2, distKM));
            }
        }
        listPoint.add(findGeoPointWithGivenDistance(geoPoint, (endDegree) * Math.PI / 360 * 2, distKM));
        listPoint.add(geoPoint);
        return listPoint;
    }


    /**
     * 通过圆心和两轴长度，确定一个椭圆形，计算多边形的各个点间经纬度坐标点
     *
     * @param center 圆心
     * @param points 椭圆外接矩形的两个对角点，为空时由 la、lb 计算
     * @param la     长轴距离(KM)
     * @param lb     短轴距离(KM)
     * @return
     */
    public static List<GeoPoint> getGeoPointListWithGivenEllipseParams(EfbLatLngPoint center, List<EfbLatLngPoint> points, double la, double lb) {
        // An empty list is filled in place with two opposite corners of the bounding rectangle, so
        // the caller's list must be mutable and keeps the added points. Example: la 3 and lb 4
        // become 3000 and 4000 m, rs is 5000 m and bearing is atan2(3000, 4000), about 36.87
        // degrees. That puts one corner 3000 m east and 4000 m north of the centre and the other
        // at bearing 216.87 on the opposite side.
        if (points.isEmpty()) {
            la = la * 1000;
            lb = lb * 1000;
            double rs = Math.hypot(la, lb);
            float bearing = (float) (Math.atan2(la, lb) * 180 / Math.PI);// 转换成角度
            EfbLatLngPoint p201 = GeoTools.destinationPoint(center, rs, 180.0F + bearing);
            EfbLatLngPoint p202 = GeoTools.destinationPoint(center, rs, bearing);
            points.add(p201);
            points.add(p202);
        }
        if (points.size() < 2) {
            throw new IllegalArgumentException("createEllipse options.getPoints().size() < 2");
        }

        List<GeoPoint> ellipsePoints = new ArrayList<>();

        // JTS coordinates take longitude as x and latitude as y, and the loop below swaps them
        // back when building GeoPoints.
        Coordinate p201 = new Coordinate(points.get(0).lng, points.get(0).lat);
        Coordinate p202 = new Coordinate(points.get(1).lng, points.get(1).lat);
        GeometricShapeFactory ellipseBuilder = new GeometricShapeFactory();
        ellipseBuilder.setEnvelope(new Envelope(p201, p202));
        // The ellipse is fitted inside the envelope spanned by the first two points, and any
        // further points in the list are ignored.
        Geometry g = ellipseBuilder.createEllipse();
        Coordinate[] pp = g.getCoordinates();

        for (Coordinate pppp : pp) {
            ellipsePoints.add(new GeoPoint(pppp.y, pppp.x));
        }
        return ellipsePoints;
    }

}
