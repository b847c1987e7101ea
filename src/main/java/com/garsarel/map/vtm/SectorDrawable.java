/*
 * Builds a deprecated VTM drawable shaped like a pie slice. Each constructor turns its input into
 * a list of points with setup and loads that list into a JTS polygon. The list has points along
 * the arc from the start angle to the end angle at the given radius, then the center. The
 * CircleOptions path and the EfbSector path follow the same steps; they differ only in where the
 * center, angles, radius and segment count are read from.
 */
package com.garsarel.map.vtm;

import com.garsarel.map.EfbSector;
import com.garsarel.org.oscim.map.model.CircleOptions;
import com.garsarel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Polygon;
import org.oscim.core.GeoPoint;
import org.oscim.layers.vector.geometries.JtsDrawable;
import org.oscim.layers.vector.geometries.Style;
import org.oscim.utils.geom.GeomBuilder;

@Deprecated
public class SectorDrawable extends JtsDrawable {

    public SectorDrawable(CircleOptions options, Style style) {
        super(style);
        List<GeoPoint> geoPointList = setup(options);

        // The center is the last point, so the polygon edge runs from the end of the arc back to
        // the apex and then on to the first arc point.
        Polygon polygon = JtsDrawable.loadPoints(new GeomBuilder(), geoPointList).toPolygon();
        if (!(polygon.getDimension() == 2)) {
            throw new IllegalArgumentException("Geometry not a Polygon");
        }
        geometry = polygon;
    }


    /**
     * Example with start 0, end 90 and 4 segments: delta is 22.5. The loop adds bearings 0, 22.5,
     * 45 and 67.5, and lastAngle is 67.5. The remainder is 22.5, which is not greater than delta,
     * so no extra points are added. Then 90 and the center are added, giving 6 points in all. If
     * end is less than start, delta is negative and the arc is walked the other way.
     */
    private List<GeoPoint> setup(CircleOptions options) {

        int quadrantSegments = options.getQuadrantSegments();
        GeoPoint center = options.getCenterPoint().getPosition().swap();
        double startAngle = options.getStartAngle();
        double endAngle = options.getEndAngle();

        List<GeoPoint> geoPointList = new ArrayList<>();
        double delta = (endAngle - startAngle) / quadrantSegments;

        double lastAngle = startAngle + delta * (quadrantSegments - 1);


        for (int i = 0; i < quadrantSegments; i++) {
            double tempStartAngle = startAngle + i * delta;
            // Angles are in degrees. 2*a*PI/360 is a*PI/180, so 90 becomes PI/2 radians, the same
            // kind of bearing that getPointsFromCircle passes to findGeoPointWithGivenDistance.
            double brng = 2 * tempStartAngle * Math.PI / 360.0;

            GeoPoint d2 = Utils.findGeoPointWithGivenDistance(center, brng, options.getRadiusKM());
            geoPointList.add(d2);
        }

        double remain = endAngle - lastAngle;
        if (remain > delta) {
            // fill the remaining arc in whole steps
            int remainLength = (int) (remain / delta);
            for (int i = 0; i < remainLength; i++) {
                double tempStartAngle = lastAngle + i * delta;
                double brng = 2 * tempStartAngle * Math.PI / 360.0;
                GeoPoint d2 = Utils.findGeoPointWithGivenDistance(center, brng, options.getRadiusKM());
                geoPointList.add(d2);
            }
        }


        // The loop stops one step before the end angle, so the end angle is added on its own here.
        // This makes the arc reach it exactly.
        double brng = 2 * endAngle * Math.PI / 360.0;
        GeoPoint d2 = Utils.findGeoPointWithGivenDistance(center, brng, options.getRadiusKM());
        geoPointList.add(d2);

        geoPointList.add(center);

        return geoPointList;
    }


    /**
     * Deprecated path that runs the same steps as the CircleOptions constructor, but takes its
     * input from EfbSector fields.
     */
    @Deprecated
    public SectorDrawable(EfbSector efbSector, Style style) {

        super(style);
        List<GeoPoint> geoPointList = setup(efbSector);

        Polygon polygon = JtsDrawable.loadPoints(new GeomBuilder(), geoPointList).toPolygon();
        if (!(polygon.getDimension() == 2)) {
            throw new IllegalArgumentException("Geometry not a Polygon");
        }
        geometry = polygon;
    }


    @Deprecated
    private List<GeoPoint> setup(EfbSector efbSector) {

        int quadrantSegments = efbSector.quadrantSegments;


        List<GeoPoint> geoPointList = new ArrayList<>();
        double delta = (efbSector.endAngle - efbSector.startAngle) / quadrantSegments;

        double lastAngle = efbSector.startAngle + delta * (quadrantSegments - 1);


        for (int i = 0; i < quadrantSegments; i++) {
            double startAngle = efbSector.startAngle + i * delta;
            double brng = 2 * startAngle * Math.PI / 360.0;

            // Unlike the CircleOptions path, the center is built straight from lat and lng with no
            // swap, and a new GeoPoint is made for each call.
            GeoPoint d2 = Utils.findGeoPointWithGivenDistance(new GeoPoint(efbSector.center.lat, efbSector.center.lng), brng, efbSector.radiusKm);
            geoPointList.add(d2);
        }

        double remain = efbSector.endAngle - lastAngle;
        if (remain > delta) {
            // fill the remaining arc in whole steps
            int remainLength = (int) (remain / delta);
            for (int i = 0; i < remainLength; i++) {
                double startAngle = lastAngle + i * delta;
                double brng = 2 * startAngle * Math.PI / 360.0;
                GeoPoint d2 = Utils.findGeoPointWithGivenDistance(new GeoPoint(efbSector.center.lat, efbSector.center.lng), brng, efbSector.radiusKm);
                geoPointList.add(d2);
            }
        }

        double brng = 2 * efbSector.endAngle * Math.PI / 360.0;
        GeoPoint d2 = Utils.findGeoPointWithGivenDistance(new GeoPoint(efbSector.center.lat, efbSector.center.lng), brng, efbSector.radiusKm);
        geoPointList.add(d2);

        GeoPoint geoPoint = new GeoPoint(efbSector.center.lat, efbSector.center.lng);
        geoPointList.add(geoPoint);

        return geoPointList;
    }

}
