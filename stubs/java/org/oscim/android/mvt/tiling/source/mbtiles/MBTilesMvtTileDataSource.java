// Stand-in for VTM's MBTilesMvtTileDataSource (vtm-android-mvt, not served at 0.23.0): reads one
// tile's blob from the MBTiles database and decodes it with MvtDecoder. See MBTilesMvtTileSource.
package org.oscim.android.mvt.tiling.source.mbtiles;

import android.database.Cursor;

import org.oscim.android.tiling.source.mbtiles.MBTilesTileDataSource;
import org.oscim.layers.tile.MapTile;
import org.oscim.tiling.ITileDataSink;
import org.oscim.tiling.QueryResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class MBTilesMvtTileDataSource extends MBTilesTileDataSource {

    private final String language;

    public MBTilesMvtTileDataSource(String path, String language) {
        super(path);
        this.language = language;
    }

    @Override
    public List<String> getSupportedFormats() {
        return Collections.singletonList("pbf");
    }

    @Override
    public void query(MapTile tile, ITileDataSink sink) {
        QueryResult result = QueryResult.FAILED;
        try {
            byte[] data = readTile(tile.tileX, tile.tileY, tile.zoomLevel);
            if (data == null) {
                result = QueryResult.TILE_NOT_FOUND;
            } else {
                new MvtDecoder(language).decode(unzip(data), sink);
                result = QueryResult.SUCCESS;
            }
        } catch (Exception e) {
            result = QueryResult.FAILED;
        } finally {
            sink.completed(result);
        }
    }

    /**
     * MBTiles rows count from the south (TMS), tiles from the north.
     */
    private byte[] readTile(int x, int y, int zoom) {
        int row = (1 << zoom) - 1 - y;
        try (Cursor cursor = mDatabase.rawQuery(
                "SELECT tile_data FROM tiles WHERE zoom_level=? AND tile_column=? AND tile_row=?",
                new String[]{String.valueOf(zoom), String.valueOf(x), String.valueOf(row)})) {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        }
    }

    static byte[] unzip(byte[] data) throws IOException {
        if (data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b) {
            return data;
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Override
    public void dispose() {
        mDatabase.close();
    }

    @Override
    public void cancel() {
    }
}
