/*
 * Joins several single-database bitmap tile sources behind one ITileDataSource. query tries the
 * databases in the order they were added, each writing into a shared TileDataSink wrapper, and
 * reports the wrapper's final result to the caller exactly once. cancel and dispose are passed to
 * every database. The enabled flag is volatile, so a change made from another thread is seen by
 * query.
 */
package com.garsarel.org.oscim.source;

import java.util.ArrayList;
import java.util.List;

import org.oscim.core.Tile;
import org.oscim.layers.tile.MapTile;
import org.oscim.tiling.ITileDataSink;
import org.oscim.tiling.ITileDataSource;
import org.oscim.tiling.QueryResult;
import org.oscim.tiling.TileDataSink;

public class MultiMBTilesBitmapTileDataSource implements ITileDataSource {
    private volatile boolean enabled = true;
    private final List<SingleMBTilesBitmapTileDataSource> mapDatabases = new ArrayList();

    /**
     * Duplicates are found with contains and rejected with an exception, and the order in which
     * databases are added sets their priority in query.
     */
    public boolean add(SingleMBTilesBitmapTileDataSource singleMBTilesBitmapTileDataSource) {
        if (!this.mapDatabases.contains(singleMBTilesBitmapTileDataSource)) {
            return this.mapDatabases.add(singleMBTilesBitmapTileDataSource);
        }
        throw new IllegalArgumentException("Duplicate map database");
    }

    @Override
    public void cancel() {
        for (SingleMBTilesBitmapTileDataSource source : this.mapDatabases) {
            source.cancel();
        }
    }

    @Override
    public void dispose() {
        for (SingleMBTilesBitmapTileDataSource source : this.mapDatabases) {
            source.dispose();
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void query(MapTile mapTile, ITileDataSink iTileDataSink) {
        // The wrapper records the result so that the loop can check it after each database.
        TileDataSink tileDataSink = new TileDataSink(iTileDataSink);
        if (this.enabled) {
            // Stop at the first database that delivers the tile
            for (SingleMBTilesBitmapTileDataSource source : this.mapDatabases) {
                source.query(mapTile, tileDataSink);
                if (tileDataSink.getResult() == QueryResult.SUCCESS) {
                    break;
                }
            }
        }
        // When the source is disabled, or no database delivered the tile, this reports whatever
        // result the wrapper holds.
        iTileDataSink.completed(tileDataSink.getResult());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A database supports the tile only if its bounds overlap the tile and the tile's zoom lies
     * within its inclusive range: with min 5 and max 12, zoom 12 passes and zoom 13 fails.
     */
    public boolean supportsTile(SingleMBTilesBitmapTileDataSource singleMBTilesBitmapTileDataSource, Tile tile) {
        return tile.getBoundingBox().intersects(singleMBTilesBitmapTileDataSource.getBounds()) && tile.zoomLevel >= singleMBTilesBitmapTileDataSource.getMinZoom() && tile.zoomLevel <= singleMBTilesBitmapTileDataSource.getMaxZoom();
    }

    /**
     * This returns false when no databases have been added.
     */
    public boolean supportsTile(Tile tile) {
        for (SingleMBTilesBitmapTileDataSource source : this.mapDatabases) {
            if (supportsTile(source, tile)) {
                return true;
            }
        }
        return false;
    }
}
