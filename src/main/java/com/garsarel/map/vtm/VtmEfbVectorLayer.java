/*
 * Turns the map's vector items into drawables on a single VTM VectorLayer. add picks a create
 * overload by the item's runtime type, puts the result on the layer and records item to drawable
 * in drawableHash. remove and clear use that map to take drawables back off the layer, and
 * update(item) rebuilds one item as remove followed by add. Several create overloads fall back to
 * a simpler shape when an item has too few points: a region or line becomes a point, and a sector
 * becomes a circle or an ellipse.
 */
package com.garsarel.map.vtm;

import android.text.TextUtils;

import com.garsarel.map.EfbCircle;
import com.garsarel.map.EfbDashedLine;
import com.garsarel.map.EfbEllipse;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLine;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbPoint;
import com.garsarel.map.EfbRegion;
import com.garsarel.map.EfbSector;
import com.garsarel.map.EfbVector;
import com.garsarel.map.EfbVectorLayer;
import com.garsarel.utils.GeometryUtils;

import org.locationtech.jts.operation.buffer.BufferParameters;
import org.locationtech.jts.operation.buffer.OffsetCurveBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.PrecisionModel;
import org.oscim.backend.CanvasAdapter;
import org.oscim.core.GeoPoint;
import org.oscim.layers.vector.VectorLayer;
import org.oscim.layers.vector.geometries.CircleDrawable;
import org.oscim.layers.vector.geometries.Drawable;
import org.oscim.layers.vector.geometries.JtsDrawable;
import org.oscim.layers.vector.geometries.LineDrawable;
import org.oscim.layers.vector.geometries.PointDrawable;
import org.oscim.layers.vector.geometries.PolygonDrawable;
import org.oscim.layers.vector.geometries.Style;
import org.oscim.renderer.bucket.TextureItem;

import org.locationtech.jts.util.GeometricShapeFactory;

public class VtmEfbVectorLayer extends EfbVectorLayer {
    /**
     * Divisor applied to a dashed line's distance before offsetting it in lng/lat coordinate
     * units, so a distance of 50 becomes an offset of 0.0005.
     */
    private static final int NEARNESS_FACTOR = 100000;
    /**
     * Maps each added item to the drawable made for it, so remove and clear can take that exact
     * drawable off the layer; lookups rely on EfbVector's equals and hashCode.
     */
    protected ConcurrentHashMap<EfbVector, Drawable> drawableHash = new ConcurrentHashMap<>();
    protected VectorLayer mVectorLayer;
    protected VtmEfbMap mVtmEfbMap;

    /**
     * The map must be a VtmEfbMap at run time, or the cast throws ClassCastException.
     */
    public VtmEfbVectorLayer(EfbMap map) {
        this((VtmEfbMap) map);
    }

    public VtmEfbVectorLayer(VtmEfbMap map) {
        this.mVtmEfbMap = map;
        // One VectorLayer per instance, bound to the wrapped VTM map; getRealLayers hands it out.
        mVectorLayer = new VectorLayer(map.getMap());
    }

    private Drawable create(EfbCircle efbCircle) {
        // Buffer falls in [0.2, 1.2) by way of Math.random, and the stroke is twice the item's
        // line width.
        Style style = Style.builder().buffer(0.2 + Math.random())
                .fillColor(efbCircle.fillColor)
                .fillAlpha(efbCircle.fillAlpha)
                .strokeColor(efbCircle.lineColor)
                .strokeWidth(efbCircle.lineWidth * 2)
                .build();

        // CircleDrawable takes kilometres, so the radius is divided by 1000; e.g. 2500 becomes
        // 2.5.
        return new CircleDrawable(new GeoPoint(efbCircle.center.lat, efbCircle.center.lng), efbCircle.radius / 1000.0, efbCircle.quadrantSegments, style);
    }

    private Drawable create(EfbPoint point) {
        // Drawn only in symbolColor at full alpha, with a fixed buffer of 2 and scaleZoomLevel 20.
        Style s = Style.builder().buffer(2).scaleZoomLevel(20)
                .fillColor(point.symbolColor)
                .fillAlpha(1)
                .build();
        return new PointDrawable(point.point.lat, point.point.lng, s);
    }

    @Override
    public void clear() {
        // Nothing was added, so there is nothing to take off the layer.
        if (drawableHash == null || drawableHash.size() == 0)
            return;
        for (Map.Entry<EfbVector, Drawable> entry : drawableHash.entrySet()) {
            mVectorLayer.remove(entry.getValue());
        }
        // Emptied only after every drawable is off the layer, so later remove calls find nothing
        // stale.
        drawableHash.clear();
    }

    @Override
    public void update() {
        // Asks the VTM layer to rebuild its rendering from its current drawables.
        mVectorLayer.update();
    }

    @Override
    public List<EfbVector> getItemList() {
        if (drawableHash == null || drawableHash.size() == 0)
            return new ArrayList<>();
        // A fresh snapshot of the keys; changing the returned list does not touch the map.
        return new ArrayList<>(drawableHash.keySet());
    }

    @Override
    public Object[] getRealLayers() {
        // Always a one-element array holding the VTM layer.
        List list = new ArrayList();
        list.add(mVectorLayer);
        return list.toArray();
    }

    @Override
    public boolean isEnabled() {
        return mVectorLayer.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        mVectorLayer.setEnabled(enabled);
    }

    public Drawable create(EfbLine line) {
        // A single-point line is drawn as a point in the line's symbolColor instead.
        if (line.points.size() == 1) {
            EfbPoint pointItem = new EfbPoint();
            pointItem.title = line.title;
            pointItem.description = line.description;
            pointItem.point = line.points.get(0);
            pointItem.symbolColor = line.symbolColor;
            return create(pointItem);
        }
        // Unlike circles and regions, the stroke width is used as given, not doubled.
        Style.Builder builder = Style.builder().strokeColor(line.lineColor).strokeWidth(line.lineWidth);
        List<GeoPoint> geoPoints = new ArrayList<>();
        for (EfbLatLngPoint point : line.points) {
            geoPoints.add(new GeoPoint(point.lat, point.lng));
        }
        return new LineDrawable(geoPoints, builder.build());
    }

    public Drawable create(EfbDashedLine line) {
        TextureItem textureItem = null;
        // If the asset cannot be read, the IOException is printed and textureItem stays null, so
        // the style is built without a texture.
        try {
            if (!TextUtils.isEmpty(line.runwayAssetsFileName)) {
                textureItem = new TextureItem(CanvasAdapter.getBitmapAsset("", line.runwayAssetsFileName));
            } else textureItem = new TextureItem(CanvasAdapter.getBitmapAsset("", "dashedline_bias.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        Style.Builder builder = null;
        // A runway asset gets stipple 48 with a 48-wide stroke; the default dashed texture gets
        // stipple 72 with a 36-wide stroke.
        if (!TextUtils.isEmpty(line.runwayAssetsFileName)) {
            builder = Style.builder().stippleColor(line.lineColor)
                    .stipple(48).stippleWidth(1)
                    .strokeWidth(48)
                    .strokeColor(line.lineColor)
                    .fixed(true)
                    .texture(textureItem)
                    .randomOffset(false);
        } else builder = Style.builder().stippleColor(line.lineColor)
                .stipple(72).stippleWidth(1)
                .strokeWidth(36)
                .strokeColor(line.lineColor)
                .fixed(true)
                .texture(textureItem)
                .randomOffset(false);
        Style style = builder.build();

        Drawable d;
        List<GeoPoint> geoPoints = new ArrayList<>();
        for (EfbLatLngPoint point : line.points) {
            geoPoints.add(new GeoPoint(point.lat, point.lng));
        }
        // Built first in every case because its JTS geometry is the input to the offset below.
        JtsDrawable lineDrawable = new LineDrawable(geoPoints, style);
        // A zero distance draws the line where it lies; any other distance draws a shifted copy
        // instead.
        if (line.distance != 0.0) {
            PrecisionModel precisionModel = new PrecisionModel();
            BufferParameters onDateSelectListener = new BufferParameters();
            // In JTS BufferParameters 2 is the flat end cap and 3 the bevel join.
            onDateSelectListener.setEndCapStyle(2);
            onDateSelectListener.setJoinStyle(3);
            OffsetCurveBuilder gpxLineGeneraliser = new OffsetCurveBuilder(precisionModel, onDateSelectListener);
            Coordinate[] coordinates;
            // closed lines are offset as rings, open ones as plain lines
            if (((LineString) lineDrawable.getGeometry()).isClosed()) {
                // Side 2 is the right-hand side in JTS positions.
                coordinates = gpxLineGeneraliser.getRingCurve(lineDrawable.getGeometry().getCoordinates(), 2, line.distance / NEARNESS_FACTOR);
            } else {
                // one side of the line by the distance's sign (a line curve would be the buffer around both)
                coordinates = gpxLineGeneraliser.getOffsetCurve(lineDrawable.getGeometry().getCoordinates(), line.distance / NEARNESS_FACTOR);
            }
            GeometryFactory geometryFactory = new GeometryFactory();
            LineString simple = geometryFactory.createLineString(coordinates);
            // The offset coordinates get the same style as the unshifted line.
            d = new LineDrawable(simple, style);
        } else d = lineDrawable;
        return d;
    }

    public Drawable create(EfbRegion region) {
        // One point is drawn as a point and two as a line; only title, description, points and
        // symbolColor carry over.
        if (region.points.size() == 1) {
            EfbPoint pointItem = new EfbPoint();
            pointItem.title = region.title;
            pointItem.description = region.description;
            pointItem.point = region.points.get(0);
            pointItem.symbolColor = region.symbolColor;
            return create(pointItem);
        }
        if (region.points.size() == 2) {
            EfbLine lineItem = new EfbLine();
            lineItem.title = region.title;
            lineItem.description = region.description;
            lineItem.points = region.points;
            lineItem.symbolColor = region.symbolColor;
            return create(lineItem);
        }

        Drawable d;
        List<GeoPoint> outer = region.points.stream().map(p -> new GeoPoint(p.lat, p.lng)).collect(Collectors.toList());
        // A holed region uses its own hole ring if one is given, or else an inset copy of its
        // outline.
        if (region.holed) {
            if (!region.holedPoints.isEmpty()) {
                List<GeoPoint> holed = region.holedPoints.stream().map(p -> new GeoPoint(p.lat, p.lng)).collect(Collectors.toList());
                // This constructor takes the line width as given, not doubled as in the other
                // region branches.
                JtsDrawable drawable = new PolygonDrawable(outer, holed, region.lineWidth, region.lineColor, region.fillColor, region.fillAlpha);
                // Puts the polygon's rings into the canonical JTS ordering and orientation.
                drawable.getGeometry().normalize();
                return drawable;
            } else {
                // A JTS LinearRing must be closed, so the first point is appended to the caller's
                // list when the ends differ; outer was built before this and keeps the original
                // points.
                EfbLatLngPoint point = region.points.get(0);
                if (!point.equals(region.points.get(region.points.size() - 1))) {
                    region.points.add(region.points.get(0));
                }
                GeometryFactory geometryFactory = new GeometryFactory();
                LinearRing linearRing = geometryFactory.createLinearRing(GeometryUtils.convertToCoordinates(region.points));
                Geometry geometry = geometryFactory.createPolygon(linearRing);
                // shrink the outline slightly to use it as the hole
                Geometry geometry1 = GeometryUtils.createBuffer(geometry, -0.001);
                List<GeoPoint> holed = GeometryUtils.convertToGeoPoints(geometry1.getCoordinates());
                Style s;
                s = Style.builder()
                        .fillColor(region.fillColor)
                        .fillAlpha(region.fillAlpha)
                        .strokeColor(region.lineColor)
                        .strokeWidth(region.lineWidth * 2)
                        .build();
                // Outline plus an inset copy of itself as hole, which leaves a thin band along the
                // edge.
                d = new PolygonDrawable(outer, holed, s);
                return d;
            }
        } else {
            Style s;
            s = Style.builder()
                    .fillColor(region.fillColor)
                    .fillAlpha(region.fillAlpha)
                    .strokeColor(region.lineColor)
                    .strokeWidth(region.lineWidth * 2)
                    .build();
            // A plain filled polygon with no hole.
            d = new PolygonDrawable(outer, s);
        }
        return d;
    }

    public Drawable create(EfbEllipse ellipse) {
        // A single point is drawn as a point; only the first two points are read after that.
        if (ellipse.points.size() == 1) {
            EfbPoint pointItem = new EfbPoint();
            pointItem.title = ellipse.title;
            pointItem.description = ellipse.description;
            pointItem.point = ellipse.points.get(0);
            pointItem.symbolColor = ellipse.symbolColor;
            return create(pointItem);
        }
        Style.Builder builder = Style.builder().buffer(0.2 + Math.random())
                .fillColor(ellipse.fillColor)
                .fillAlpha(ellipse.fillAlpha)
                .strokeColor(ellipse.lineColor)
                .strokeWidth(ellipse.lineWidth);
        List<GeoPoint> geoPoints = new ArrayList<>();
        Coordinate coordinate0 = new Coordinate(ellipse.points.get(0).lng, ellipse.points.get(0).lat);
        Coordinate coordinate1 = new Coordinate(ellipse.points.get(1).lng, ellipse.points.get(1).lat);
        GeometricShapeFactory envelopeShape = new GeometricShapeFactory();
        // The first two points are opposite corners of the envelope passed to GeometricShapeFactory.
        envelopeShape.setEnvelope(new Envelope(coordinate0, coordinate1));
        Geometry envelope = envelopeShape.createEllipse();
        Coordinate[] coordinates = envelope.getCoordinates();
        for (Coordinate coordinate : coordinates) {
            // JTS coordinates are x = lng, y = lat, so they are swapped back when building
            // GeoPoints.
            geoPoints.add(new GeoPoint(coordinate.y, coordinate.x));
        }
        return new PolygonDrawable(geoPoints, builder.build());
    }

    public Drawable create(EfbSector sector) {
        // With fewer than two points the sector is drawn as a circle around its center; radiusKm
        // is scaled to the metres EfbCircle expects, e.g. 2.5 becomes 2500.
        if (sector.points.size() < 2) {
            EfbCircle efbCircle = new EfbCircle();
            efbCircle.center = sector.center;
            efbCircle.fillAlpha = sector.fillAlpha;
            efbCircle.fillColor = sector.fillColor;
            efbCircle.lineColor = sector.lineColor;
            efbCircle.lineWidth = sector.lineWidth;
            efbCircle.radius = sector.radiusKm * 1000;
            return create(efbCircle);
        } else if (sector.points.size() == 2) {
            // Two points are handed to the ellipse path as the opposite corners of its envelope,
            // with the description used as the title.
            EfbEllipse ellipse = new EfbEllipse();
            ellipse.points = sector.points;
            ellipse.title = sector.description;
            ellipse.fillAlpha = sector.fillAlpha;
            ellipse.fillColor = sector.fillColor;
            ellipse.lineColor = sector.lineColor;
            ellipse.lineWidth = sector.lineWidth;
            ellipse.textColor = sector.textColor;
            return create(ellipse);
        }
        Style s;
        s = Style.builder().buffer(0.2 + Math.random())
                .fillColor(sector.fillColor)
                .fillAlpha(sector.fillAlpha)
                .strokeWidth(sector.lineWidth)
                .strokeColor(sector.lineColor)
                .build();
        return new SectorDrawable(sector, s);
    }

    @Override
    public void add(EfbVector vectorItem) {
        Drawable drawable = null;
        // The first matching instanceof wins, so a subclass of an earlier type would take that
        // type's path.
        if (vectorItem instanceof EfbPoint) {
            drawable = create((EfbPoint) vectorItem);
        } else if (vectorItem instanceof EfbLine) {
            drawable = create((EfbLine) vectorItem);
        } else if (vectorItem instanceof EfbDashedLine) {
            drawable = create((EfbDashedLine) vectorItem);
        } else if (vectorItem instanceof EfbRegion) {
            drawable = create((EfbRegion) vectorItem);
        } else if (vectorItem instanceof EfbEllipse) {
            drawable = create((EfbEllipse) vectorItem);
        } else if (vectorItem instanceof EfbCircle) {
            drawable = create((EfbCircle) vectorItem);
        } else if (vectorItem instanceof EfbSector) {
            drawable = create((EfbSector) vectorItem);
        }
        mVectorLayer.add(drawable);
        // Recorded after the layer add so remove and clear can find this drawable again.
        drawableHash.put(vectorItem, drawable);
    }

    @Override
    public void remove(EfbVector vectorItem) {
        if (vectorItem == null)
            return;
        try {
            // The layer is touched only for a mapped item; removing an absent key from the map
            // does nothing, and any exception is printed and swallowed.
            if (drawableHash.containsKey(vectorItem))
                mVectorLayer.remove(drawableHash.get(vectorItem));
            drawableHash.remove(vectorItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(EfbVector vectorItem) {
        // Rebuilds the drawable from the item's current fields, so edits to the item show up only
        // after this call.
        remove(vectorItem);
        add(vectorItem);
    }
}
