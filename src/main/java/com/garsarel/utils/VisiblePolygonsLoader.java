/*
 * Filters a fixed set of shape geometries down to those that intersect the map's current view. The
 * constructor collects the JTS geometry of each drawable belonging to Polygon or Circle vectors,
 * once, and skips other vector types. Each getVisiblePolygons call then reads the map's bounding
 * box, turns it into an envelope and returns the stored geometries that intersect it, in their
 * stored order.
 */
package com.garsarel.utils;

import com.garsarel.map.EfbVector;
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
 * @Description 计算可视区域的多边形集合
 */
public class VisiblePolygonsLoader {

    private final MapView mapView;
    private final GeometryFactory factory = new GeometryFactory();
    private final List<Geometry> allPolygons = new ArrayList<>();

    public VisiblePolygonsLoader(MapView mapView, List<EfbVector> vectorsGeometry) {
        this.mapView = mapView;
        for (EfbVector v : vectorsGeometry) {
            if (v instanceof Polygon) {
                for (Drawable d : ((Polygon) v).getPolygonDrawable()) {
                    allPolygons.add(d.getGeometry());
                }
            }
            if (v instanceof Circle) {
                for (Drawable d : ((Circle) v).getPolygonDrawable()) {
                    allPolygons.add(d.getGeometry());
                }
            }
        }
    }

    /**
     * 将 JTS 的 Polygon 转换为 Geometry
     */
    private Geometry convertPolygonToJTS(org.locationtech.jts.geom.Polygon polygon) {
        return factory.createPolygon(polygon.getCoordinates());
    }

    /**
     * 判断 poly 是否应该被绘制
     */
    private boolean isPolygonVisible(Geometry poly, Envelope viewEnv) {
        // intersects is also true for shapes that only touch the view edge or that contain the
        // whole view. A new rectangle geometry is built for every shape tested.
        return poly.intersects(factory.toGeometry(viewEnv));
    }

    /**
     * 返回所有可见的多边形
     */
    public List<Geometry> getVisiblePolygons() {
        BoundingBox bbox = mapView.map().getBoundingBox(0);
        double minLatitude=bbox.getMinLatitude();
        double minLongitude=bbox.getMinLongitude();
        double maxLatitude=bbox.getMaxLatitude();
        double maxLongitude=bbox.getMaxLongitude();
        // Envelope takes the x range and then the y range, with longitude used as x.
        Envelope viewEnv = new Envelope(minLongitude, maxLongitude,
                minLatitude, maxLatitude);


        List<Geometry> result = new ArrayList<>();

        for (Geometry  p : allPolygons) {
            if (isPolygonVisible(p, viewEnv)) {
                result.add(p);
            }
        }

        return result;
    }

}
