/*
 * Turns a PolygonOptions into one or two vector-layer drawables. They are built once in the
 * constructor and kept in a list that getPolygonDrawable returns. A plain polygon yields a single
 * filled, stroked PolygonDrawable. A holed polygon yields a filled shape with one inner ring,
 * which either comes from the options' hole points or is derived by shrinking the outline with a
 * negative buffer distance; an optional stroke-only outline follows it. Each vertex comes from a
 * MarkerOptions position passed through swap() before it becomes a GeoPoint.
 */
package com.garsarel.org.oscim.map.model;

import com.garsarel.map.EfbVector;
import com.garsarel.utils.GeometryUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LinearRing;
import org.oscim.backend.canvas.Paint;
import org.oscim.core.GeoPoint;
import org.oscim.layers.vector.geometries.Drawable;
import org.oscim.layers.vector.geometries.JtsDrawable;
import org.oscim.layers.vector.geometries.PolygonDrawable;
import org.oscim.layers.vector.geometries.Style;

public class Polygon  extends EfbVector {

    /**
     * 创建一个多边形
     *
     * @param options PolygonOptions
     */
    public Polygon(PolygonOptions options) {
        this.options = options;
        // When holed is set but createHoldDrawable returns an empty list, nothing is added and the
        // drawable list stays empty.
        if (options.isHoled()) {
            List<Drawable> holdDrawable = createHoldDrawable(options);
            if (holdDrawable != null && !holdDrawable.isEmpty()) {
                polygonDrawable.addAll(holdDrawable);
            }
        } else {
            polygonDrawable.add(createPolygonDrawable(options));
        }
    }

    // 挖孔
    private List<Drawable> createHoldDrawable(PolygonOptions options) {
        if (!options.isHoled()) {
            return null;
        }
        List<Drawable> drawables = new ArrayList<>();
        // The configured stroke width is doubled before it reaches the style, so the default 2 is
        // drawn as 4; createPolygonDrawable does the same.
        float strokeWidth = options.getStrokeWidth() * 2;
        List<GeoPoint> polygonHold;
        Style style;
        Drawable singleStrokePolygon = null;
        boolean singleStroke = options.isHoledWithSingleStroke();
        List<GeoPoint> geoPoints = options.getPoints().stream().map(o -> o.getPosition().swap()).collect(Collectors.toList());

        // With a single stroke, the outline is a separate drawable with zero fill color and alpha
        // over the outer points only, so the filled style below carries no stroke and the hole
        // edge is not outlined.
        if (singleStroke) {
            Style singleStrokeStyle = Style.builder()
                    .strokeColor(options.getStrokeColor())
                    .strokeWidth(strokeWidth)
                    .fillColor(0).fillAlpha(0f)
                    .cap(Paint.Cap.ROUND)  // 线帽
                    .build();
            singleStrokePolygon = new PolygonDrawable(geoPoints,singleStrokeStyle);
        }

        if (singleStroke) {
            style = Style.builder()
                    .fillColor(options.getFillColor())
                    .fillAlpha(options.getFillAlpha())
                    .cap(Paint.Cap.ROUND)  // 线帽
                    .build();
        } else {
            style = Style.builder()
                    .fillColor(options.getFillColor())
                    .fillAlpha(options.getFillAlpha())
                    .strokeColor(options.getStrokeColor())
                    .strokeWidth(strokeWidth)
                    .cap(Paint.Cap.ROUND)  // 线帽
                    .build();
        }

        // Explicit hole points take precedence, and the buffer-derived hole below is used only
        // when this list is empty; holedPoints must not be null, since isEmpty is called on it.
        if (!options.getHoledPoints().isEmpty()) {
            polygonHold = options.getHoledPoints().stream().map(o -> new GeoPoint(o.lat, o.lng)).collect(Collectors.toList());
            JtsDrawable polygonDrawable = new PolygonDrawable(geoPoints,polygonHold,style);
            // normalize rewrites the JTS polygon in place into its normal form, giving the rings a
            // consistent orientation and start point.
            polygonDrawable.getGeometry().normalize();
            drawables.add(polygonDrawable);
            if (singleStrokePolygon != null) {
                // Added after the filled shape, so the outline is second in the list.
                drawables.add(singleStrokePolygon);
            }
            return drawables;
        } else {
            // JTS rings must start and end on the same point; an empty point list throws here
            // because get(0) has no element.
            if (!geoPoints.get(0).equals(geoPoints.get(geoPoints.size() - 1))) {
                // 闭合多边形外环
                geoPoints.add(geoPoints.get(0));
            }
            org.locationtech.jts.geom.Polygon polygon = GeometryUtils.createPolygon(geoPoints);
            double distance;
            // A non-zero holedDistance takes precedence over holedPercentage; for example 50 gives
            // a distance of -0.0005 in the polygon's coordinate units.
            if (options.getHoledDistance() != 0) {
                distance = -(options.getHoledDistance() / 100000);  //挖孔距离 与多边边框的距    单位约等于 1 米
            } else {
                // 获取多边形面积，计算多边形半径，获取距离中心点的距离
                double area = polygon.getArea();
                // The inset scales with the radius of a circle of the same area; for example an
                // area of 4 gives a radius of about 1.128, and the default percentage 0.1 turns
                // that into about -0.113.
                distance = -Math.sqrt(area / Math.PI) * options.getHoledPercentage();
            }

            // 挖孔
            Geometry buffer = GeometryUtils.createBuffer(polygon, distance);
            // The buffered outline's coordinates become the hole ring, while the closed outer
            // points stay the shell.
            List<GeoPoint> geoLinearRing = GeometryUtils.convertToGeoPoints(buffer.getCoordinates());
            LinearRing shell = GeometryUtils.createRectangle(geoPoints);
            LinearRing hole = GeometryUtils.createRectangle(geoLinearRing);
            // The result is a single polygon with the original outline as shell and the inset
            // outline as its only hole.
            org.locationtech.jts.geom.Polygon apply = GeometryUtils.geometryFactory.createPolygon(shell, new LinearRing[]{hole});
            JtsDrawable polygonDrawable = new PolygonDrawable(apply,style);
            polygonDrawable.getGeometry().normalize();
            drawables.add(polygonDrawable);
            if (singleStrokePolygon != null) {
                drawables.add(singleStrokePolygon);
            }
            return drawables;
        }
    }

    private Drawable createPolygonDrawable(PolygonOptions options) {
        float strokeWidth = options.getStrokeWidth() * 2;
        Style style = Style.builder()
                .fillColor(options.getFillColor())
                .fillAlpha(options.getFillAlpha())
                .strokeColor(options.getStrokeColor())
                .strokeWidth(strokeWidth)
                .cap(Paint.Cap.ROUND)  // 线帽
                .build();
        List<GeoPoint> geoPoints = options.getPoints().stream().map(o -> o.getPosition().swap()).collect(Collectors.toList());
        return new PolygonDrawable(geoPoints, style);
    }

    /**
     * Filled once by the constructor; the getter hands out this live list, so callers see and can
     * change the same instance.
     */
    private final List<Drawable> polygonDrawable = new ArrayList<>();
    private PolygonOptions options;

    public String getId() {
        if (options == null) {
            return null;
        }
        return options.getId();
    }


    public PolygonOptions getOptions() {
        return options;
    }


    public List<MarkerOptions> getPoints() {
        return options == null ? null : options.getPoints();
    }


    public List<Drawable> getPolygonDrawable() {
        return polygonDrawable;
    }


    /**
     * Only replaces the stored options; drawables already built from the constructor's options are
     * not rebuilt.
     */
    public void setOptions(PolygonOptions options) {
        this.options = options;
    }

}
