/*
 * Links an airspace overlay to the JTS LineString built from its polyline points.
 * AirspaceIntersector can then intersect the lines and still report which overlay each one came
 * from.
 */
package com.brilator.module.ui.meltano.naip.area;

import com.garsarel.org.oscim.map.model.Polyline;

import org.locationtech.jts.geom.LineString;

/**
 * 空域图形及其对应的jts线串
 */
public class AreaGeometryEntry {
    final private AreaOverlay shape;
    final private LineString lineString;

    public AreaGeometryEntry(AreaOverlay shape, LineString lineString) {
        this.shape = shape;
        this.lineString = lineString;
    }

    public AreaOverlay getShape() {
        return shape;
    }

    public LineString getLineString() {
        return lineString;
    }

    /**
     * Read live from the overlay, so it reflects any later setPolyline call.
     */
    public Polyline getPolyline() {
        return shape.getPolyline();
    }


}
