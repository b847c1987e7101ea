/*
 * Builds one vector-layer drawable for a line from PolylineOptions in the constructor and keeps it
 * with the options for later lookup. A dotted line gets a textured, stippled style with fixed
 * widths and the configured color. A plain line gets a stroked style sized by the configured
 * width. Either kind can be moved sideways by the offset distance through the JTS offset-curve
 * builder, with closed lines offset as rings, and vertices come from each MarkerOptions position
 * passed through swap().
 */
package com.garsarel.org.oscim.map.model;

import com.garsarel.map.EfbVector;

import org.locationtech.jts.operation.buffer.BufferParameters;
import org.locationtech.jts.operation.buffer.OffsetCurveBuilder;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.PrecisionModel;
import org.oscim.android.canvas.AndroidBitmap;
import org.oscim.backend.CanvasAdapter;
import org.oscim.backend.canvas.Paint;
import org.oscim.core.GeoPoint;
import org.oscim.layers.vector.geometries.Drawable;
import org.oscim.layers.vector.geometries.JtsDrawable;
import org.oscim.layers.vector.geometries.LineDrawable;
import org.oscim.layers.vector.geometries.Style;
import org.oscim.renderer.bucket.TextureItem;

/**
 * 线
 */
public class Polyline extends EfbVector {

    /**
     * The offset distance is divided by this before it reaches JTS; for example an offset of 50
     * becomes 0.0005 in the line's coordinate units.
     */
    private static final int  NEARNESS_FACTOR = 100000;
    private final PolylineOptions options;
    private final Drawable drawable;

    /**
     * 创建一条线
     *
     * @param options PolylineOptions
     */
    public Polyline(PolylineOptions options) {
        this.options = options;
        // The choice is made once; the drawable field is final and is not rebuilt if the options
        // object changes later.
        if (options.isDottedLine()) {
            drawable = createDottedLine(options);
        } else {
            drawable = createLine(options);
        }
    }

    private Drawable createDottedLine(PolylineOptions options) {
        TextureItem bitmap = null;
        try {
        // Without a caller bitmap, the texture comes from the bundled dashed-line asset; otherwise
        // the Android bitmap is wrapped for the renderer.
        if (options.getDottedBitmap() == null) {
            bitmap = new TextureItem(CanvasAdapter.getBitmapAsset("","dashedline_bias.png"));
        } else {
           AndroidBitmap bitmap1 = new AndroidBitmap(options.getDottedBitmap());
           bitmap = new TextureItem(bitmap1);
        }
        } catch (IOException e) {
            // If the asset fails to load, the error is only printed, bitmap stays null and the
            // style is built with a null texture.
            e.printStackTrace();
        }

        // Widths here are fixed and do not use the configured line width; only the color comes
        // from the options.
        Style style = Style.builder()
                .stippleColor(options.getLineColor())
                .stipple(72)
                .stippleWidth(1)
                .strokeWidth(36)
                .strokeColor(options.getLineColor())
                .fixed(true)
                .texture(bitmap)
                .randomOffset(false)
                .cap(Paint.Cap.ROUND)  // 线帽
                .build();
        List<GeoPoint>  geoPoints = options.getPoints().stream().map(o -> o.getPosition().swap()).collect(Collectors.toList());
        // Offsetting needs both the flag and a non-zero distance; otherwise the points are drawn
        // where they are.
        if (options.isOffsetLine() && options.getOffsetDistance() != 0) {
            List<GeoPoint> smaller = geoPoints;
            // This drawable is built only to get its JTS LineString; only the offset result is
            // returned.
            JtsDrawable originalDrawable = new LineDrawable(smaller,style);
            PrecisionModel model = new PrecisionModel();
            BufferParameters listener = new BufferParameters();
            // These values match the JTS BufferParameters constants for flat end caps and bevel
            // joins.
            listener.setEndCapStyle(2);
            listener.setJoinStyle(3);
            OffsetCurveBuilder simplifier = new OffsetCurveBuilder(model, listener);
            Coordinate[] lineOffset;
            // 闭合线按环计算偏移，否则按普通线计算偏移
            if (((LineString)originalDrawable.getGeometry()).isClosed()){
                // For a closed line the ring curve is built on one side; the side argument 2 is
                // the JTS right-side position.
                lineOffset = simplifier.getRingCurve(originalDrawable.getGeometry().getCoordinates(), 2, options.getOffsetDistance() / NEARNESS_FACTOR);
            } else {
                // For an open line, the sign of the distance decides which side the curve is
                // placed on.
                lineOffset = simplifier.getOffsetCurve(originalDrawable.getGeometry().getCoordinates(), options.getOffsetDistance() / NEARNESS_FACTOR);
            }
            GeometryFactory geometryFactory = new GeometryFactory();
            LineString lineString = geometryFactory.createLineString(lineOffset);
            return new LineDrawable(lineString,style);
        } else {
            return new LineDrawable(geoPoints,style);
        }
    }

    /**
     * Plain counterpart of createDottedLine; the offset steps below are the same, so a change to
     * one should be mirrored in the other.
     */
    private Drawable createLine(PolylineOptions options) {
        List<GeoPoint> geoPoints = options.getPoints().stream().map(o -> o.getPosition().swap()).collect(Collectors.toList());
        Style style = Style.builder()
                .buffer(0.5)
                .strokeColor(options.getLineColor())
                .strokeWidth(options.getLineWidth())
                .cap(Paint.Cap.ROUND)  // 线帽
                .build();
        if (options.isOffsetLine() && options.getOffsetDistance() != 0) {
            List<GeoPoint> smaller = geoPoints;
            JtsDrawable originalDrawable = new LineDrawable(smaller,style);
            PrecisionModel model = new PrecisionModel();
            BufferParameters listener = new BufferParameters();
            listener.setEndCapStyle(2);
            listener.setJoinStyle(3);
            OffsetCurveBuilder simplifier = new OffsetCurveBuilder(model, listener);
            Coordinate[] lineOffset;
            // 闭合线按环计算偏移，否则按普通线计算偏移
            if (((LineString)originalDrawable.getGeometry()).isClosed()){
                lineOffset = simplifier.getRingCurve(originalDrawable.getGeometry().getCoordinates(), 2, options.getOffsetDistance() / NEARNESS_FACTOR);
            } else {
                lineOffset = simplifier.getOffsetCurve(originalDrawable.getGeometry().getCoordinates(), options.getOffsetDistance() / NEARNESS_FACTOR);
            }
            GeometryFactory geometryFactory = new GeometryFactory();
            LineString lineString = geometryFactory.createLineString(lineOffset);
            return new LineDrawable(lineString,style);
        } else {
            return new LineDrawable(geoPoints,style);
        }
    }

    /**
     * Returns the drawable built in the constructor.
     */
    public Drawable getDrawable() {
        return drawable;
    }

    public String getId() {
        if (options == null) {
            return null;
        }
        return options.getId();
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public List<MarkerOptions> getPoints() {
        return options == null ? null : options.getPoints();
    }

}
