/*
 * Finds where the outlines of airspace overlays cross or share edges, giving points from which the
 * separation between neighbouring airspaces can be drawn. computeIntersections turns each
 * overlay's polyline points into a JTS LineString and drops overlays without points. It then
 * intersects every pair once and collects, for each line piece of each result, its rounded start
 * and end points and its centroid. The results go into a set, and duplicates collapse because
 * IntersectionPoints compares by value.
 */
package com.brilator.module.ui.meltano.naip.area;

import com.brilator.utils.AppLog;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.org.oscim.map.model.MarkerOptions;
import com.garsarel.org.oscim.map.model.Polyline;
import com.garsarel.utils.GeometryUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;

/**
 * 计算空域重叠的交点信息
 */
public class AirspaceIntersector {
    /**
     * 收集点信息用来绘制分隔空域的坐标点
     */
    private static void collectPoints(AreaOverlay shape1, AreaOverlay shape2, Geometry intersections, Set<IntersectionPoints> collector) {
        // A MultiLineString is split and each part is handled recursively, so each line piece
        // gives its own record.
        if (intersections instanceof MultiLineString) {
            MultiLineString multiLineString = (MultiLineString) intersections;
            for (int i = 0; i < multiLineString.getNumGeometries(); i++) {
                collectPoints(shape1, shape2, multiLineString.getGeometryN(i), collector);
            }
        } else if (intersections instanceof LineString) {
            LineString lineString = (LineString) intersections;
            if (!lineString.isEmpty()) {
                // End points are rounded to 6 decimals, so ends that differ only beyond the sixth
                // decimal compare equal in the set; the centroid is not rounded.
                EfbLatLngPoint startPoint = GeometryUtils.convertToGeoPoint(roundCoordinate(lineString.getStartPoint().getCoordinate()));
                EfbLatLngPoint endPoint = GeometryUtils.convertToGeoPoint(roundCoordinate(lineString.getEndPoint().getCoordinate()));
                //中心点坐标
                EfbLatLngPoint centroid = GeometryUtils.convertToGeoPoint(lineString.getCentroid().getCoordinate());
                collector.add(new IntersectionPoints(shape1, shape2,
                        startPoint,
                        endPoint,
                        centroid));
            }
        } else {
            // Any other geometry type, such as a single crossing point, is only logged and never
            // collected.
            AppLog.errorTagged("NAIPAirspacePresenter", "collectPoints geometry else:" + intersections);
        }
    }

    public static Set<IntersectionPoints> computeIntersections(List<AreaOverlay> areaOverlays) {
        // 将图形转换为jts几何图形数据
        List<AreaGeometryEntry> entries = areaOverlays.stream().map(AirspaceIntersector::toGeometryEntry).filter(Objects::nonNull).collect(Collectors.toList());
        return findIntersections(entries);
    }

    /**
     * 查找图形的交点信息
     */
    private static Set<IntersectionPoints> findIntersections(List<AreaGeometryEntry> entries) {
        Set<IntersectionPoints> intersectionPointsSet = new HashSet<>();
        // j starts at i+1, so each unordered pair is intersected once; for 3 entries the pairs are
        // (0,1), (0,2) and (1,2). An entry whose overlay has no Polyline at this point is skipped.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getPolyline() == null) continue;
            Geometry lineString1 = entries.get(i).getLineString();
            final AreaOverlay shape1 = entries.get(i).getShape();
            for (int j = i + 1; j < entries.size(); j++) {
                if (entries.get(j).getPolyline() == null) continue;
                LineString lineString2 = entries.get(j).getLineString();
                //求两个图形的交集 返回的有可能是一个点或者是线
                Geometry intersections = lineString1.intersection(lineString2);
                final AreaOverlay shape2 = entries.get(j).getShape();
                collectPoints(shape1, shape2, intersections, intersectionPointsSet);
            }
        }

        return intersectionPointsSet;
    }

    /**
     * Returns null when the overlay has no polyline or the polyline has no points;
     * computeIntersections filters those entries out.
     */
    private static AreaGeometryEntry toGeometryEntry(AreaOverlay shape) {
        Polyline polyline = shape.getPolyline();
        if (polyline != null) {
            List<MarkerOptions> polygonOptions = polyline.getPoints();
            if (polygonOptions != null && !polygonOptions.isEmpty()) {
                Coordinate[] coordinates = GeometryUtils.convertToCoordinates(polygonOptions.stream().map(MarkerOptions::getPosition).collect(Collectors.toList()));
                LineString lineString = GeometryUtils.geometryFactory.createLineString(coordinates);
                return new AreaGeometryEntry(shape, lineString);
            }
        }
        return null;
    }

    /**
     * 保留6位小数
     */
    private static Coordinate roundCoordinate(Coordinate coordinate) {
        // Example: x = 116.1234567 becomes round(116123456.7) / 1e6 = 116.123457.
        return new Coordinate(Math.round(coordinate.x * 1e6) / 1e6, Math.round(coordinate.y * 1e6) / 1e6);
    }
}
