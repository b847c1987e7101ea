/*
 * Carries the map-side fields of one airspace: id, name, title, the options used to draw its
 * outline and its label, and the Polyline once it has been drawn.
 */
package com.brilator.module.ui.meltano.naip.area;

import com.garsarel.org.oscim.map.model.MarkerOptions;
import com.garsarel.org.oscim.map.model.Polyline;
import com.garsarel.org.oscim.map.model.PolylineOptions;

/**
 * 地图上使用的字段
 */
public class AreaOverlay {
    private final String id;
    private final String name;
    private final String title;
    /**
     * The only field that can change: it stays null until setPolyline is called, and
     * AirspaceIntersector skips overlays whose polyline is null.
     */
    private Polyline polyline;
    private final PolylineOptions polylineOptions;
    private final MarkerOptions markerOptions;

    public AreaOverlay(String id, String name, String title, PolylineOptions polylineOptions, MarkerOptions markerOptions) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.polylineOptions = polylineOptions;
        this.markerOptions = markerOptions;
    }

    public String getName() {
        return name;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public Polyline getPolyline() {
        return polyline;
    }


    public PolylineOptions getPolylineOptions() {
        return polylineOptions;
    }

    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }


}
