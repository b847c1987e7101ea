/*
 * Turns one CircleOptions into the drawables that render it: a full circle, an ellipse or an
 * angular sector, each optionally with a hole cut out of its middle. The constructor picks one of
 * three builders, and the list of vtm Drawable objects it returns is stored once and exposed by
 * getPolygonDrawable. A holed shape becomes a JTS polygon with one inner ring. The ring's size
 * comes from a fixed holed distance when that is non-zero, and otherwise from a holed percentage.
 * With holedWithSingleStroke set, the stroke moves to a separate outline drawable with a
 * transparent fill, appended after the fill, and the fill itself carries no stroke.
 */
package com.garsarel.org.oscim.map.model;

import android.graphics.Color;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbVector;
import com.garsarel.utils.GeometryUtils;
import com.garsarel.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.locationtech.jts.geom.LinearRing;
import org.oscim.core.GeoPoint;
import org.oscim.layers.vector.geometries.CircleDrawable;
import org.oscim.layers.vector.geometries.Drawable;
import org.oscim.layers.vector.geometries.JtsDrawable;
import org.oscim.layers.vector.geometries.PolygonDrawable;
import org.oscim.layers.vector.geometries.Style;

/**
 * Extends EfbVector; the id, points and center point getters read through to the options passed at
 * construction.
 */
public class Circle extends EfbVector {

    /**
     * Filled exactly once in the constructor and never reassigned; the getter hands out this same
     * list.
     */
    final private List<Drawable> polygonDrawable = new ArrayList<>();

    final private CircleOptions options;

    /**
     * Ellipse is checked before sector, so options with both flags set produce an ellipse; a
     * circle is built only when neither flag is set.
     */
    public Circle(final CircleOptions options) {
        super();
        this.options = options;
        this.polygonDrawable.addAll(options.isEllipse() ? createEllipseWithHole(options) :
                options.isSector() ? createSectorWithHole(options) : createCircleWithHole(options));
    }

    private List<Drawable> createCircleWithHole(CircleOptions circleOptions) {
        final List<Drawable> drawables = new ArrayList<>();
        // Every builder doubles the stroke width, so an options width of 1.5 is drawn as 3.0.
        final float hStrokeWidth = circleOptions.getStrokeWidth() * 2.0f;
        if (!circleOptions.isHoled()) {
            final Style circleStyle = Style.builder()
                    .fillColor(circleOptions.getFillColor())
                    .fillAlpha(circleOptions.getFillAlpha())
                    .strokeWidth(hStrokeWidth)
                    .strokeColor(
                            circleOptions.getStrokeColor()
                    )
                    .build();

            // A circle without a hole is a single CircleDrawable; the center goes through swap(),
            // while the radius in km and the quadrant segment count are passed unchanged.
            drawables.add(new CircleDrawable(
                    circleOptions.getCenterPoint().getPosition().swap(),
                    circleOptions.getRadiusKM(), circleOptions.getQuadrantSegments(), circleStyle));

            return drawables;
        } else {
            final EfbLatLngPoint efbLatLngPoint = circleOptions.getCenterPoint().getPosition();
            final int quadrantSegments = circleOptions.getQuadrantSegments();
            final double radiusKM = circleOptions.getRadiusKM();
            final boolean holedWithSingleStroke = circleOptions.isHoledWithSingleStroke();
            CircleDrawable outlineDrawable = null;
            // The outline drawable carries the stroke with a transparent, zero-alpha fill, so it
            // contributes only the edge of the outer circle.
            if (holedWithSingleStroke) {
                // Pro efekt jen obruby vygenerujeme polygon obrubou a jeste pruhlednou vnitrni vyplni
                final Style outlineStyle = Style.builder()
                        .strokeColor(
                                circleOptions.getStrokeColor()
                        )
                        .strokeWidth(hStrokeWidth)
                        .fillColor(Color.TRANSPARENT)
                        .fillAlpha(0)
                        .build();
                outlineDrawable = new CircleDrawable(efbLatLngPoint.swap(),
                        radiusKM, quadrantSegments, outlineStyle);
            }
            // When the outline drawable exists, the filled polygon gets no stroke settings, so the
            // only stroke comes from the outline, which traces the outer circle alone.
            final Style circleStyle = !holedWithSingleStroke ? Style.builder()
                    .fillColor(circleOptions.getFillColor())
                    .fillAlpha(circleOptions.getFillAlpha())
                    .strokeColor(
                            circleOptions.getStrokeColor()
                    )
                    .strokeWidth(hStrokeWidth)
                    .build() : Style.builder()
                    .fillColor(circleOptions.getFillColor())
                    .fillAlpha(circleOptions.getFillAlpha())
                    .build();

            double outerRingRadius = circleOptions.getRadiusKM();
            // A non-zero holed distance is taken in meters, divided by 1000 and subtracted, so a
            // 10 km radius with a distance of 2000 gives an 8 km inner ring. Otherwise the radius
            // is scaled by one minus the percentage, so 10 km with 0.25 gives 7.5 km.
            double innerRingRadius = 0;
            // Nastavena fixni vzdalenost v metrech
            if (circleOptions.getHoledDistance() != 0) {
                // Musi prevest z metru na kilometry
                innerRingRadius = circleOptions.getRadiusKM()
                        - (circleOptions.getHoledDistance() / 1000);
            } else {
                // Vypocet velikosti vnitrniho kruhu ze vnejsiho kruhu
                innerRingRadius = circleOptions.getRadiusKM()
                        * (1 - circleOptions.getHoledPercentage());
            }

            // Create circle
            final LinearRing outerCircle = GeometryUtils.createCircle(
                    quadrantSegments,
                    efbLatLngPoint,
                    outerRingRadius
            );
            // Both rings share the same center and segment count and differ only in radius, so the
            // hole is concentric with the outline.
            final LinearRing innerCircle = GeometryUtils.createCircle(
                    quadrantSegments,
                    efbLatLngPoint,
                    innerRingRadius
            );

            // The outer ring becomes the polygon shell and the inner ring its single hole, giving
            // an annulus.
            org.locationtech.jts.geom.Polygon jtsPolygon = GeometryUtils.geometryFactory.createPolygon(outerCircle,
                    new LinearRing[]{
                            innerCircle
                    });


            // Vytvorime si vlastni polygon
            final JtsDrawable jtsDrawable = new PolygonDrawable(jtsPolygon, circleStyle);

            // normalize() rewrites the JTS geometry in place into its canonical form, fixing ring
            // orientation and start points, before the drawable is stored.
            jtsDrawable.getGeometry().normalize();

            drawables.add(jtsDrawable);

            // The outline is appended after the fill, and only in single-stroke mode.
            if (!Objects.isNull(outlineDrawable)) {
                drawables.add(outlineDrawable);
            }
        }

        return drawables;
    }

    /**
     * Ellipse points come from Utils using the center, the options' point list, and separate width
     * and height radii in km. That one list serves as the outline, as the fill shell and, when the
     * hole is computed, as input to the buffer.
     */
    private List<Drawable> createEllipseWithHole(CircleOptions circleOptions) {
        final List<Drawable> drawables = new ArrayList<>();
        final int quadrantSegments = circleOptions.getQuadrantSegments();
        final float hStrokeWidth = circleOptions.getStrokeWidth() * 2.0f;
        // Seznam bodu elipsy
        final List<GeoPoint> geoPoints =
                Utils.getGeoPointListWithGivenEllipseParams(
                        circleOptions.getCenterPoint().getPosition(),
                        circleOptions.getPoints(),
                        circleOptions.getRadiusWidthKM(),
                        circleOptions.getRadiusHeightKM()
                );
        if (!circleOptions.isHoled()) {
            final Style circleStyle = Style.builder()
                    .fillColor(circleOptions.getFillColor())
                    .fillAlpha(circleOptions.getFillAlpha())
                    .strokeWidth(hStrokeWidth)
                    .strokeColor(
                            circleOptions.getStrokeColor()
                    )
                    .build();

            // An ellipse without a hole is one PolygonDrawable over the generated points.
            drawables.add(new PolygonDrawable(geoPoints, circleStyle));
            return drawables;
        } else {
            final boolean holedWithSingleStroke = circleOptions.isHoledWithSingleStroke();
            PolygonDrawable outlineDrawable = null;
            if (holedWithSingleStroke) {
                // Pro efekt jen obruby vygenerujeme polygon obrubou a jeste pruhlednou vnitrni vyplni
                final Style outlineStyle = Style.builder()
                        .strokeColor(
                                circleOptions.getStrokeColor()
                        )
                        .strokeWidth(hStrokeWidth)
                        .fillColor(Color.TRANSPARENT)
                        .fillAlpha(0)
                        .build();

                outlineDrawable = new PolygonDrawable(geoPoints, outlineStyle);

            }
            // The ternary is written in the opposite order to the circle builder but gives the
            // same result: fill only in single-stroke mode, fill plus stroke otherwise.
            final Style circleStyle = holedWithSingleStroke ? Style.builder()
                    .fillColor(circleOptions.getFillColor())
                    .fillAlpha(circleOptions.getFillAlpha())
                    .build() : Style.builder()
                    .fillColor(circleOptions.getFillColor())
                    .fillAlpha(circleOptions.getFillAlpha())
                    .strokeColor(
                            circleOptions.getStrokeColor()
                    )
                    .strokeWidth(hStrokeWidth)
                    .build();

            // Explicit hole points, when present, are used directly as the inner ring, each
            // converted from its lat and lng fields to a GeoPoint. In this branch the holed
            // distance and percentage are not read.
            if (!circleOptions.getHoledPoints().isEmpty()) {
                final List<GeoPoint> holePoints = circleOptions.getHoledPoints()
                        .stream()
                        .map(e -> new GeoPoint(e.lat, e.lng))
                        .collect(Collectors.toList());

                final JtsDrawable jtsDrawable = new PolygonDrawable(geoPoints, holePoints, circleStyle);

                jtsDrawable.getGeometry().normalize();

                drawables.add(jtsDrawable);
            }
            // Tvorba vystupniho poygonu
            else {
                // JTS rings must be closed, so the first point is appended when the last one
                // differs; this changes the generated list in place.
                if (!geoPoints.get(0).equals(
                        geoPoints.get(geoPoints.size() - 1)
                )) {
                    geoPoints.add(geoPoints.get(0));
                }

                // Vytvoreni JTS polygonu vzdaleni
                final org.locationtech.jts.geom.Polygon jtsPlaygon = GeometryUtils.createPolygon(
                        geoPoints
                );

                // The inward offset is computed one of two ways. A non-zero holed distance is
                // divided by 100000 and negated, so 5000 gives -0.05. Otherwise sqrt(area/π), the
                // radius of a circle with the polygon's area, is scaled by the percentage and
                // negated, so area 0.04π with 0.5 gives -0.1. The value is in the polygon's
                // coordinate units, and a negative JTS buffer distance shrinks a shape.
                double distance = circleOptions.getHoledDistance() != 0
                        ? -(circleOptions.getHoledDistance() / 100000)
                        : -(Math.sqrt(jtsPlaygon.getArea() / Math.PI)) * circleOptions.getHoledPercentage();

                // Geometrie vnitrniho kruhu
                final org.locationtech.jts.geom.Geometry innerCircleGeometry
                        = GeometryUtils.createBuffer(
                        jtsPlaygon,
                        distance
                );
                // Prevod vnitrniho kruhu na seznam bodu
                final List<GeoPoint> innerRectangleGeoPoints
                        = GeometryUtils.convertToGeoPoints(
                        innerCircleGeometry.getCoordinates()
                );

                // Vytvori kruh
                final LinearRing outerCircle = GeometryUtils.createRectangle(
                        geoPoints
                );

                // Kruh vnitrni elipsy
                final LinearRing innerCircle = GeometryUtils.createRectangle(
                        innerRectangleGeoPoints
                );

                // The buffered geometry's coordinates form the inner ring and the closed outline
                // forms the outer ring, both built through GeometryUtils.createRectangle. They are
                // then joined as a shell with one hole.
                org.locationtech.jts.geom.Polygon polygon = GeometryUtils.geometryFactory.createPolygon(
                        outerCircle,
                        new LinearRing[]{
                                innerCircle
                        });

                // Vytvoreni vystupniho polygonu
                final JtsDrawable jtsDrawable = new PolygonDrawable(polygon, circleStyle);

                // Normalized in place, as in the circle builder.
                jtsDrawable.getGeometry().normalize();

                drawables.add(jtsDrawable);
            }

            // The outline is appended last, after whichever filled polygon was built above.
            if (!Objects.isNull(outlineDrawable)) {
                drawables.add(outlineDrawable);
            }
        }

        return drawables;
    }

    /**
     * Sector points come from Utils with the swapped center, the start and end angles narrowed
     * from double to float, the radius in km and the segment count. Every later step follows the
     * ellipse builder.
     */
    private List<Drawable> createSectorWithHole(CircleOptions circleOptions) {
        final List<Drawable> drawables = new ArrayList<>();
        final double azimuth1 = circleOptions.getStartAngle();
        final double azimuth2 = circleOptions.getEndAngle();
        final EfbLatLngPoint point = circleOptions.getCenterPoint().getPosition();
        final int segments = circleOptions.getQuadrantSegments();
        final double radiusKM = circleOptions.getRadiusKM();
        final float hStrokeWidth = circleOptions.getStrokeWidth() * 2.0f;
        final List<GeoPoint> geoPoints = Utils.getGeoPointListWithGivenRoundParams(point.swap(), (float) azimuth1,
                (float) azimuth2, radiusKM, segments);

        if (!circleOptions.isHoled()) {
            final Style circleStyle = Style.builder()
                    .fillColor(circleOptions.getFillColor())
                    .fillAlpha(circleOptions.getFillAlpha())
                    .strokeWidth(hStrokeWidth)
                    .strokeColor(
                            circleOptions.getStrokeColor()
                    )
                    .build();

            // A sector without a hole is one PolygonDrawable over the generated arc points.
            drawables.add(new PolygonDrawable(geoPoints, circleStyle));
            return drawables;
        } else {
            final boolean holedWithSingleStroke = circleOptions.isHoledWithSingleStroke();
            PolygonDrawable outlineDrawable = null;
            if (holedWithSingleStroke) {
                // Pro efekt jen obruby vygenerujeme polygon obrubou a jeste pruhlednou vnitrni vyplni
                final Style outlineStyle = Style.builder()
                        .strokeColor(
                                circleOptions.getStrokeColor()
                        )
                        .strokeWidth(hStrokeWidth)
                        .fillColor(Color.TRANSPARENT)
                        .fillAlpha(0)
                        .build();

                outlineDrawable = new PolygonDrawable(geoPoints, outlineStyle);

            }
            final Style circleStyle = holedWithSingleStroke ? Style.builder()
                    .fillColor(circleOptions.getFillColor())
                    .fillAlpha(circleOptions.getFillAlpha())
                    .build() : Style.builder()
                    .fillColor(circleOptions.getFillColor())
                    .fillAlpha(circleOptions.getFillAlpha())
                    .strokeColor(
                            circleOptions.getStrokeColor()
                    )
                    .strokeWidth(hStrokeWidth)
                    .build();

            // As in the ellipse builder, explicit hole points replace the computed inner ring.
            if (!circleOptions.getHoledPoints().isEmpty()) {
                final List<GeoPoint> holePoints = circleOptions.getHoledPoints()
                        .stream()
                        .map(e -> new GeoPoint(e.lat, e.lng))
                        .collect(Collectors.toList());

                final JtsDrawable jtsDrawable = new PolygonDrawable(geoPoints, holePoints, circleStyle);

                jtsDrawable.getGeometry().normalize();

                drawables.add(jtsDrawable);
            } else {
                // Tvorba vystupniho poygonu
                if (!geoPoints.get(0).equals(
                        geoPoints.get(geoPoints.size() - 1)
                )) {
                    // Closes the ring in place so that JTS accepts it as a polygon shell.
                    geoPoints.add(geoPoints.get(0));
                }

                // Vytvoreni JTS polygonu vzdaleni
                final org.locationtech.jts.geom.Polygon jtsPlaygon = GeometryUtils.createPolygon(
                        geoPoints
                );

                // Same offset rule as the ellipse: a distance of 5000 gives -0.05; otherwise the
                // equal-area radius is scaled by the percentage and negated.
                double distance = circleOptions.getHoledDistance() != 0
                        ? -(circleOptions.getHoledDistance() / 100000)
                        : -(Math.sqrt(jtsPlaygon.getArea() / Math.PI)) * circleOptions.getHoledPercentage();

                // Geometrie vnitrniho kruhu
                final org.locationtech.jts.geom.Geometry innerCircleGeometry
                        = GeometryUtils.createBuffer(
                        jtsPlaygon,
                        distance
                );
                // Prevod vnitrniho kruhu na seznam bodu
                final List<GeoPoint> innerRectangleGeoPoints
                        = GeometryUtils.convertToGeoPoints(
                        innerCircleGeometry.getCoordinates()
                );

                // Vytvori kruh
                final LinearRing outerCircle = GeometryUtils.createRectangle(
                        geoPoints
                );

                // Kruh vnitrni elipsy
                final LinearRing innerCircle = GeometryUtils.createRectangle(
                        innerRectangleGeoPoints
                );

                // The sector outline is the shell, and the shrunken copy is its single hole.
                org.locationtech.jts.geom.Polygon polygon = GeometryUtils.geometryFactory.createPolygon(outerCircle, new LinearRing[]{
                        innerCircle
                });

                // Vytvoreni vystupniho polygonu
                final JtsDrawable jtsDrawable = new PolygonDrawable(polygon, circleStyle);

                jtsDrawable.getGeometry().normalize();

                drawables.add(jtsDrawable);
            }

            // The outline is appended after the fill, only in single-stroke mode.
            if (!Objects.isNull(outlineDrawable)) {
                drawables.add(outlineDrawable);
            }
        }

        return drawables;
    }

    /**
     * Returns the MarkerOptions holding the center, or null when options is null; the builders
     * read the center through getPosition() on it.
     */
    public MarkerOptions getCenterPoint() {
        return options == null ? null : options.getCenterPoint();
    }

    public String getId() {
        return options == null ? null : options.getId();
    }

    public CircleOptions getOptions() {
        return options;
    }

    /**
     * Points come straight from the options, so for an ellipse they are the list passed to the
     * point generator.
     */
    public List<EfbLatLngPoint> getPoints() {
        return options == null ? null : options.getPoints();
    }

    /**
     * Returns the internal list itself, not a copy, so changes made by one caller are seen by
     * every later caller.
     */
    public List<Drawable> getPolygonDrawable() {
        return polygonDrawable;
    }

}
