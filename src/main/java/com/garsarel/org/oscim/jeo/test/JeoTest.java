/*
 * Reads a whole GeoJSON stream with Gson into one JsonObject, decides by the root "type" whether
 * it holds many features, one feature or a bare geometry, and builds one GeoJsonFeature per
 * feature. Each feature pairs a JTS geometry with a map of its properties. The geometry method
 * recurses through GeometryCollection and, for the other types, reads the "coordinates" array
 * through polygon, coordinates and coordinate, all built by one shared GeometryFactory. Runtime
 * failures from Gson or JTS reach the caller as IOException. The features end up in a
 * GeoJsonDataset, which keeps them in memory and returns the whole list from read.
 */
package com.garsarel.org.oscim.jeo.test;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.jeo.vector.Feature;
import io.jeo.vector.VectorQuery;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

/**
 * Reads GeoJSON (a FeatureCollection, a single Feature or a bare geometry) into features with JTS
 * geometries (x = longitude, y = latitude) and their properties.
 */
public class JeoTest {

    /**
     * Shared by every builder below; it holds no per-call state.
     */
    private static final GeometryFactory FACTORY = new GeometryFactory();

    /**
     * Reads and closes the stream. Malformed JSON or an unknown geometry type throws IOException.
     */
    public static GeoJsonDataset readGeoJson(InputStream in) throws IOException {
        // try-with-resources closes the reader, and through it the stream, on success and on
        // failure alike.
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // A root that is not a JSON object, such as a top-level array, throws
            // IllegalStateException here, which the catch below turns into IOException.
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            List<Feature> features = new ArrayList<>();
            // A missing "type" gives null and then a NullPointerException, which is wrapped the
            // same way.
            String type = root.get("type").getAsString();
            if ("FeatureCollection".equals(type)) {
                for (JsonElement f : root.getAsJsonArray("features")) {
                    features.add(feature(f.getAsJsonObject()));
                }
            } else if ("Feature".equals(type)) {
                features.add(feature(root));
            } else {
                // Every other type is taken as a bare geometry with empty properties. An unknown
                // type throws IOException from geometry, and that exception passes the catch below
                // unchanged because it is not a RuntimeException.
                features.add(new GeoJsonFeature(geometry(root), new HashMap<>()));
            }
            return new GeoJsonDataset(features);
        } catch (RuntimeException e) {
            // Wraps Gson syntax errors, wrong JSON shapes (getAsJsonObject or getAsJsonArray on
            // the wrong kind), coordinate arrays that are too short, and JTS
            // IllegalArgumentException, for example from a ring that is not closed.
            throw new IOException("bad GeoJSON: " + e.getMessage(), e);
        }
    }

    private static Feature feature(JsonObject f) throws IOException {
        Map<String, Object> props = new HashMap<>();
        JsonElement p = f.get("properties");
        // Properties that are absent, null or not an object leave the map empty; they do not fail.
        if (p != null && p.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : p.getAsJsonObject().entrySet()) {
                props.put(e.getKey(), value(e.getValue()));
            }
        }
        JsonElement g = f.get("geometry");
        // A missing or null geometry gives a feature whose geometry() returns null, so callers
        // have to check for it.
        return new GeoJsonFeature(g == null || g.isJsonNull() ? null : geometry(g.getAsJsonObject()), props);
    }

    private static Object value(JsonElement v) {
        if (v == null || v.isJsonNull()) {
            return null;
        }
        if (v.isJsonPrimitive()) {
            JsonPrimitive p = v.getAsJsonPrimitive();
            // Booleans and strings come back as Boolean and String. A number stays a Number, so
            // the caller chooses int or double.
            return p.isBoolean() ? (Object) p.getAsBoolean() : p.isNumber() ? (Object) p.getAsNumber() : p.getAsString();
        }
        // Arrays and nested objects are kept as their JSON text, so [1,2] becomes the string
        // "[1,2]".
        return v.toString();
    }

    static Geometry geometry(JsonObject g) throws IOException {
        String type = g.get("type").getAsString();
        // A GeometryCollection has "geometries" rather than "coordinates", so it has to be handled
        // before c is read.
        if ("GeometryCollection".equals(type)) {
            JsonArray parts = g.getAsJsonArray("geometries");
            Geometry[] geometries = new Geometry[parts.size()];
            for (int i = 0; i < geometries.length; i++) {
                geometries[i] = geometry(parts.get(i).getAsJsonObject());
            }
            return FACTORY.createGeometryCollection(geometries);
        }
        JsonArray c = g.getAsJsonArray("coordinates");
        switch (type) {
            case "Point":
                // A Point's coordinates are a single position, [lon, lat].
                return FACTORY.createPoint(coordinate(c));
            case "MultiPoint": {
                Point[] points = new Point[c.size()];
                for (int i = 0; i < points.length; i++) {
                    points[i] = FACTORY.createPoint(coordinate(c.get(i).getAsJsonArray()));
                }
                return FACTORY.createMultiPoint(points);
            }
            case "LineString":
                return FACTORY.createLineString(coordinates(c));
            case "MultiLineString": {
                LineString[] lines = new LineString[c.size()];
                for (int i = 0; i < lines.length; i++) {
                    lines[i] = FACTORY.createLineString(coordinates(c.get(i).getAsJsonArray()));
                }
                return FACTORY.createMultiLineString(lines);
            }
            case "Polygon":
                // A Polygon's coordinates are an array of rings, and each ring is an array of
                // positions.
                return polygon(c);
            case "MultiPolygon": {
                Polygon[] polygons = new Polygon[c.size()];
                for (int i = 0; i < polygons.length; i++) {
                    polygons[i] = polygon(c.get(i).getAsJsonArray());
                }
                return FACTORY.createMultiPolygon(polygons);
            }
            default:
                throw new IOException("unknown geometry type " + type);
        }
    }

    private static Polygon polygon(JsonArray rings) {
        // The first ring is the outer shell and every later ring is a hole, so three rings give
        // two holes. An empty ring array throws here, and that error is wrapped as IOException.
        LinearRing shell = FACTORY.createLinearRing(coordinates(rings.get(0).getAsJsonArray()));
        LinearRing[] holes = new LinearRing[rings.size() - 1];
        for (int i = 0; i < holes.length; i++) {
            holes[i] = FACTORY.createLinearRing(coordinates(rings.get(i + 1).getAsJsonArray()));
        }
        return FACTORY.createPolygon(shell, holes);
    }

    private static Coordinate[] coordinates(JsonArray a) {
        Coordinate[] coordinates = new Coordinate[a.size()];
        for (int i = 0; i < coordinates.length; i++) {
            coordinates[i] = coordinate(a.get(i).getAsJsonArray());
        }
        return coordinates;
    }

    private static Coordinate coordinate(JsonArray a) {
        // Only x and y are read, so [8.5, 47.4, 400] gives Coordinate(8.5, 47.4) and the altitude
        // is dropped. Fewer than two values throws.
        return new Coordinate(a.get(0).getAsDouble(), a.get(1).getAsDouble());
    }

    /**
     * The features read from one GeoJSON stream.
     */
    public static class GeoJsonDataset {
        private final List<Feature> features;

        GeoJsonDataset(List<Feature> features) {
            // Stores the list it is given without copying it.
            this.features = features;
        }

        /**
         * Every feature, in file order (the query selects all).
         */
        public List<Feature> read(VectorQuery query) {
            // The query is ignored, and every call returns the same list instance.
            return features;
        }
    }

    static class GeoJsonFeature implements Feature {
        private final Geometry geometry;
        private final Map<String, Object> properties;

        GeoJsonFeature(Geometry geometry, Map<String, Object> properties) {
            this.geometry = geometry;
            this.properties = properties;
        }

        @Override
        public Object get(String key) {
            // An absent key and a key whose JSON value was null both return null.
            return properties.get(key);
        }

        @Override
        public Geometry geometry() {
            return geometry;
        }
    }
}
