package com.google.maps.android.data.kml;

import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Part of the android-maps-utils KML stand-in (that library needs play-services-maps, which no
 * reachable registry serves): a KML Style's icon, line and fill. KML colours (aabbggrr) are kept as
 * Android ARGB ints.
 */
public class KmlStyle {
    private final PolylineOptions polylineOptions = new PolylineOptions();
    private final PolygonOptions polygonOptions = new PolygonOptions();
    private String iconUrl;
    private boolean fill = true;
    private String styleId;

    public String getIconUrl() {
        return iconUrl;
    }

    public PolylineOptions getPolylineOptions() {
        return polylineOptions;
    }

    public PolygonOptions getPolygonOptions() {
        return polygonOptions;
    }

    public boolean hasFill() {
        return fill;
    }

    String getStyleId() {
        return styleId;
    }

    void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    void setFill(boolean fill) {
        this.fill = fill;
    }

    /** "aabbggrr" to ARGB; anything else gives opaque black. */
    static int kmlColorToArgb(String kml) {
        String s = kml == null ? "" : kml.trim();
        if (s.startsWith("#")) {
            s = s.substring(1);
        }
        if (s.length() != 8) {
            return 0xff000000;
        }
        try {
            long v = Long.parseLong(s, 16);
            int a = (int) ((v >> 24) & 0xff);
            int b = (int) ((v >> 16) & 0xff);
            int g = (int) ((v >> 8) & 0xff);
            int r = (int) (v & 0xff);
            return (a << 24) | (r << 16) | (g << 8) | b;
        } catch (NumberFormatException e) {
            return 0xff000000;
        }
    }
}
