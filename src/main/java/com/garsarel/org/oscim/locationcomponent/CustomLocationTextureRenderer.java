/*
 * setLocation stores the location in Mercator units and asks the map to redraw. On the next frame,
 * update places the texture at that point and, when the circle is larger than one pixel, draws its
 * outline. Both methods are synchronized, so a frame never reads a location that is only half
 * written. Until setLocation has run and a texture region is set, the renderer reports itself not
 * ready.
 */
package com.garsarel.org.oscim.locationcomponent;

import org.oscim.backend.canvas.Paint;
import org.oscim.core.GeometryBuffer;
import org.oscim.core.Tile;
import org.oscim.map.Map;
import org.oscim.renderer.BucketRenderer;
import org.oscim.renderer.GLViewport;
import org.oscim.renderer.atlas.TextureRegion;
import org.oscim.renderer.bucket.LineBucket;
import org.oscim.renderer.bucket.SymbolBucket;
import org.oscim.renderer.bucket.SymbolItem;
import org.oscim.theme.styles.LineStyle;

/**
 * Draws the own-position arrow texture at the location, turned by the bearing, with the accuracy
 * circle around it. Positions are Mercator coordinates in 0..1; the radius is in pixels at map
 * scale 1.
 */
public class CustomLocationTextureRenderer extends BucketRenderer {

    /** Segments of the accuracy circle. */
    private static final int CIRCLE_SEGMENTS = 48;

    private final Map map;
    /**
     * Reused on every frame; its items are cleared before the new symbol is pushed.
     */
    private final SymbolBucket symbolBucket = new SymbolBucket();
    private TextureRegion textureRegion;
    /**
     * ARGB colors. This one outlines the circle while the location is not animated.
     */
    private int accuracyColor = 0x660000ff;
    private int indicatorColor = 0xffff0000;
    private boolean billboard;
    private boolean animate;
    private boolean located;
    private double locationX;
    private double locationY;
    private float bearing;
    private double radius;

    public CustomLocationTextureRenderer(Map map) {
        this.map = map;
    }

    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }

    public void setAccuracyColor(int accuracyColor) {
        this.accuracyColor = accuracyColor;
    }

    /**
     * Color of the circle's outline while the location is animated (followed).
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setBillboard(boolean billboard) {
        this.billboard = billboard;
    }

    public synchronized void setLocation(double x, double y, float bearing, double radius) {
        this.locationX = x;
        this.locationY = y;
        this.bearing = bearing;
        this.radius = radius;
        this.located = true;
        // The requested redraw makes update run with the new values.
        map.updateMap(true);
    }

    public void animate(boolean enable) {
        // Only switches the circle's color, and it takes effect at the next update because no
        // redraw is requested here.
        this.animate = enable;
    }

    @Override
    public synchronized void update(GLViewport v) {
        if (!located || textureRegion == null) {
            setReady(false);
            return;
        }
        mMapPosition.copy(v.pos);
        double scale = Tile.SIZE * v.pos.scale;
        // The offset from the map center in pixels. For example, with Tile.SIZE * scale = 262144,
        // a location 0.001 east of the center is drawn about 262 px to the right.
        float x = (float) ((locationX - v.pos.x) * scale);
        float y = (float) ((locationY - v.pos.y) * scale);

        buckets.clear();
        symbolBucket.clearItems();
        SymbolItem item = SymbolItem.pool.get();
        item.set(x, y, textureRegion, bearing, billboard);
        symbolBucket.pushSymbol(item);
        // The symbol bucket is set before the line bucket is added, so both are compiled together.
        buckets.set(symbolBucket);
        // The radius grows with map scale, so a radius of 10 at scale 4 becomes 40 px. Circles of
        // one pixel or less are skipped.
        float r = (float) (radius * v.pos.scale);
        if (r > 1) {
            LineBucket circle = buckets.addLineBucket(0, new LineStyle(animate ? indicatorColor : accuracyColor, 2, Paint.Cap.ROUND));
            // CIRCLE_SEGMENTS + 1 points are added because the last angle, 2π, lands on the first
            // point and closes the outline.
            GeometryBuffer g = new GeometryBuffer(CIRCLE_SEGMENTS + 1, 1);
            g.startLine();
            for (int i = 0; i <= CIRCLE_SEGMENTS; i++) {
                double a = 2 * Math.PI * i / CIRCLE_SEGMENTS;
                g.addPoint((float) (x + r * Math.cos(a)), (float) (y + r * Math.sin(a)));
            }
            circle.addLine(g);
        }
        compile();
    }
}
