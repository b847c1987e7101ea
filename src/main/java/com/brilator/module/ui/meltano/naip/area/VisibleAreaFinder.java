/*
 * Reports which airspace shapes overlap the current map view. The constructor turns each AreaStyle
 * into a drawn Polygon or Circle once. findVisibleIds then builds a JTS envelope from the view's
 * bounding box and tests each shape's first drawable geometry against it, returning the ids that
 * match in style order.
 */
package com.brilator.module.ui.meltano.naip.area;

import com.garsarel.org.oscim.map.model.Circle;
import com.garsarel.org.oscim.map.model.Polygon;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.oscim.android.MapView;
import org.oscim.core.BoundingBox;
import org.oscim.layers.vector.geometries.Drawable;

/**
 * 视图范围的图形信息
 */
public class VisibleAreaFinder {
    private final MapView mapView;
    private final GeometryFactory geometryFactory = new GeometryFactory();
    private final List<AreaEntry> shapes = new ArrayList<>();

    public VisibleAreaFinder(MapView mapView, List<AreaStyle> areaStyles) {
        this.mapView = mapView;
        shapes.clear();
        for (AreaStyle style : areaStyles) {
            if (style.getPolygonOptions() != null) {
                Polygon polygon = new Polygon(style.getPolygonOptions());
                shapes.add(new AreaEntry(polygon.getId(), polygon, null));
            } else if (style.getCircleOptions() != null) {
                Circle circle = new Circle(style.getCircleOptions());
                shapes.add(new AreaEntry(circle.getId(), null, circle));
            }
        }
    }

    private boolean intersects(Geometry geometry, Envelope envelope) {
        // Turns the envelope into a rectangle geometry. intersects is then true for shapes that
        // touch or overlap the view, including shapes that contain the whole view.
        return geometry.intersects(geometryFactory.toGeometry(envelope));
    }

    public List<String> findVisibleIds() {
        List<String> resultBeans = new ArrayList<>();
        final BoundingBox boundingBox = mapView.map().getBoundingBox(0);
        final double minLatitude = boundingBox.getMinLatitude();
        final double minLongitude = boundingBox.getMinLongitude();
        final double maxLatitude = boundingBox.getMaxLatitude();
        final double maxLongitude = boundingBox.getMaxLongitude();
        // The JTS Envelope constructor takes x1, x2, y1, y2, so longitude is passed as x and
        // latitude as y.
        Envelope envelope = new Envelope(minLongitude, maxLongitude, minLatitude, maxLatitude);
        for (AreaEntry entry : shapes) {
            Polygon polygon = entry.polygon;
            if (polygon != null) {
                List<Drawable> drawables = polygon.getPolygonDrawable();
                // Only the first drawable is tested, and a shape with no drawables is never
                // reported.
                if (!drawables.isEmpty() && intersects(drawables.get(0).getGeometry(), envelope)) {
                    resultBeans.add(entry.id);
                }
            } else {
                Circle circle = entry.circle;
                if (circle != null) {
                    List<Drawable> drawables = circle.getPolygonDrawable();
                    if (!drawables.isEmpty() && intersects(drawables.get(0).getGeometry(), envelope)) {
                        resultBeans.add(entry.id);
                    }
                }
            }
        }
        return resultBeans;
    }


}
