/*
 * A bitmap tile layer whose map-event handling logs and swallows any Exception thrown by the base
 * layer instead of letting it reach the caller.
 */
package com.garsarel.org.oscim.tianditu;

import com.garsarel.utils.LogUtil;

import org.oscim.core.MapPosition;
import org.oscim.event.Event;
import org.oscim.layers.tile.bitmap.BitmapTileLayer;
import org.oscim.map.Map;
import org.oscim.tiling.TileSource;

/**
 * describe:天地图专用方法类
 **/
public class SafeBitmapTileLayerImpl extends BitmapTileLayer {
    private final static String TAG = "SafeBitmapTileLayerImpl";

    /**
     * 构造方法
     *
     * @param map        参数map
     * @param tileSource source
     */
    public SafeBitmapTileLayerImpl(Map map, TileSource tileSource) {
        super(map, tileSource);
    }

    /**
     * 这里加入 try-catch 把异常吃掉并记录日志
     *
     * @param e             Event
     * @param mapPosition   MapPosition
     */
    @Override
    public void onMapEvent(Event e, MapPosition mapPosition) {
        // Errors are not caught; the log line carries the exception's simple class name and its
        // message, such as "IllegalStateException: ...".
        try {
            super.onMapEvent(e, mapPosition);
        } catch (Exception ex) {
            LogUtil.e(TAG, ex.getClass().getSimpleName() + ": " + ex.getMessage());
        }
    }
}
