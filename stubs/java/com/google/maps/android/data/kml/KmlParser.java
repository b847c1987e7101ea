/*
 * Reads a KML document in one forward pass over an XmlPullParser and fills the container,
 * placemark, style and style-map collections that the getters hand out; these stay empty until
 * parseKml has run. Each reading method starts on a start tag, notes its depth and consumes events
 * until the end tag at that same depth, so the caller's next() moves past the element. Containers
 * and MultiGeometry recurse through the same methods. Placemarks and styles inside a container go
 * into that container, not into the root collections.
 */
package com.google.maps.android.data.kml;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the android-maps-utils KML stand-in (that library needs play-services-maps, which no
 * reachable registry serves): reads a KML document from a pull parser. Documents and Folders
 * become containers (nested as in the file); Placemarks, Styles and StyleMaps outside any
 * container are kept at root level. Geometries: Point, LineString, LinearRing, Polygon,
 * MultiGeometry, gx:Track and gx:MultiTrack (the last two by type only).
 */
public class KmlParser {
    private final XmlPullParser parser;
    private final ArrayList<KmlContainer> containers = new ArrayList<>();
    private final HashMap<KmlPlacemark, Object> placemarks = new LinkedHashMap<>();
    private final HashMap<String, KmlStyle> styles = new HashMap<>();
    private final HashMap<String, String> styleMaps = new HashMap<>();

    public KmlParser(XmlPullParser parser) {
        this.parser = parser;
    }

    public void parseKml() throws XmlPullParserException, IOException {
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // GroundOverlay elements are passed over here; the library's parser collects them
                // as ground overlays.
                if ("Document".equals(name) || "Folder".equals(name)) {
                    containers.add(readContainer(name));
                } else if ("Placemark".equals(name)) {
                    placemarks.put(readPlacemark(), null);
                } else if ("Style".equals(name)) {
                    KmlStyle style = readStyle();
                    if (style.getStyleId() != null) {
                        // Root styles are keyed by the bare id here, while the library keys them
                        // by '#' plus the id, as containers do in this stub.
                        styles.put(style.getStyleId(), style);
                    }
                } else if ("StyleMap".equals(name)) {
                    readStyleMap(styleMaps);
                }
            }
            event = parser.next();
        }
    }

    public ArrayList<KmlContainer> getContainers() {
        return containers;
    }

    public HashMap<KmlPlacemark, Object> getPlacemarks() {
        return placemarks;
    }

    public HashMap<String, KmlStyle> getStyles() {
        return styles;
    }

    public HashMap<String, String> getStyleMaps() {
        return styleMaps;
    }

    private KmlContainer readContainer(String tag) throws XmlPullParserException, IOException {
        KmlContainer container = new KmlContainer();
        if ("Document".equals(tag)) {
            container.properties.put("Document", "");
        }
        String id = parser.getAttributeValue(null, "id");
        if (id != null) {
            container.properties.put("id", id);
        }
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // Only name and description become container properties here; the library also
                // keeps tags such as visibility and open.
                if (parser.getDepth() == depth + 1 && ("name".equals(name) || "description".equals(name))) {
                    container.properties.put(name, readText());
                } else if ("Document".equals(name) || "Folder".equals(name)) {
                    container.containers.add(readContainer(name));
                } else if ("Placemark".equals(name)) {
                    container.placemarks.add(readPlacemark());
                } else if ("Style".equals(name)) {
                    KmlStyle style = readStyle();
                    if (style.getStyleId() != null) {
                        container.styles.put("#" + style.getStyleId(), style);
                    }
                } else if ("StyleMap".equals(name)) {
                    readStyleMap(container.styleMap);
                }
            }
            event = parser.next();
        }
        return container;
    }

    private KmlPlacemark readPlacemark() throws XmlPullParserException, IOException {
        Map<String, String> properties = new LinkedHashMap<>();
        String styleUrl = null;
        KmlStyle inlineStyle = null;
        Geometry geometry = null;
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("name".equals(name) || "description".equals(name)) {
                    properties.put(name, readText());
                } else if ("styleUrl".equals(name)) {
                    styleUrl = readText();
                } else if ("Style".equals(name)) {
                    inlineStyle = readStyle();
                } else if ("Data".equals(name) || "SimpleData".equals(name)) {
                    String key = parser.getAttributeValue(null, "name");
                    String value = "Data".equals(name) ? readDataValue() : readText();
                    if (key != null) {
                        properties.put(key, value);
                    }
                } else if (isGeometry(name)) {
                    geometry = readGeometry(name);
                }
            }
            event = parser.next();
        }
        return new KmlPlacemark(geometry, styleUrl, inlineStyle, properties);
    }

    private static boolean isGeometry(String name) {
        return "Point".equals(name) || "LineString".equals(name) || "LinearRing".equals(name)
                || "Polygon".equals(name) || "MultiGeometry".equals(name)
                || "Track".equals(name) || "MultiTrack".equals(name);
    }

    private Geometry readGeometry(String name) throws XmlPullParserException, IOException {
        switch (name) {
            case "Point": {
                List<double[]> coords = readCoordinatesIn(name);
                if (coords.isEmpty()) {
                    return null;
                }
                double[] c = coords.get(0);
                return new KmlPoint(new LatLng(c[1], c[0]), c[2]);
            }
            case "LineString":
            case "LinearRing": {
                List<double[]> coords = readCoordinatesIn(name);
                List<LatLng> points = new ArrayList<>();
                List<Double> altitudes = new ArrayList<>();
                for (double[] c : coords) {
                    points.add(new LatLng(c[1], c[0]));
                    altitudes.add(c[2]);
                }
                return new KmlLineString(points, altitudes);
            }
            case "Polygon":
                return readPolygon();
            case "MultiGeometry": {
                List<Geometry> parts = new ArrayList<>();
                int depth = parser.getDepth();
                int event = parser.next();
                while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                    if (event == XmlPullParser.START_TAG && isGeometry(parser.getName())) {
                        Geometry part = readGeometry(parser.getName());
                        if (part != null) {
                            parts.add(part);
                        }
                    }
                    event = parser.next();
                }
                return new KmlMultiGeometry(parts);
            }
            default:
                skip();
                return new KmlGeometry("gx:" + name);
        }
    }

    private KmlPolygon readPolygon() throws XmlPullParserException, IOException {
        List<LatLng> outer = new ArrayList<>();
        List<List<LatLng>> inner = new ArrayList<>();
        boolean inOuter = false;
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("outerBoundaryIs".equals(name)) {
                    inOuter = true;
                } else if ("innerBoundaryIs".equals(name)) {
                    inOuter = false;
                } else if ("coordinates".equals(name)) {
                    List<LatLng> ring = new ArrayList<>();
                    for (double[] c : parseCoordinates(readText())) {
                        ring.add(new LatLng(c[1], c[0]));
                    }
                    if (inOuter) {
                        outer = ring;
                    } else {
                        inner.add(ring);
                    }
                }
            }
            event = parser.next();
        }
        return new KmlPolygon(outer, inner);
    }

    private List<double[]> readCoordinatesIn(String tag) throws XmlPullParserException, IOException {
        List<double[]> coords = new ArrayList<>();
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG && "coordinates".equals(parser.getName())) {
                coords = parseCoordinates(readText());
            }
            event = parser.next();
        }
        return coords;
    }

    /** "lng,lat[,alt]" tuples separated by white space; a tuple that does not parse is left out. */
    static List<double[]> parseCoordinates(String text) {
        List<double[]> result = new ArrayList<>();
        for (String tuple : text.trim().split("\\s+")) {
            String[] parts = tuple.split(",");
            if (parts.length < 2) {
                continue;
            }
            // A bad number drops its tuple here; the library's parser lets the
            // NumberFormatException propagate.
            try {
                double lng = Double.parseDouble(parts[0].trim());
                double lat = Double.parseDouble(parts[1].trim());
                double alt = parts.length > 2 ? Double.parseDouble(parts[2].trim()) : 0.0;
                result.add(new double[]{lng, lat, alt});
            } catch (NumberFormatException ignored) {
                // skipped
            }
        }
        return result;
    }

    private KmlStyle readStyle() throws XmlPullParserException, IOException {
        KmlStyle style = new KmlStyle();
        style.setStyleId(parser.getAttributeValue(null, "id"));
        String section = "";
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("IconStyle".equals(name) || "LineStyle".equals(name) || "PolyStyle".equals(name)) {
                    section = name;
                } else if ("href".equals(name) && "IconStyle".equals(section)) {
                    style.setIconUrl(readText());
                } else if ("color".equals(name)) {
                    int color = KmlStyle.kmlColorToArgb(readText());
                    if ("LineStyle".equals(section)) {
                        style.getPolylineOptions().color(color);
                    } else if ("PolyStyle".equals(section)) {
                        style.getPolygonOptions().fillColor(color);
                    }
                } else if ("width".equals(name) && "LineStyle".equals(section)) {
                    try {
                        style.getPolylineOptions().width(Float.parseFloat(readText()));
                    } catch (NumberFormatException ignored) {
                        // keeps the default width
                    }
                } else if ("fill".equals(name) && "PolyStyle".equals(section)) {
                    String fill = readText();
                    style.setFill(!"0".equals(fill) && !"false".equalsIgnoreCase(fill));
                }
            }
            event = parser.next();
        }
        return style;
    }

    /** Keeps the "normal" pair of a StyleMap: map id to the style url it points at. */
    private void readStyleMap(Map<String, String> target) throws XmlPullParserException, IOException {
        String id = parser.getAttributeValue(null, "id");
        String key = null;
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("key".equals(name)) {
                    key = readText();
                } else if ("styleUrl".equals(name)) {
                    String url = readText();
                    if (id != null && "normal".equals(key)) {
                        // The map id is used bare here; the library prefixes '#', the form a
                        // styleUrl uses.
                        target.put(id, url);
                    }
                }
            }
            event = parser.next();
        }
    }

    private String readDataValue() throws XmlPullParserException, IOException {
        String value = "";
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                value = readText();
            }
            event = parser.next();
        }
        return value;
    }

    /** The text of the current element, ending on its end tag. */
    private String readText() throws XmlPullParserException, IOException {
        StringBuilder sb = new StringBuilder();
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) {
                sb.append(parser.getText());
            }
            event = parser.next();
        }
        return sb.toString().trim();
    }

    private void skip() throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            event = parser.next();
        }
    }
}
