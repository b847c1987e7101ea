package com.garsarel.org.oscim.source;

import org.oscim.android.tiling.source.mbtiles.MBTilesBitmapTileDataSource;
import org.oscim.layers.tile.MapTile;
import org.oscim.tiling.ITileDataSink;
import org.oscim.tiling.QueryResult;

/**
 * Reads bitmap tiles from one MBTiles file; while switched off every query fails at once.
 */
public class SingleMBTilesBitmapTileDataSource extends MBTilesBitmapTileDataSource {

    private volatile boolean enabled = true;

    public SingleMBTilesBitmapTileDataSource(String path, Integer alpha, Integer transparentColor) {
        super(path, alpha, transparentColor);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void query(MapTile tile, ITileDataSink sink) {
        if (!enabled) {
            sink.completed(QueryResult.FAILED);
            return;
        }
        super.query(tile, sink);
    }
}
