/*
 * Draws a graticule through a GenericLayer. GraticuleRenderer rebuilds its lines only when the map
 * position or scale changes. On a rebuild it computes the visible longitude and latitude bounds,
 * picks a step, and adds each meridian and parallel as a two-point line to one LineBucket. All
 * points are relative to the copied map position, and compile then prepares the bucket for
 * drawing.
 */
package com.garsarel.org.oscim.layers;

import org.oscim.backend.CanvasAdapter;
import org.oscim.backend.canvas.Color;
import org.oscim.backend.canvas.Paint;
import org.oscim.core.GeometryBuffer;
import org.oscim.core.MapPosition;
import org.oscim.core.MercatorProjection;
import org.oscim.core.Tile;
import org.oscim.layers.GenericLayer;
import org.oscim.map.Map;
import org.oscim.renderer.BucketRenderer;
import org.oscim.renderer.GLViewport;
import org.oscim.renderer.bucket.LineBucket;
import org.oscim.theme.styles.LineStyle;

/**
 * A latitude/longitude grid: meridians and parallels at a step of whole degrees or minutes that
 * keeps about eight lines across the screen.
 */
public class CustomTileGridLayer extends GenericLayer {

    public CustomTileGridLayer(Map map) {
        // The lines are gray, 1.2 units wide, scaled by the screen density.
        super(map, new GraticuleRenderer(Color.GRAY, 1.2f * CanvasAdapter.getScale()));
    }

    static class GraticuleRenderer extends BucketRenderer {
        /** Steps in degrees, from 30° down to 1'. */
        static final double[] STEPS = {30, 10, 5, 2, 1, 30 / 60d, 20 / 60d, 10 / 60d, 5 / 60d, 2 / 60d, 1 / 60d};
        private static final int LINES = 8;

        private final LineStyle style;
        /**
         * lastX starts as NaN, and NaN never equals anything, so the first update always builds
         * the lines.
         */
        private double lastX = Double.NaN, lastY, lastScale;

        GraticuleRenderer(int color, float width) {
            style = new LineStyle(color, width, Paint.Cap.BUTT);
        }

        /**
         * The largest step that still gives LINES lines over the visible longitude span.
         */
        static double step(double spanDegrees) {
            for (double s : STEPS) {
                // With a 40° span, 40/30 and 40/10 fall below 8, and 40/5 = 8 picks 5°. With a
                // 0.1° span no step reaches 8, because 0.1 / (1/60) = 6.
                if (spanDegrees / s >= LINES) {
                    return s;
                }
            }
            // At spans under 8', the 1' step gives fewer than LINES lines.
            return STEPS[STEPS.length - 1];
        }

        @Override
        public void update(GLViewport v) {
            MapPosition pos = v.pos;
            // Only x, y and scale are compared; any other change to the viewport does not trigger
            // a rebuild.
            if (pos.x == lastX && pos.y == lastY && pos.scale == lastScale) {
                return;
            }
            lastX = pos.x;
            lastY = pos.y;
            lastScale = pos.scale;
            // The bucket points below are offsets from this copied position, which is what the
            // renderer draws them against.
            mMapPosition.copy(pos);

            double worldSize = Tile.SIZE * pos.scale;
            // The larger screen side, converted to world units in 0..1, is taken on each side of
            // the center, so the bounds reach beyond the screen corners. They are then clamped to
            // the world edges 0 and 1.
            double halfW = Math.max(v.getWidth(), v.getHeight()) / worldSize;
            double west = MercatorProjection.toLongitude(Math.max(0, pos.x - halfW));
            double east = MercatorProjection.toLongitude(Math.min(1, pos.x + halfW));
            // Mercator y grows southward, so the smaller y, pos.y - halfW, is the north bound.
            double north = MercatorProjection.toLatitude(Math.max(0, pos.y - halfW));
            double south = MercatorProjection.toLatitude(Math.min(1, pos.y + halfW));
            double step = step(east - west);

            buckets.clear();
            LineBucket lines = buckets.addLineBucket(0, style);
            GeometryBuffer g = new GeometryBuffer(4, 2);
            // Starts at the first multiple of step at or east of west: west 7.3 with a step of 2
            // gives 8, 10, and so on up to east.
            for (double lon = Math.ceil(west / step) * step; lon <= east; lon += step) {
                addLine(g, lines, pos, worldSize, lon, north, lon, south);
            }
            // Parallels run from the south bound up to the north bound.
            for (double lat = Math.ceil(south / step) * step; lat <= north; lat += step) {
                addLine(g, lines, pos, worldSize, west, lat, east, lat);
            }
            compile();
        }

        private void addLine(GeometryBuffer g, LineBucket lines, MapPosition pos, double worldSize,
                             double lon1, double lat1, double lon2, double lat2) {
            g.clear();
            g.startLine();
            // Each end is projected to Mercator 0..1, offset from the map center, then multiplied
            // by worldSize to give pixels at the current scale.
            g.addPoint((float) ((MercatorProjection.longitudeToX(lon1) - pos.x) * worldSize),
                    (float) ((MercatorProjection.latitudeToY(lat1) - pos.y) * worldSize));
            g.addPoint((float) ((MercatorProjection.longitudeToX(lon2) - pos.x) * worldSize),
                    (float) ((MercatorProjection.latitudeToY(lat2) - pos.y) * worldSize));
            lines.addLine(g);
        }
    }
}
