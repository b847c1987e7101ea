/*
 * Static geometry helpers for EfbLatLngPoint. Most methods copy the points into VTM GeoPoint
 * objects and hand bearing, great-circle distance, destination-point and point-in-polygon work to
 * that library. The sector builder instead calls Utils.findGeoPointWithGivenDistance with radians
 * and kilometres. leftSideOfLineSegment and getCenterOfPoints treat raw latitude and longitude as
 * plane coordinates. The point-to-polyline distance is built on the point-to-segment overload, and
 * no state is kept, so calls can come in any order.
 */
package com.garsarel.utils;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbSector;

import java.util.ArrayList;
import java.util.List;

import org.oscim.core.GeoPoint;
import org.oscim.core.Point;
import org.oscim.utils.GeoPointUtils;

/**
 * @Description 用于生成扇形区域，判断是否在该区域中等数据计算
 */
@Deprecated
public class TopoUtils {

    /**
     * The result is p2's bearing from origin minus p1's, with no normalising: bearings 30 and 50
     * give 20, and swapping p1 and p2 gives -20.
     */
    public static double angleOfLineSegment(EfbLatLngPoint origin, EfbLatLngPoint p1, EfbLatLngPoint p2) {
        double a1 = angleOfNorth(origin, p1);
        double a2 = angleOfNorth(origin, p2);
        return a2 - a1;
    }

    /**
     * Measuring the angle from a point on north to the other point.
     *
     * @param origin
     * @param point
     * @return bearing from origin to point (in °)
     */
    public static double angleOfNorth(EfbLatLngPoint origin, EfbLatLngPoint point) {
        GeoPoint p1 = new GeoPoint(origin.lat, origin.lng);
        GeoPoint p2 = new GeoPoint(point.lat, point.lng);
        return p1.bearingTo(p2);
    }

    /**
     * 计算在位置1(latitude1,longitude1)到位置2(latitude2,longitude2)的航向（目标始发）
     *
     * @param latitude1  位置1的纬度
     * @param longitude1 位置1的经度
     * @param latitude2  位置2的纬度
     * @param longitude2 位置2的经度
     * @return 在位置1（目标始发）上的航向
     */
    public static double computeHeading(double latitude1, double longitude1, double latitude2, double longitude2) {
        GeoPoint point1 = new GeoPoint(latitude1, longitude1);
        GeoPoint point2 = new GeoPoint(latitude2, longitude2);
        return SphericalUtil.computeHeading(point1, point2);
    }

    /**
     * 判断点是否在多边形内
     * @param lp 点坐标
     * @return
     */
    public static boolean contains(List<EfbLatLngPoint> polygon,EfbLatLngPoint lp){
        // The list is copied into an array for GeoPointUtils.contains, and the list order defines
        // the polygon's edges.
        GeoPoint[] polygon_=new GeoPoint[polygon.size()];
        for(int i=0;i<polygon.size();i++){
            polygon_[i]=new GeoPoint(polygon.get(i).lat,polygon.get(i).lng);
        }
        GeoPoint point = new GeoPoint(lp.lat, lp.lng);
       return GeoPointUtils.contains(polygon_,point);
    }
    /**
     * 通过开始点经纬度，方向，距离，得到目的地位置点经纬度
     *
     * @param src
     * @param distanceMeters 米
     * @param bearing
     * @return
     */
    public static EfbLatLngPoint destinationPoint(EfbLatLngPoint src, double distanceMeters, float bearing) {
        GeoPoint srcp = new GeoPoint(src.lat, src.lng);
        GeoPoint desp = srcp.destinationPoint(distanceMeters, bearing);
        return new EfbLatLngPoint(desp.getLatitude(), desp.getLongitude());
    }

    /**
     * @param start
     * @param end
     * @return 两点间球面距离(米)
     */
    public static double distance(EfbLatLngPoint start, EfbLatLngPoint end) {
        // A null start or end makes the field access throw inside the try, so the method prints
        // the trace and reports 0.0, the same value two identical points give.
        try {
            GeoPoint s = new GeoPoint(start.lat, start.lng);
            GeoPoint e = new GeoPoint(end.lat, end.lng);
            return s.sphericalDistance(e);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0.0;
        }
    }

    /**
     * Steps along the arc in equal angles from startAngle in degrees, placing each point radiusKm
     * from the centre. Example: startAngle 0, endAngle 90 and quadrantSegments 3 give a 30-degree
     * step, loop points at 0, 30 and 60, then 90 from the final call, so four points. With
     * quadrantSegments 0 the step is infinite and only the end point is returned.
     */
    public static List<EfbLatLngPoint> getArcPoints(EfbSector efbSector) {
        int numPoints = efbSector.quadrantSegments;
        List<EfbLatLngPoint> output = new ArrayList<>();
        double totalAngle = efbSector.endAngle-efbSector.startAngle;
        double anglePerSegment = (totalAngle) / (numPoints );
        double latestAngle=efbSector.startAngle+(numPoints-1)*anglePerSegment;
        for (int i = 0; i < numPoints; i++) {
            double angle = efbSector.startAngle+(anglePerSegment * i) ;
            // Multiplying by PI/360*2 equals PI/180, the degree-to-radian conversion that
            // findGeoPointWithGivenDistance expects.
            double bearing = angle * Math.PI / 360 * 2;
            GeoPoint point = Utils.findGeoPointWithGivenDistance(new GeoPoint(efbSector.center.lat, efbSector.center.lng), bearing, efbSector.radiusKm);
            EfbLatLngPoint efbLatLngPoint=new EfbLatLngPoint(point.getLatitude(),point.getLongitude());
            output.add(efbLatLngPoint);
        }
        if (efbSector.endAngle-latestAngle>anglePerSegment){
            int latestSegNum=(int) ((efbSector.endAngle-latestAngle)/anglePerSegment);
            for (int i=0;i<latestSegNum;i++){
                double angle=latestAngle+(anglePerSegment*i);
                double bearing = angle * Math.PI / 360 * 2;
                GeoPoint point = Utils.findGeoPointWithGivenDistance(new GeoPoint(efbSector.center.lat, efbSector.center.lng), bearing, efbSector.radiusKm);
                EfbLatLngPoint efbLatLngPoint=new EfbLatLngPoint(point.getLatitude(),point.getLongitude());
                output.add(efbLatLngPoint);
            }
        }
        // The stepping loop stops one step short of endAngle, so this call adds the end of the
        // arc.
        GeoPoint point = Utils.findGeoPointWithGivenDistance(new GeoPoint(efbSector.center.lat, efbSector.center.lng), (efbSector.endAngle) * Math.PI / 360 * 2, efbSector.radiusKm);
        EfbLatLngPoint efbLatLngPoint=new EfbLatLngPoint(point.getLatitude(),point.getLongitude());
        output.add(efbLatLngPoint);
        return output;
    }


    /*
     * 计算多边形中心点
     * */
    public static EfbLatLngPoint getCenterOfPoints(List<EfbLatLngPoint> polygon) {

        // Returns null for a null or empty list, so callers must check the result. Otherwise it is
        // the plain average of latitudes and longitudes, not an area centroid: (0,0), (0,2) and
        // (2,0) give about (0.667, 0.667).
        if (polygon == null || polygon.isEmpty()) {
            return null;
        } else {
            double centerX = 0;
            double centerY = 0;
            double cnt = polygon.size();
            for (EfbLatLngPoint p : polygon) {

                centerX += p.lat;
                centerY += p.lng;
            }
            return new EfbLatLngPoint(centerX / cnt, centerY / cnt);
        }

    }

    /**
     * 判断 p2 位于 origin 到 p1 直线的哪一侧
     *
     * @param origin
     * @param p1
     * @param p2
     * @return
     */
    public static double leftSideOfLineSegment(EfbLatLngPoint origin, EfbLatLngPoint p1, EfbLatLngPoint p2) {
        // Two-dimensional cross product with lng as x and lat as y. Example: origin (0,0), p1 at
        // lat 1 lng 0 and p2 at lat 0 lng 1 give 1*1 - 0*0 = 1, which is positive, so p2 lies to
        // the right.
        double left = (p2.lng - origin.lng) * (p1.lat - origin.lat) - (p1.lng - origin.lng) * (p2.lat - origin.lat);
        //Output (x = lng, y = lat):
        //> 0 for P2 right of the line through P0 and P1
        //= 0 for P2 on the line
        //< 0 for P2 left of the line
        return left;
    }


    /**
     * 计算点到线段的最短距离
     *
     * @param start
     * @param end
     * @param point
     * @return
     */
    public static double distance(EfbLatLngPoint start, EfbLatLngPoint end, EfbLatLngPoint point) {
        // The nearest point is found in a flat plane with lat as x and lng as y, and the GeoPoint
        // is rebuilt in that same order. Only the final distance is spherical.
        Point p = GeoPointUtils.nearestSegmentPoint(start.lat, start.lng, end.lat, end.lng, point.lat, point.lng);
        return new GeoPoint(point.lat, point.lng).sphericalDistance(new GeoPoint(p.x, p.y));
    }

    /**
     * 计算点到折线的最短距离
     * @param polyline  折线点集
     * @param isPolygon 是否是多边形，影响最后是否要进行收尾点间的距离计算
     * @param p 需要计算的点
     * @return
     */
    public static double distance(List<EfbLatLngPoint> polyline,boolean isPolygon,EfbLatLngPoint p){
        // Pairs each point with the next one, and adds the closing edge from the last point back
        // to the first only when isPolygon is true. An empty list, or a single point with
        // isPolygon false, yields no segments, so the result stays Double.MAX_VALUE.
        List<EfbLatLngPoint[]> lines=new ArrayList<>();
        for(int i=0;i<polyline.size();i++){
            if(i!=polyline.size()-1){
                lines.add(new EfbLatLngPoint[]{polyline.get(i),polyline.get(i+1)});
            }else{
                if(isPolygon){
                    lines.add(new EfbLatLngPoint[]{polyline.get(i),polyline.get(0)});
                }
            }
        }
        double dis=Double.MAX_VALUE;
        for (EfbLatLngPoint pp[]:lines){
            dis=Math.min(dis,distance(pp[0],pp[1],p));
        }
        return dis;
    }
}
