package geometry;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Polygon;

/**
 * Point-in-polygon test for the route corridor checks. A point on the edge counts as inside.
 */
public final class PolygonUtils {
    private PolygonUtils() {
    }

    public static boolean isPointInPolygon(Coordinate point, Polygon polygon) {
        if (point == null || polygon == null || polygon.isEmpty()) return false;
        return polygon.covers(polygon.getFactory().createPoint(point));
    }
}
