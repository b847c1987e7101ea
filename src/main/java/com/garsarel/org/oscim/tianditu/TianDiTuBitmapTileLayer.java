/*
 * Adds one SafeBitmapTileLayerImpl per tile source to a map, forwards map events to them, and
 * removes them all again. The constructor first cancels requests of types not marked active, so it
 * has to run after the new tile sources have registered their types; removeAllLayer clears the
 * active set so that the next round starts empty.
 */
package com.garsarel.org.oscim.tianditu;

import com.garsarel.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.oscim.core.MapPosition;
import org.oscim.event.Event;
import org.oscim.map.Map;
import org.oscim.tiling.TileSource;

public class TianDiTuBitmapTileLayer {
    private final static String TAG = "TianDiTuBitmapTileLayer";
    private final CopyOnWriteArrayList<SafeBitmapTileLayerImpl> bitmapTileLayers = new CopyOnWriteArrayList<>();

    private Map mMap;

    public TianDiTuBitmapTileLayer(Map mMap, List<TileSource> tileSources) {
        // 取消未激活图层类型的请求
        HttpClientRegistry.cancelInactiveRequests();
        this.mMap = mMap;
        if (tileSources == null || tileSources.isEmpty()) {
            return ;
        }
        for (int i = 0; i < tileSources.size(); i++) {
            TileSource tileSource = tileSources.get(i);
            SafeBitmapTileLayerImpl bitmapTileLayer = new SafeBitmapTileLayerImpl(mMap, tileSource);
            // Source i goes to layer index i+2, so three sources land at 2, 3 and 4, in list order
            // and above the layers at 0 and 1.
            mMap.layers().add(i + 2, bitmapTileLayer);
            bitmapTileLayers.add(bitmapTileLayer);
        }
    }

    /**
     * 返回layer
     *
     */
    public List<SafeBitmapTileLayerImpl> getLayers() {
        // Returns the live list, not a copy, so a caller's changes affect later event forwarding
        // and removal.
        return bitmapTileLayers;
    }

    /**
     * 处理自定义事件回调
     *
     */
    public void onMapEvent(Event e, MapPosition mapPosition) {
        if (bitmapTileLayers.isEmpty()) {
            return;
        }
        for (SafeBitmapTileLayerImpl bitmapTileLayer : bitmapTileLayers) {
            bitmapTileLayer.onMapEvent(e, mapPosition);
        }
    }

    /**
     * 移除所有图层
     */
    public void removeAllLayer() {
        HttpClientRegistry.resetActiveTypes();
        if (bitmapTileLayers.isEmpty()) {
            return;
        }
        for (SafeBitmapTileLayerImpl bitmapTileLayer : bitmapTileLayers) {
            try {
                // Only layers still on the map are removed and detached; the catch inside the loop
                // lets one failure pass without stopping the rest, and the list is cleared
                // afterwards.
                if (mMap.layers().contains(bitmapTileLayer)) {
                    mMap.layers().remove(bitmapTileLayer);
                    bitmapTileLayer.onDetach();
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "removeAllLayer error: " + e.getMessage());
            }
        }
        bitmapTileLayers.clear();
    }
}
