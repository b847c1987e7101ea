package com.google.android.gms.maps.model;

/**
 * Stands in for play-services-maps' PolylineOptions (no reachable registry serves the Maps SDK):
 * the line colour (ARGB) and width that a KML LineStyle gives.
 */
public final class PolylineOptions {
    private int color = 0xff000000;
    private float width = 10f;

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
