package com.garsarel.org.oscim.source;

import org.oscim.android.tiling.source.mbtiles.MBTilesTileSource;
import org.oscim.core.BoundingBox;

/**
 * One MBTiles file of bitmap tiles (png, jpg, webp). It keeps one data source for its life, so a
 * data source switched off through MultiMBTilesBitmapTileSource.setEnabled stays off.
 */
public class SingleMBTilesBitmapTileSource extends MBTilesTileSource {

    /**
     * @param alpha            tile opacity 0..255, null for opaque
     * @param transparentColor a color drawn transparent, null for none
     */
    public SingleMBTilesBitmapTileSource(String path, Integer alpha, Integer transparentColor) {
        super(new SingleMBTilesBitmapTileDataSource(path, alpha, transparentColor));
    }

    /**
     * The area the file covers, from its metadata.
     */
    public BoundingBox getBounds() {
        return getDataSource().getBounds();
    }
}
