package com.garsarel.org.oscim.source;

import org.oscim.android.tiling.source.mbtiles.MBTilesBitmapTileDataSource;
import org.oscim.layers.tile.MapTile;
import org.oscim.tiling.ITileDataSink;
import org.oscim.tiling.QueryResult;

/**
 * Reads bitmap tiles from one MBTiles file; while switched off, or outside its zoom range, every
 * query fails at once.
 */
public class SingleMBTilesBitmapTileDataSource extends MBTilesBitmapTileDataSource {

    private volatile boolean enabled = true;
    private int zoomMin = 0;
    private int zoomMax = Integer.MAX_VALUE;

    public SingleMBTilesBitmapTileDataSource(String path, Integer alpha, Integer transparentColor) {
        super(path, alpha, transparentColor);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Tiles outside zoomMin..zoomMax (inclusive) fail at once, so another source can serve them. */
    public void restrictToZoomRange(int zoomMin, int zoomMax) {
        this.zoomMin = zoomMin;
        this.zoomMax = zoomMax;
    }

    @Override
    public void query(MapTile tile, ITileDataSink sink) {
        if (!enabled || tile.zoomLevel < zoomMin || tile.zoomLevel > zoomMax) {
            sink.completed(QueryResult.FAILED);
            return;
        }
        super.query(tile, sink);
    }
}
