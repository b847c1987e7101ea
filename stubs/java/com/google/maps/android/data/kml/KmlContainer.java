package com.google.maps.android.data.kml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Part of the android-maps-utils KML stand-in (that library needs play-services-maps, which no
 * reachable registry serves): a Document or Folder with its properties, styles, style maps,
 * placemarks and nested containers. A Document has the property "Document".
 */
public class KmlContainer {
    final HashMap<String, String> properties = new HashMap<>();
    final HashMap<String, KmlStyle> styles = new HashMap<>();
    final HashMap<String, String> styleMap = new HashMap<>();
    final List<KmlPlacemark> placemarks = new ArrayList<>();
    final List<KmlContainer> containers = new ArrayList<>();

    public String getProperty(String name) {
        return properties.get(name);
    }

    public boolean hasProperty(String name) {
        return properties.containsKey(name);
    }

    public HashMap<String, KmlStyle> getStyles() {
        return styles;
    }

    public HashMap<String, String> getStyleMap() {
        return styleMap;
    }

    public KmlStyle getStyle(String styleId) {
        return styles.get(styleId);
    }

    public Iterable<KmlPlacemark> getPlacemarks() {
        return placemarks;
    }

    public Iterable<KmlContainer> getContainers() {
        return containers;
    }
}
