/*
 * Draws a metric grid around the screen point of the map center, with distance labels along its
 * center row and column. The constructors build a tile-based line geometry and chain the line
 * bucket behind a text bucket when a text style is given. With a text style, update picks a step
 * in meters from the metric scale-bar values, rebuilds the lines around the center and relabels
 * them, then prepares and compiles the buckets. Without a text style, the lines are added to the
 * line bucket only in the constructor.
 */
package com.garsarel.org.oscim.layers;

import org.oscim.backend.CanvasAdapter;
import org.oscim.backend.canvas.Color;
import org.oscim.backend.canvas.Paint;
import org.oscim.core.GeometryBuffer;
import org.oscim.core.MapPosition;
import org.oscim.core.MercatorProjection;
import org.oscim.core.Point;
import org.oscim.core.Tile;
import org.oscim.renderer.BucketRenderer;
import org.oscim.renderer.GLViewport;
import org.oscim.renderer.bucket.LineBucket;
import org.oscim.renderer.bucket.TextBucket;
import org.oscim.renderer.bucket.TextItem;
import org.oscim.scalebar.MetricUnitAdapter;
import org.oscim.theme.styles.LineStyle;
import org.oscim.theme.styles.TextStyle;

/**
 * A simple Km grid
 */
public class KmGridRenderer extends BucketRenderer {
    /**
     * Width in unscaled pixels that limits one grid cell; update accepts a step only if it is
     * under BITMAP_WIDTH times the canvas scale minus 10, which is 110 px at scale 1.
     */
    private static final int BITMAP_WIDTH = 120;
    /**
     * update uses GRID_LINE_COLS / 2 = 9 steps on each side of the center for both directions,
     * which gives 19 lines each way.
     */
    private static final int GRID_LINE_COLS = 19;   // Columns
    private static final int GRID_LINE_ROWS = 19;  // Rows
    private final TextStyle mText;
    private final LineBucket mLineBucket;
    private final TextBucket mTextBucket;
    private final GeometryBuffer mLines;
    private final StringBuilder mStringBuffer;
    /**
     * Tile column, tile row and tile count (2^zoom) from the last update1 call that did work, so
     * repeated calls for the same tile return early.
     */
    private int mCurX;
    private int mCurY;
    private int mCurZ;

    public KmGridRenderer() {
        this(CanvasAdapter.getScale());
    }

    /**
     * Adds one label per grid intersection on the center row and column. The text is the sum of
     * the distances along both axes; since one of col and row is zero, that is the distance from
     * the center. Example: stepMeters 500 and col 3 give 1500 m, which becomes "1km" after integer
     * division. Each label sits 40 px right of and 20 px below its intersection.
     */
    private void addLabels(float screenX, float screenY, double stepMeters, double stepPixels) {
        final TextBucket tb = mTextBucket;
        tb.clear();
        // Both bounds are 9, so the loops run from -9 to 8.
        final int even = GRID_LINE_COLS / 2, odd = GRID_LINE_COLS / 2;
        final StringBuilder sb = mStringBuffer;
        for (int row = -even; row < odd; row++) {
            for (int col = -even; col < odd; col++) {
                // only label the center row and column
                if (col != 0 && row != 0) {
                    continue;
                }
                // The center intersection is labelled "0".
                if (col == 0 && row == 0) {
                    sb.setLength(0);
                    sb.append("0");
                    TextItem ti = TextItem.pool.get();
                    ti.set((float) (screenX+col*stepPixels) + 40, (float) (screenY+row*stepPixels) + 20, sb.toString(), mText);
                    tb.addText(ti);
                } else {
                    sb.setLength(0);
                    int m = (int) (Math.abs(col * stepMeters) + Math.abs(row * stepMeters));
                    String u;
                    // The test is strictly greater, so exactly 1000 m stays "1000m".
                    if (m > 1000) {
                        m = m / 1000;
                        u = "km";
                    } else {
                        u = "m";
                    }
                    sb.append(m + u);
                    TextItem ti = TextItem.pool.get();
                    ti.set((float) (screenX+col*stepPixels) + 40, (float) (screenY+row*stepPixels) + 20, sb.toString(), mText);
                    tb.addText(ti);
                }
            }
        }
    }

    @Override
    public void update(GLViewport v) {
        int z = v.pos.zoomLevel;
        double x = v.pos.x, y = v.pos.y;

        mMapPosition.copy(v.pos);

        // Ground resolution in meters per pixel at the current position; dividing by the adapter's
        // meter ratio converts it to the adapter's unit per pixel.
        double ground = MercatorProjection.groundResolution(v.pos);
        MetricUnitAdapter metric = MetricUnitAdapter.INSTANCE;
        double res = ground / metric.getMeterRatio();
        double stepMeters = 0;
        // pick the first scale bar value that fits into the bitmap width
        for (int value : metric.getScaleBarValues()) {
            stepMeters = value;
            // value / res is the cell width in pixels; the loop stops at the first value that
            // fits. Example: res 2 at scale 1 and value 200 give 100 px, under 110, so 200 is
            // used. If no value fits, the last one is kept.
            if ((int) (value / res) < BITMAP_WIDTH * CanvasAdapter.getScale() - 10)
                break;
        }
        int half= GRID_LINE_COLS/2;
        // Pixel width of one cell, such as 200 / 2 = 100 px.
        double stepPixels = stepMeters / res;
        mLines.clear();
        MapPosition position = new MapPosition();
        v.getMapPosition(position);
        Point screenPoint = new Point();
        // Finds the screen point of the current map center so that the grid is centered on it.
        v.toScreenPoint(position.getGeoPoint(), screenPoint);
        // Loop so one LineString consists of two points,
        // vertical grid-lines
        double screenX = (float) screenPoint.x;
        // 19 vertical lines from -9 to +9 steps, each reaching 9 steps above and below the center,
        // so the grid is a square 18 cells wide.
        for (int i = -half; i <= half; i += 1) {
            float linePos = (float) (screenX + i * stepPixels);
            mLines.startLine();
            mLines.addPoint(linePos, (float) ((float) screenPoint.y - half * stepPixels));
            mLines.addPoint(linePos, (float) ((float) screenPoint.y + half * stepPixels));
        }

        // horizontal grid-lines
        double screenY = (float) screenPoint.y;
        for (int i = -half; i <= half; i += 1) {
            float linePos = (float) (screenY + i * stepPixels);
            mLines.startLine();
            mLines.addPoint((float) (screenX - half * stepPixels), linePos);
            mLines.addPoint((float) (screenX + half * stepPixels), linePos);
        }

        // Setting the text bucket also includes the line bucket, because the constructor links the
        // line bucket as its next bucket.
        if (mText != null) {
            buckets.set(mTextBucket);

            MapPosition position1 = v.pos;
            // The step values are truncated to whole meters and whole pixels before labelling.
            addLabels((float) screenX, (float) screenY, (int) stepMeters, (int) stepPixels);

            mLineBucket.addLine(mLines);
            buckets.prepare();

            // make sure this renderer always overdraws itself
            setReady(false);
        }

        // compile runs only when the renderer is not ready; setReady(false) above makes this
        // happen on every labelled update.
        if (!isReady())
            compile();
    }

    /**
     * Tile-based update that labels the 8 × 8 tiles around the current tile with "zoom / x / y".
     * Example: zoom 3 and pos.x 0.5 give z = 8 and curX = 4. It does nothing when the tile and
     * zoom match the last call.
     */
    public void update1(GLViewport v) {
        int z = 1 << v.pos.zoomLevel;

        int curX = (int) (v.pos.x * z);
        int curY = (int) (v.pos.y * z);

        if (curX == mCurX && curY == mCurY && z == mCurZ)
            return;

        mCurX = curX;
        mCurY = curY;
        mCurZ = z;

        mMapPosition.copy(v.pos);

        // Snaps the render position to the tile's corner at scale 2^zoom, so label offsets
        // measured in tile sizes fall on tile centers.
        mMapPosition.x = curX / (double) z;
        mMapPosition.y = curY / (double) z;
        mMapPosition.scale = z;

        if (mText != null) {
            buckets.set(mTextBucket);

            addLabels(curX, curY, v.pos.zoomLevel);

            mLineBucket.addLine(mLines);
            buckets.prepare();

            // make sure this renderer always overdraws itself
            setReady(false);
        }

        if (!isReady())
            compile();
    }

    public KmGridRenderer(float scale) {
        this(1,
                new LineStyle(Color.GRAY, 1.2f * scale, Paint.Cap.BUTT),
                TextStyle.builder()
                        .fontSize(12 * scale)
                        .fontStyle(Paint.FontStyle.BOLD)
                        .color(Color.RED).build());
    }

    /**
     * Builds GRID_LINE_COLS × heightInTiles vertical and GRID_LINE_ROWS × heightInTiles horizontal
     * lines, spaced tileSize / heightInTiles apart with integer division, starting four tiles
     * before the origin and spanning eight tiles.
     */
    public KmGridRenderer(int heightInTiles, LineStyle line, TextStyle text) {
        // lines that partition the tiles in GRID_LINE_COLS x GRID_LINE_ROWS equal regions
        // LineString consists of two points
        // vertical lines
        final int tileSize = Tile.SIZE;
        // Capacity for 38 two-point lines, which is 76 points and 38 index entries, the count the
        // loops below produce for heightInTiles 1.
        mLines = new GeometryBuffer(76, 38);

        final float lower = -tileSize * 4;

        for (int i = 0; i < GRID_LINE_COLS * heightInTiles; i++) {
            float linePos = lower + tileSize * i / heightInTiles;
            mLines.startLine();
            mLines.addPoint(linePos, lower);
            mLines.addPoint(linePos, tileSize * 8 + lower);
        }
        // horizontal lines
        for (int i = 0; i < GRID_LINE_ROWS * heightInTiles; i++) {
            float linePos = lower + tileSize * i / heightInTiles;
            mLines.startLine();
            mLines.addPoint(lower, linePos);
            mLines.addPoint(tileSize * 8 + lower, linePos);
        }

        mText = text;

        mLineBucket = new LineBucket(0);
        mLineBucket.line = line;

        // With a text style the text bucket heads the chain and update fills both buckets. Without
        // one, the lines are added here once and the line bucket is set directly.
        if (text != null) {
            mTextBucket = new TextBucket();
            mTextBucket.next = mLineBucket;
        } else {
            mTextBucket = null;
            mLineBucket.addLine(mLines);
            buckets.set(mLineBucket);
        }

        mStringBuffer = new StringBuilder(32);
    }

    /**
     * Labels 64 tiles, columns and rows -4 to 3 around tile (x, y), with text such as "3 / 4 / 2".
     */
    private void addLabels(int x, int y, int z) {
        final int tileSize = Tile.SIZE;

        final TextBucket tb = mTextBucket;
        tb.clear();

        final StringBuilder sb = mStringBuffer;

        for (int row = -4; row < 4; row++)
            for (int col = -4; col < 4; col++) {
                sb.setLength(0);

                sb.append(z);
                sb.append(" / ");
                sb.append(x + col);
                sb.append(" / ");
                sb.append(y + row);

                TextItem ti = TextItem.pool.get();
                // Places each label at the center of its tile, relative to the tile corner stored
                // in mMapPosition by update1.
                ti.set(tileSize * col + (tileSize / 2),
                        tileSize * row + (tileSize / 2),
                        sb.toString(), mText);

                tb.addText(ti);
            }
    }

}
