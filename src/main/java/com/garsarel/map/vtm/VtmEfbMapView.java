/*
 * An Android FrameLayout that inflates a VTM MapView and adds a compass plugin view on top of it.
 * setupView sets the tile size and then creates the VtmEfbMap and DJMap wrappers, so getMap and
 * getDMap return null until it has been called. onPause, onResume and onDestroy pass the lifecycle
 * on to the compass, the MapView and the VtmEfbMap. Any of them may be null and is then skipped.
 */
package com.garsarel.map.vtm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dj.map.R;
import com.dj.map.plugin.compass.CompassViewPlugin;
import com.dj.map.plugin.compass.CompassPluginProvider;
import com.garsarel.map.EfbMap;
import com.garsarel.org.oscim.map.DJMap;
import com.garsarel.org.oscim.map.IDJMap;

import org.oscim.android.MapView;
import org.oscim.core.Tile;
import org.oscim.utils.Parameters;

public class VtmEfbMapView extends FrameLayout {

    private MapView mMapView;

    private VtmEfbMap mVtmEfbMap = null;

    private DJMap dMap = null;

    private CompassViewPlugin compassPlugin;

    public VtmEfbMapView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public VtmEfbMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public VtmEfbMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * The layout is inflated into this view. The compass view is added after it, so in the
     * FrameLayout it is drawn above the map. The plugin is started at once, before any map exists.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        final View view = LayoutInflater.from(context).inflate(R.layout.vtm_efb_map_view, this);

        mMapView = (MapView) view.findViewById(R.id.innerMapView);

        compassPlugin = CompassPluginProvider.create();
        View pluginView = compassPlugin.createView(this, attrs, 1.0f);
        this.addView(pluginView);
        compassPlugin.bindView(pluginView);
        compassPlugin.start();
    }

    public CompassViewPlugin getCompassViewPlugin() {
        return compassPlugin;
    }

    /**
     * References are set to null after they are destroyed, so later lifecycle calls skip them. An
     * exception stops the remaining steps and is only printed.
     */
    public void onDestroy() {
        try {
            if (compassPlugin != null) {
                compassPlugin.onDestroy();
            }
            if (mMapView != null) {
                mMapView.onDestroy();
                mMapView = null;
            }

            if (mVtmEfbMap != null) {
                mVtmEfbMap.destroy();
                mVtmEfbMap = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public IDJMap getDMap() {
        return dMap;
    }

    public EfbMap getMap() {
        return this.mVtmEfbMap;
    }

    public MapView getMapView() {
        return mMapView;
    }

    public void onPause() {
        try {
            if (compassPlugin != null) {
                compassPlugin.onPause();
            }
            if (mMapView != null) {
                mMapView.onPause();
            }
            if (mVtmEfbMap != null) {
                mVtmEfbMap.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The compass is resumed last, after the map view and map, which is the reverse of the order
     * onPause uses.
     */
    public void onResume() {
        try {

            if (mMapView != null) {
                mMapView.onResume();
            }
            if (mVtmEfbMap != null) {
                mVtmEfbMap.onResume();
            }
            if (compassPlugin != null) {
                compassPlugin.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses a default tile size of 512.
     */
    public void setupView(String mapFilePath, String themePath) {
        this.setupView(mapFilePath, themePath, 512);
    }


    public void setupView(String mapFilePath, String themePath, int tileSize) {

        // Tile.SIZE and CUSTOM_TILE_SIZE are static, so they affect every VTM map in the process.
        // They are set before VtmEfbMap is created so that the new map is built with this size.
        Parameters.CUSTOM_TILE_SIZE = true;
        Tile.SIZE = tileSize;

        mVtmEfbMap = new VtmEfbMap(this);
        mVtmEfbMap.init(mapFilePath, themePath);

        dMap = new DJMap(this);
    }


}
