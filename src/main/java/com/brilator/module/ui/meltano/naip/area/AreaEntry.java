/*
 * Holds one drawn airspace shape with its id; VisibleAreaFinder fills either polygon or circle and
 * leaves the other null.
 */
package com.brilator.module.ui.meltano.naip.area;

import com.garsarel.org.oscim.map.model.Circle;
import com.garsarel.org.oscim.map.model.Polygon;

/**
 * 地图上绘制的图形
 */
public class AreaEntry {
    public String id;
    public Polygon polygon;
    public Circle circle;

    public AreaEntry(String id, Polygon polygon, Circle circle) {
        this.id = id;
        this.polygon = polygon;
        this.circle = circle;
    }
}
