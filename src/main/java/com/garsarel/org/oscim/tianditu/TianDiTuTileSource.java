/*
 * A URL tile source for Tianditu raster tiles. The builder carries the layer type, the key and an
 * Android context; the constructor hands the type and context to HttpClientRegistry to get an
 * engine factory over that type's shared client. Each tile URL comes from the per-type template
 * filled with the tile's column, row and zoom, and TileDecoder turns each response into a bitmap.
 * Closing the source cancels every request on the shared client of its type.
 */
package com.garsarel.org.oscim.tianditu;

import android.content.Context;

import com.garsarel.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;

import org.oscim.backend.CanvasAdapter;
import org.oscim.backend.canvas.Bitmap;
import org.oscim.core.Tile;
import org.oscim.tiling.ITileDataSink;
import org.oscim.tiling.ITileDataSource;
import org.oscim.tiling.source.ITileDecoder;
import org.oscim.tiling.source.UrlTileDataSource;
import org.oscim.tiling.source.UrlTileSource;

/**
 * describe:天地图瓦片资源数据
 **/
public class TianDiTuTileSource extends UrlTileSource {
    private static String TAG = "TianDiTuTileSource";

    private final TianDiTuLayerType tianDiTuLayerType;

    private final String appKey;

    public static TianDiTuTileSource.Builder<?> builder() {
        return new TianDiTuTileSource.Builder<>();
    }

    private final TileDecoder mTileDecoder;

    protected TianDiTuTileSource(TianDiTuTileSource.Builder<?> builder) {
        super(builder);
        tianDiTuLayerType = TianDiTuTileSource.Builder.getLayerType(builder);
        appKey = TianDiTuTileSource.Builder.getAppKey(builder);
        mTileDecoder = new TileDecoder(tianDiTuLayerType);
        // layerContext must be set before build whenever no client exists yet for the type,
        // because the registry then calls getExternalCacheDir on this context.
        setHttpEngine(HttpClientRegistry.getEngineFactory(TianDiTuTileSource.Builder.getContext(builder),
                TianDiTuTileSource.Builder.getLayerType(builder)));
    }

    static String getTag() {
        return TAG;
    }

    @Override
    public void close() {
        // Because the client is shared per type, this also cancels the requests of any other
        // source with the same layer type.
        HttpClientRegistry.closeLayerRequests(tianDiTuLayerType);
    }

    @Override
    public ITileDataSource getDataSource() {
        // Creates a new data source on each call, sharing this source's decoder; getHttpEngine
        // asks the factory set in the constructor for an engine over the shared client.
        return new UrlTileDataSource(this, mTileDecoder, getHttpEngine());
    }

    @Override
    public String getTileUrl(Tile tile) {
        // Example: tile x=3, y=5 at zoom 4 gives TILECOL=3&TILEROW=5&TILEMATRIX=4.
        return String.format(TianDiTuSourceUrl.getUrlByLayerType(tianDiTuLayerType, appKey),
                tile.tileX, tile.tileY, tile.zoomLevel
        );
    }

    public static class Builder<T extends TianDiTuTileSource.Builder<T>> extends UrlTileSource.Builder<T> {
        private static final String url = "https://t0.tianditu.gov.cn/img_w/wmts?" +
                "SERVICE=WMTS" +
                "&REQUEST=GetTile" +
                "&VERSION=1.0.0" +
                "&LAYER=img" +
                "&STYLE=default" +
                "&TILEMATRIXSET=w" +
                "&FORMAT=tiles" +
                "&TILEMATRIX={z}" +
                "&TILEROW={x}" +
                "&TILECOL={y}" +
                "&tk=您的密钥";

        private static final String tileSuffixPath = "/{Z}/{X}/{Y}.png";
        /**
         * Image tiles are used unless layerType is called.
         */
        private TianDiTuLayerType layerType = TianDiTuLayerType.TIANDITU_IMAGE_MERCATOR;

        private String appKey;

        private Context mContext;

        public Builder() {
            // Zoom is limited to levels 1 through 18.
            super(url, tileSuffixPath, 1, 18);
        }

        static String getAppKey(TianDiTuTileSource.Builder builder) {
            return builder.appKey;
        }

        static TianDiTuLayerType getLayerType(TianDiTuTileSource.Builder builder) {
            return builder.layerType;
        }

        static Context getContext(TianDiTuTileSource.Builder builder) {
            return builder.mContext;
        }

        public T appKey(String paramAppKey) {
            appKey = paramAppKey;
            return self();
        }

        public T layerContext(Context context) {
            mContext = context;
            return self();
        }

        public T layerType(TianDiTuLayerType paramLayerType) {
            layerType = paramLayerType;
            return self();
        }

        @Override
        public TianDiTuTileSource build() {
            return new TianDiTuTileSource(this);
        }
    }

    static class TileDecoder implements ITileDecoder {
        private final TianDiTuLayerType layerType;

        public TileDecoder(TianDiTuLayerType paramLayerType) {
            layerType = paramLayerType;
        }

        @Override
        public boolean decode(Tile tile, ITileDataSink sink, InputStream is) throws IOException {
            // Any Exception, IOException included, is logged and turned into false; the sink gets
            // the bitmap only when it decodes to a valid image.
            try {
                Bitmap bitmap = CanvasAdapter.decodeBitmap(is);
                if (bitmap == null || !bitmap.isValid()) {
                    LogUtil.e(getTag(), "TianDiTuTileSource {} invalid bitmap:" + bitmap);
                    return false;
                }

                sink.setTileImage(bitmap);
            } catch (Exception e) {
                LogUtil.e(getTag(), "TianDiTuTileSource decode error:" + e.getMessage());
                return false;
            }
            return true;
        }
    }
}
