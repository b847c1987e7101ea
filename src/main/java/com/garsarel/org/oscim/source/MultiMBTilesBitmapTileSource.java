/*
 * Combines several single bitmap tile sources into one TileSource. add registers a source, and the
 * three-argument form also records a zoom range for it. getDataSource builds a new combined data
 * source from each source's data source, applies any recorded zoom range, and wraps the result for
 * overzoom. open and close are passed to every source.
 */
package com.garsarel.org.oscim.source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.oscim.core.BoundingBox;
import org.oscim.tiling.ITileDataSource;
import org.oscim.tiling.OverzoomTileDataSource;
import org.oscim.tiling.TileSource;

public class MultiMBTilesBitmapTileSource extends TileSource {
    private boolean enabled;
    private final List<SingleMBTilesBitmapTileSource> mapFileTileSources;
    /**
     * Entries are stored as {zoomMin, zoomMax} and only the three-argument add fills this map.
     */
    private final Map<SingleMBTilesBitmapTileSource, int[]> zoomsByTileSource;

    public MultiMBTilesBitmapTileSource() {
        // The defaults are zoom 2 to 20 with overzoom 17.
        this(2, 20);
    }

    public MultiMBTilesBitmapTileSource(int zoomMin, int zoomMax) {
        this(zoomMin, zoomMax, 17);
    }

    public MultiMBTilesBitmapTileSource(int zoomMin, int zoomMax, int overZoom) {
        super(zoomMin, zoomMax, overZoom);
        this.mapFileTileSources = new ArrayList();
        this.zoomsByTileSource = new HashMap();
        this.enabled = true;
    }

    public boolean add(SingleMBTilesBitmapTileSource singleMBTilesBitmapTileSource) {
        if (!this.mapFileTileSources.contains(singleMBTilesBitmapTileSource)) {
            return this.mapFileTileSources.add(singleMBTilesBitmapTileSource);
        }
        throw new IllegalArgumentException("Duplicate map file tile source");
    }

    /**
     * A duplicate source throws inside add, so the map is left untouched; otherwise ArrayList.add
     * returns true and the range is recorded.
     */
    public boolean add(SingleMBTilesBitmapTileSource singleMBTilesBitmapTileSource, int zoomMin, int zoomMax) {
        boolean add = add(singleMBTilesBitmapTileSource);
        if (add) {
            this.zoomsByTileSource.put(singleMBTilesBitmapTileSource, new int[]{zoomMin, zoomMax});
        }
        return add;
    }

    @Override
    public void close() {
        for (SingleMBTilesBitmapTileSource source : this.mapFileTileSources) {
            source.close();
        }
    }

    /**
     * The result is the union of every source's bounds, and it is null when no sources have been
     * added.
     */
    public BoundingBox getBoundingBox() {
        BoundingBox boundingBox = null;
        for (SingleMBTilesBitmapTileSource singleMBTilesBitmapTileSource : this.mapFileTileSources) {
            if (boundingBox == null) {
                boundingBox = singleMBTilesBitmapTileSource.getBounds();
            } else {
                boundingBox = boundingBox.extendBoundingBox(singleMBTilesBitmapTileSource.getBounds());
            }
        }
        return boundingBox;
    }

    @Override
    public ITileDataSource getDataSource() {
        // This sets the overzoom level to 21, replacing the value given to the constructor, and
        // the same value is passed to the wrapper below.
        this.mOverZoom = 21;
        MultiMBTilesBitmapTileDataSource multiMBTilesBitmapTileDataSource = new MultiMBTilesBitmapTileDataSource();
        for (SingleMBTilesBitmapTileSource source : this.mapFileTileSources) {
            // A source whose data source fails or cannot be cast is skipped after its stack trace
            // is printed, and the remaining sources are still added.
            try {
                SingleMBTilesBitmapTileDataSource dataSource = (SingleMBTilesBitmapTileDataSource) source.getDataSource();
                int[] zoomLevels = this.zoomsByTileSource.get(source);
                if (zoomLevels != null) {
                    dataSource.restrictToZoomRange(zoomLevels[0], zoomLevels[1]);
                }
                multiMBTilesBitmapTileDataSource.add(dataSource);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new OverzoomTileDataSource(multiMBTilesBitmapTileDataSource, this.mOverZoom);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public OpenResult open() {
        // All sources are opened even after one fails. The result is SUCCESS unless a source
        // fails, in which case the last failing result is returned, and an empty source list gives
        // SUCCESS.
        OpenResult openResult = OpenResult.SUCCESS;
        for (SingleMBTilesBitmapTileSource source : this.mapFileTileSources) {
            OpenResult sourceResult = source.open();
            if (sourceResult != OpenResult.SUCCESS) {
                openResult = sourceResult;
            }
        }
        return openResult;
    }

    /**
     * The flag is stored here and passed to the data source each child returns.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (SingleMBTilesBitmapTileSource source : this.mapFileTileSources) {
            ((SingleMBTilesBitmapTileDataSource) source.getDataSource()).setEnabled(enabled);
        }
    }
}
