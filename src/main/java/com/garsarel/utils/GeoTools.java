/*
 * Static helpers for measuring on EfbLatLngPoint values: distance, bearing, polygon area and path
 * length, centers, destination points and screen conversion. Most methods convert points with
 * swap() to oscim GeoPoint and delegate to SphericalUtil, which works in meters. Results are then
 * passed through DistanceUnit or AreaUnit for the requested unit and truncation. The drag-line
 * helpers measure the segment that ends at the given marker index.
 */
package com.garsarel.utils;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.org.oscim.map.model.MarkerOptions;
import com.garsarel.type.AreaUnit;
import com.garsarel.type.DistanceUnit;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.oscim.core.GeoPoint;

/**
 * 地理信息工具
 */
public class GeoTools {

    /**
     * 两点间距离(自动换算为米)
     *
     * @param p0 点1
     * @param p1 点2
     * @return double 米
     */
    public static double calculateDistance(EfbLatLngPoint p0, EfbLatLngPoint p1) {
        // Going through DistanceUnit.M means the meter result is still passed to meterSwap and
        // formatted to two places.
        return calculateDistance(p0, p1, DistanceUnit.M);
    }

    /**
     * 两点角度（航向角）
     *
     * @param src
     * @param target
     * @return
     */
    public static double bearingTo(EfbLatLngPoint src, EfbLatLngPoint target) {
        // Both points are swapped to GeoPoint, and GeoPoint.bearingTo computes the angle.
        return src.swap().bearingTo(target.swap());
    }

    /**
     * 计算线段旋转角度-顺时针
     *
     * @param markers
     * @param drawingLineStartIndex : >=1
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String calculateDragLineAngle(List<MarkerOptions> markers, int drawingLineStartIndex) {
        // The segment runs from marker index-1 to index, so index 0 has no segment and gives null.
        if (drawingLineStartIndex == 0) {
            return null;
        }
        double rotation = GeoTools.bearingTo(markers.get(drawingLineStartIndex - 1).getPosition(), markers.get(drawingLineStartIndex).getPosition());
        // The bearing is formatted with zero decimals and suffixed with a degree sign.
        return MarkerUtils.formatDouble(rotation, 0) + "°";
    }

    /**
     * 计算线段长度
     *
     * @param drawingLineStartIndex : >=1
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String calculateDragLineDistance(List<MarkerOptions> markers, int drawingLineStartIndex, DistanceUnit distanceUnit) {
        // Null when no segment exists: index 0, or an index with no marker in the list.
        if (drawingLineStartIndex == 0 || markers.size() <= drawingLineStartIndex) {
            return null;
        }
        double distance = GeoTools.computeDistanceBetween(markers.get(drawingLineStartIndex - 1).getPosition(), markers.get(drawingLineStartIndex).getPosition());
        // Segments under 100 m are always shown in meters, whatever unit was requested. Longer
        // ones use distanceUnit at one decimal: 1234.5 m in KM is 1.2345, truncated to 1.2, giving
        // "1.2千米".
        if (distance < 100) {
            DistanceUnit u = DistanceUnit.M;
            return DistanceUnit.meterSwap(distance, u, 1) + u.getUnitCN();
        }
        return DistanceUnit.meterSwap(distance, distanceUnit, 1) + distanceUnit.getUnitCN();
    }

    /**
     * 计算两点之间的距离（米）
     *
     * @param src
     * @param target
     * @return
     */
    public static double computeDistanceBetween(EfbLatLngPoint src, EfbLatLngPoint target) {
        return SphericalUtil.computeDistanceBetween(src.swap(), target.swap());
    }

    /**
     * 根据现有点、距离和角度确定一个新的点
     *
     * @param src            已知点
     * @param distanceMeters 距离（米）
     * @param bearing        方位角（航向角）真北为0，正东90
     * @return
     */
    public static EfbLatLngPoint destinationPoint(EfbLatLngPoint src, double distanceMeters, float bearing) {
        // The oscim GeoPoint takes latitude first; its destinationPoint does the projection, and
        // the result is copied back into an EfbLatLngPoint.
        GeoPoint point = new GeoPoint(src.lat, src.lng);
        GeoPoint geoPoint = point.destinationPoint(distanceMeters, bearing);
        return new EfbLatLngPoint(geoPoint.getLatitude(), geoPoint.getLongitude());
    }


    /**
     * 格式化面积文本
     *
     * @param area m²面积值
     * @return 格式化后的面积字符串
     */
    public static String formatArea(double area) {
        // Example: 123456 is at least 10000, so it becomes 12.3456 and formats as "12.35 万".
        // 250000000 gives "2.50 亿", and values under 10000 get no suffix. DecimalFormat uses the
        // default locale's decimal separator.
        String plus = "";
        if (area >= 100000000) {
            area = area / 100000000;
            plus = " 亿";
        } else if (area >= 10000) {
            area = area / 10000;
            plus = " 万";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(area) + plus;
    }

    public static EfbLatLngPoint fromPixels(VtmEfbMap map, int x, int y) {
        PointF pointF = new PointF(x, y);
        return map.fromScreenPoint(pointF);
    }

    /**
     * 计算多边形面积
     *
     * @param latLngs
     * @return
     */
    public static double getArea(List<EfbLatLngPoint> latLngs) {
        // A null list or fewer than three points encloses no area, so 0 is returned.
        if (latLngs == null || latLngs.size() < 3) {
            return 0d;
        }
        List<GeoPoint> points = latLngs.stream().map(EfbLatLngPoint::swap).collect(Collectors.toList());
        return SphericalUtil.computeArea(points);
    }

    public static double getArea(List<EfbLatLngPoint> latLngs, AreaUnit areaUnit) {
        // The m² area is converted and truncated to two decimals for the target unit.
        return AreaUnit.squareMeterSwap(getArea(latLngs), areaUnit);
    }

    /**
     * 中心位置
     *
     * @param coords
     * @return
     */
    public static EfbLatLngPoint getCenterPosition(List<EfbLatLngPoint> coords) {
        return getCenterPosition(coords, true);
    }

    public static EfbLatLngPoint getCenterPosition(List<EfbLatLngPoint> coords, boolean removeDot) {

        // Null or empty input yields null rather than a point.
        if (coords == null || coords.isEmpty()) {
            return null;
        }
        // For a closed ring whose last point repeats the first, a copy drops one matching point.
        // The repeated vertex is then not weighted twice, and the caller's list is left unchanged.
        if (removeDot && coords.size() > 1) {
            EfbLatLngPoint first = coords.get(0);
            EfbLatLngPoint last = coords.get(coords.size() - 1);
            if (first.lat == last.lat && first.lng == last.lng) {
                List<EfbLatLngPoint> copy = new ArrayList<>(coords);
                copy.remove(last);
                return SphericalUtil.getCenterOfPoints(copy);
            }

        }
        return SphericalUtil.getCenterOfPoints(coords);

    }

    /**
     * 计算圆面积（平方米）
     *
     * @param r 半径（米）
     * @return
     */
    public static double getCircleArea(double r) {
        // Example: r = 10 gives π × 100 ≈ 314.16 m²; a negative r still yields a positive area.
        if (r == 0) {
            return 0;
        }
        return Math.PI * r * r;
    }

    /**
     * 计算圆面积并转换至特定单位
     *
     * @return
     */
    public static double getCircleArea(double r, AreaUnit areaUnit) {
        return AreaUnit.squareMeterSwap(getCircleArea(r), areaUnit);
    }

    /**
     * 线段长度
     *
     * @param points
     * @param loop   是否需要闭合
     * @return
     */
    public static double getLength(List<EfbLatLngPoint> points, boolean loop) {
        return getLength(points, loop, DistanceUnit.M);
    }

    public static double getLength(List<EfbLatLngPoint> points, boolean loop, DistanceUnit distanceUnit) {
        // A null list or fewer than two points has no segment, so 0 is returned before unit
        // conversion.
        if (points == null || points.size() < 2) {
            return 0d;
        }
        double length = 0d;
        for (int i = 0; i < points.size(); i++) {
            // The last index has no next point: with loop it adds the closing segment back to the
            // first point, otherwise nothing. For points A, B, C this gives AB + BC + CA or AB +
            // BC.
            if (i == points.size() - 1) {
                if (loop) {
                    length += computeDistanceBetween(points.get(i), points.get(0));
                }
                continue;
            }
            length += computeDistanceBetween(points.get(i), points.get(i + 1));
        }
        // The meter total is converted at the default scale of two.
        return DistanceUnit.meterSwap(length, distanceUnit);
    }

    /**
     * 获得多边形形心
     *
     * @param latLngs
     * @return
     */
    public static EfbLatLngPoint getPolygonCentroid(List<EfbLatLngPoint> latLngs) {
        // Unlike getCenterPosition, this is JTS's planar centroid computed on raw
        // longitude/latitude values.
        return GeometryUtils.getPolygonCentroid(latLngs);
    }

    public static PointF toPixels(VtmEfbMap map, EfbLatLngPoint latLng) {
        return map.toScreenPoint(latLng);
    }


    /**
     * 两点间距离(自动换算为特定单位)
     *
     * @param p0           点1
     * @param p1           点2
     * @param distanceUnit 距离单位
     * @return double 指定单位下的距离
     */
    public static double calculateDistance(EfbLatLngPoint p0, EfbLatLngPoint p1, DistanceUnit distanceUnit) {
        // Distance is computed in meters first, then converted and truncated to two decimals.
        double distance = computeDistanceBetween(p0, p1);
        return DistanceUnit.meterSwap(distance, distanceUnit);
    }


}
