package com.google.android.gms.maps.model;

/**
 * Stands in for play-services-maps' PolygonOptions (no reachable registry serves the Maps SDK):
 * the fill colour (ARGB) that a KML PolyStyle gives.
 */
public final class PolygonOptions {
    private int fillColor;

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }
}
