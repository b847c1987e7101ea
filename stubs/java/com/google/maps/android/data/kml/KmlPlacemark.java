package com.google.maps.android.data.kml;

import com.google.maps.android.data.Geometry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the android-maps-utils KML stand-in (that library needs play-services-maps, which no
 * reachable registry serves): a Placemark with its geometry, style reference, inline style and
 * properties (name, description and the ExtendedData values).
 */
public class KmlPlacemark {
    private final Geometry geometry;
    private final String styleId;
    private final KmlStyle inlineStyle;
    private final Map<String, String> properties;

    public KmlPlacemark(Geometry geometry, String styleId, KmlStyle inlineStyle, Map<String, String> properties) {
        this.geometry = geometry;
        this.styleId = styleId;
        this.inlineStyle = inlineStyle;
        this.properties = new LinkedHashMap<>(properties);
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getStyleId() {
        return styleId;
    }

    public KmlStyle getInlineStyle() {
        return inlineStyle;
    }

    public Iterable<Map.Entry<String, String>> getProperties() {
        return properties.entrySet();
    }

    public String getName() {
        return properties.get("name");
    }

    public String getDescription() {
        return properties.get("description");
    }
}
