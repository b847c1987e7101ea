// Stand-in for the jeo library's Geom (io.jeo, not served in a working form): the geometry kinds
// of JTS geometries.
package io.jeo.geom;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

public class Geom {

    public enum Type {
        POINT, LINESTRING, POLYGON, MULTIPOINT, MULTILINESTRING, MULTIPOLYGON, GEOMETRYCOLLECTION, GEOMETRY;

        /** The kind of g; the multi kinds are tested before the collection they extend. */
        public static Type from(Geometry g) {
            if (g instanceof Point) return POINT;
            if (g instanceof LineString) return LINESTRING;
            if (g instanceof Polygon) return POLYGON;
            if (g instanceof MultiPoint) return MULTIPOINT;
            if (g instanceof MultiLineString) return MULTILINESTRING;
            if (g instanceof MultiPolygon) return MULTIPOLYGON;
            if (g instanceof GeometryCollection) return GEOMETRYCOLLECTION;
            return GEOMETRY;
        }
    }
}
