/*
 * Adapts a VTM map view to the EfbMap interface. It keeps the base-map layers (an offline MVT
 * vector base with its label layer, offline terrain and satellite MBTiles bitmap layers, and
 * online TianDiTu tile layers), the overlay layers callers add, and the current map mode, and
 * passes geometry questions to TopoUtils or JTS. init must run first: it sets the storage
 * directories and key and creates the scale bar, LocationHandler, distance-ring, gesture and grid
 * layers. Base layers are built lazily and cached in fields, so setMapType and loadMapType later
 * only add, remove, enable or disable them. Touch input arrives through onGesture, which hit-tests
 * marker layers before handing a translated event to the registered listeners.
 */
package com.garsarel.map.vtm;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.os.Environment;

import com.dj.map.plugin.compass.CompassViewPlugin;
import com.garsarel.map.EfbEllipse;
import com.garsarel.map.EfbGesture;
import com.garsarel.map.EfbGestureListener;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMotionEvent;
import com.garsarel.map.EfbRegion;
import com.garsarel.map.EfbVector;
import com.garsarel.org.oscim.drag.DragGestureHandler;
import com.garsarel.org.oscim.drag.DragListener;
import com.garsarel.org.oscim.drag.Marker;
import com.garsarel.org.oscim.layers.CustomTileGridLayer;
import com.garsarel.org.oscim.layers.KmTileGridLayer;
import com.garsarel.org.oscim.locationcomponent.CustomLocationTextureLayer;
import com.garsarel.org.oscim.locationcomponent.LocationHandleListener;
import com.garsarel.org.oscim.locationcomponent.LocationHandler;
import com.garsarel.org.oscim.map.IDJMap;
import com.garsarel.org.oscim.map.model.DistanceRingOptions;
import com.garsarel.org.oscim.source.MultiMBTilesBitmapTileSource;
import com.garsarel.org.oscim.source.SingleMBTilesBitmapTileSource;
import com.garsarel.org.oscim.tianditu.SafeBitmapTileLayerImpl;
import com.garsarel.org.oscim.tianditu.TianDiTuBitmapTileLayer;
import com.garsarel.org.oscim.tianditu.TianDiTuLayerType;
import com.garsarel.org.oscim.tianditu.TianDiTuTileSource;
import com.garsarel.utils.LogUtil;
import com.garsarel.utils.PermissionUtils;
import com.garsarel.utils.TopoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.GeometryFactory;
import org.oscim.android.MapView;
import org.oscim.android.mvt.tiling.source.mbtiles.MBTilesMvtTileSource;
import org.oscim.backend.AssetAdapter;
import org.oscim.backend.CanvasAdapter;
import org.oscim.core.GeoPoint;
import org.oscim.core.MapPosition;
import org.oscim.core.Point;
import org.oscim.event.Gesture;
import org.oscim.event.MotionEvent;
import org.oscim.layers.Layer;
import org.oscim.layers.tile.bitmap.BitmapTileLayer;
import org.oscim.layers.tile.vector.VectorTileLayer;
import org.oscim.layers.tile.vector.labeling.LabelLayer;
import org.oscim.map.Map;
import org.oscim.renderer.GLViewport;
import org.oscim.scalebar.MapScaleBarLayer;
import org.oscim.theme.StreamRenderTheme;
import org.oscim.tiling.TileSource;
import org.oscim.tiling.source.mapfile.MapFileTileSource;
import org.oscim.tiling.source.mapfile.MultiMapFileTileSource;

import org.locationtech.jts.util.GeometricShapeFactory;

/**
 * Wraps a single VtmEfbMapView and reads its MapView once in the constructor, so every getMap call
 * below works on the same Map instance and its layer list.
 */
public class VtmEfbMap extends EfbMap {

    private final VtmEfbMapView vtmEfbMapView;
    private final MapView mMapView;
    /**
     * Stays null until setMapMode runs; getMapMode reports Default_Mode while it is null.
     */
    private MapMode mMapMode;
    private VtmMapScaleBar mMapScaleBar;
    private LocationHandler mLocationHandler;
    /**
     * Created disabled by init; the setDistanceRing methods return early while it is still null.
     */
    private VtmEfbDistanceRingLayer distanceLayer;          //距离环
    private VtmEfbGestureLayer gestureLayer;

    /**
     * Cached offline bitmap layers, built once by initTerrainTileLayer or initSatelliteLayer and
     * afterwards only added to or removed from the layer list; null means loading has not run or
     * found no usable file.
     */
    private BitmapTileLayer mTerrainTileLayer = null;
    private BitmapTileLayer mSatelliteTileLayer = null;

    /**
     * Default directory tree under external storage. The derived paths are computed once at
     * construction, so init recomputes each of them after replacing BASE_DIR; for example
     * init("/data/x", key) makes MVT_MAP_DIR "/data/x/map/mvt".
     */
    private String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb";
    private String MAP_DIR = BASE_DIR + "/map";
    private String VECTOR_MAP_DIR = MAP_DIR + "/vector";
    private String TERRAIN_MAP_DIR = MAP_DIR + "/terrain";
    private String SATELLITE_MAP_DIR = MAP_DIR + "/satellite";
    private String MVT_MAP_DIR = MAP_DIR + "/mvt";

    /**
     * Each flag mirrors whether its grid layer is in the layer list, and the enable methods
     * compare against it so a grid layer is not added twice.
     */
    private boolean kmGridEnabled = false;
    private KmTileGridLayer gridLayer = null;
    private boolean customGridEnabled = false;
    private CustomTileGridLayer customTileGridLayer;

    /**
     * EfbLayer wrappers added through addLayer, kept in insertion order; onGesture scans this list
     * for marker layers.
     */
    protected List<EfbLayer> layers = new ArrayList<>();
    /**
     * Types that are backed by local files; needMapFile returns false for any type outside this
     * array.
     */
    private final EfbMap.MapType[] OFFLINE_TYPE = {MapType.Vector, MapType.Satellite, MapType.Terrain};

    /**
     * Key passed to every TianDiTuTileSource built by buildTianDiTu.
     */
    private String appKey;
    /**
     * Replaced on each buildTianDiTu call; clearTianDiTuLayer empties the previous one first.
     */
    private TianDiTuBitmapTileLayer tianDiTuBitmapTileLayer;
    /**
     * Set from setBaseMap by initMvtLayer or initVectorLayer; buildTianDiTu only installs its own
     * base map while this is null.
     */
    private VectorTileLayer mVectorTileLayer;
    private LabelLayer mLabelLayer = null;
    /**
     * Written before any layer work, so getMapType reports the requested type even if loading then
     * fails.
     */
    private EfbMap.MapType curMapType = MapType.Vector;
    /**
     * Remembered so resetMapMode leaves tilt alone when the caller has turned it on.
     */
    private boolean mTiltEnabled = false;
    /**
     * While true, a move gesture in Roaming mode does not drop the map back to Default_Mode.
     */
    private boolean lockedRoaming = false;


    public VtmEfbMap(VtmEfbMapView vtmEfbMapView) {
        this.vtmEfbMapView = vtmEfbMapView;
        this.mMapView = vtmEfbMapView.getMapView();
    }

    /**
     * Inserts the layer at position 2 of the layer list rather than appending, so it sits under
     * layers appended later; the POSITION_EVENT call makes it fetch tiles for the current view
     * without waiting for the next map move. Null layers and layers already present are skipped,
     * so repeated switches do not stack duplicates; a failing insert is only logged.
     */
    private void addOfflineLayer(BitmapTileLayer mTileLayer) {
        if (mTileLayer != null && !getMap().layers().contains(mTileLayer)) {
            try {
                getMap().layers().add(2, mTileLayer);
                mTileLayer.onMapEvent(Map.POSITION_EVENT, getMapPosition());
            } catch (Exception e) {
                LogUtil.e("VtmEfbMap", "addOfflineLayer error: " + e.getMessage());
            }
        }
    }

    /**
     * Hides the offline vector and label layers, removes both offline bitmap layers and any
     * earlier online layers, then builds a base source and a label source for the requested type
     * and hands both, base first, to a new TianDiTuBitmapTileLayer. Only the four T_ cases set the
     * layer types; any other type leaves both null. curMapType is overwritten with the type
     * actually built.
     */
    private void buildTianDiTu(MapType type) {
        this.curMapType = type;

        setVectorLayersEnabled(false);
        removeOfflineLayer(mTerrainTileLayer);
        removeOfflineLayer(mSatelliteTileLayer);
        clearTianDiTuLayer();

        Context context = mMapView.getContext();

        // 获取使用的地图图层类型
        TianDiTuLayerType tianDiTuLayerType = null;
        TianDiTuLayerType labelTianDiTuLayerType = null;
        switch (type) {
            case T_Vector:
                tianDiTuLayerType = TianDiTuLayerType.TIANDITU_VECTOR_MERCATOR;
                labelTianDiTuLayerType = TianDiTuLayerType.TIANDITU_VECTOR_MERCATOR_LABEL;
                break;
            case T_Terrain:
                tianDiTuLayerType = TianDiTuLayerType.TIANDITU_TERRAIN_MERCATOR;
                labelTianDiTuLayerType = TianDiTuLayerType.TIANDITU_TERRAIN_MERCATOR_LABEL;
                break;
            case T_Satellite:
                tianDiTuLayerType = TianDiTuLayerType.TIANDITU_IMAGE_MERCATOR;
                labelTianDiTuLayerType = TianDiTuLayerType.TIANDITU_IMAGE_MERCATOR_LABEL;
                break;
            case T_3D:
                tianDiTuLayerType = TianDiTuLayerType.TIANDITU_3D_TERRAIN;
                labelTianDiTuLayerType = TianDiTuLayerType.TIANDITU_3D_TERRAIN_LABEL;
                break;
        }

        TianDiTuTileSource mTianDiTuTileSource = TianDiTuTileSource.builder()
                .layerContext(context)      // 图层上下文对象
                .layerType(tianDiTuLayerType)   // 地图类型
                .appKey(appKey)     // 开发者申请的密钥
                .build();

        TianDiTuTileSource mLabelTianDiTuTileSource = TianDiTuTileSource.builder()
                .layerContext(context)
                .layerType(labelTianDiTuLayerType)
                .appKey(appKey)
                .build();

        // 需要注意的是，文字标签图层需要在地形/影像图层之后添加
        ArrayList<TileSource> baseLayerList = new ArrayList<>();
        baseLayerList.add(mTianDiTuTileSource);
        baseLayerList.add(mLabelTianDiTuTileSource);
        // 地图底层图层管理类
        tianDiTuBitmapTileLayer = new TianDiTuBitmapTileLayer(getMap(), baseLayerList);
        // 设置并更新地图位置
        tianDiTuBitmapTileLayer.onMapEvent(Map.POSITION_EVENT, getMapPosition());
        LogUtil.e("设置主题 mVectorTileLayer == null " + mVectorTileLayer);
        // The online base source becomes the map's base only when no vector base exists, so an
        // existing (now hidden) MVT base layer is not replaced and can be re-enabled by
        // setOfflineMapType.
        if (mVectorTileLayer == null) {
            getMap().setBaseMap(mTianDiTuTileSource);
            setTheme(EfbMap.MapThemes.OPENMAPTILES);
        }
    }

    /**
     * Does nothing before the first buildTianDiTu call.
     */
    private void clearTianDiTuLayer() {
        if (tianDiTuBitmapTileLayer != null) {
            tianDiTuBitmapTileLayer.removeAllLayer();
        }
    }


    /**
     * Only one fixed file name inside the MVT folder is looked for; an empty result makes
     * needDownload report Vector as missing and makes initMvtLayer return null.
     */
    private List<File> getMVTFileList() {
        List<File> mvtFileList = new ArrayList<>();
        File file = new File(MVT_MAP_DIR + "/asia_china.mbtiles");
        if (file.exists()) {
            mvtFileList.add(new File(MVT_MAP_DIR + "/asia_china.mbtiles"));
        }
        return mvtFileList;
    }

    /**
     * Walks the satellite folder tree recursively and collects every file ending in .mbtiles.
     */
    private List<File> getSatelliteFileList() {
        List<File> files = new ArrayList<>();
        recursiveFiles(SATELLITE_MAP_DIR, ".mbtiles", files);
        return files;
    }

    private List<File> getTerrainFileList() {
        List<File> files = new ArrayList<>();
        recursiveFiles(TERRAIN_MAP_DIR, ".mbtiles", files);
        return files;
    }

    /**
     * Returns the cached vector layer if present; otherwise opens the fixed MVT file with language
     * "zh" as the base map, replaces any earlier label layer with one bound to the new base, and
     * applies the theme. Returns null when the file is missing. Any exception resets both fields
     * to null, so callers see a failure and a later call tries again.
     */
    private VectorTileLayer initMvtLayer() {
        try {
            if (mVectorTileLayer != null) {
                return mVectorTileLayer;
            }
            Map map = getMap();
            List<File> mvtFiles = getMVTFileList();
            if (!mvtFiles.isEmpty()) {
                mVectorTileLayer = map.setBaseMap(new MBTilesMvtTileSource(MVT_MAP_DIR + "/asia_china.mbtiles", "zh"));
                // On the first call mLabelLayer is null, so the contains check fails and nothing
                // is removed.
                if (map.layers().contains(mLabelLayer)) {
                    map.layers().remove(mLabelLayer);
                    mLabelLayer = null;
                }
                mLabelLayer = new LabelLayer(map, mVectorTileLayer);
                // When the new base layer is in the list the label layer goes to position 2,
                // otherwise it is appended at the end.
                if (getMap().layers().indexOf(mVectorTileLayer) == -1) {
                    map.layers().add(mLabelLayer);
                } else {
                    map.layers().add(2, mLabelLayer);
                }
                setTheme(EfbMap.MapThemes.OPENMAPTILES);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mVectorTileLayer = null;
            mLabelLayer = null;
        }
        return mVectorTileLayer;
    }

    /**
     * Builds one multi-source from every valid satellite .mbtiles file, each limited to zoom 1–20.
     * A file that fails to open is skipped, and a layer is created only when at least one source
     * was added; otherwise null is returned and the next call scans the folder again. The layer is
     * not put on the map here; setOfflineMapType does that.
     */
    private BitmapTileLayer initSatelliteLayer() {
        try {
            if (mSatelliteTileLayer != null) {
                return mSatelliteTileLayer;
            }
            List<File> satelliteFileList = getSatelliteFileList();
            if (!satelliteFileList.isEmpty()) {
                boolean hasLayer = false;

                MultiMBTilesBitmapTileSource mapBaseLayers = new MultiMBTilesBitmapTileSource();
                for (File mapFile : satelliteFileList) {
                    try {
                        // recursiveFiles only matches the name suffix, so the file check drops
                        // directories whose names happen to end in .mbtiles.
                        if (!mapFile.isFile() || !mapFile.getPath().toLowerCase().endsWith(".mbtiles")) {
                            continue;
                        }
                        mapBaseLayers.add(new SingleMBTilesBitmapTileSource(mapFile.getAbsolutePath(), null, null), 1, 20);
                        hasLayer = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (hasLayer) {
                    mSatelliteTileLayer = new SafeBitmapTileLayerImpl(getMap(), mapBaseLayers);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSatelliteTileLayer;
    }

    /**
     * Same procedure as initSatelliteLayer, applied to the terrain folder and cached in
     * mTerrainTileLayer.
     */
    private BitmapTileLayer initTerrainTileLayer() {
        try {
            if (mTerrainTileLayer != null) {
                return mTerrainTileLayer;
            }
            List<File> terrainFileList = getTerrainFileList();
            if (!terrainFileList.isEmpty()) {
                boolean hasLayer = false;

                MultiMBTilesBitmapTileSource mapBaseLayers = new MultiMBTilesBitmapTileSource();
                for (File mapFile : terrainFileList) {
                    try {
                        if (!mapFile.isFile() || !mapFile.getPath().toLowerCase().endsWith(".mbtiles")) {
                            continue;
                        }
                        mapBaseLayers.add(new SingleMBTilesBitmapTileSource(mapFile.getAbsolutePath(), null, null), 1, 20);
                        hasLayer = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (hasLayer) {
                    mTerrainTileLayer = new SafeBitmapTileLayerImpl(getMap(), mapBaseLayers);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mTerrainTileLayer;
    }

    /**
     * Collects every .map file under the vector folder into a MultiMapFileTileSource, each with
     * zoom 1–20, and makes it the base map. mVectorTileLayer is overwritten even when no file was
     * added, and failing files are skipped after printing.
     */
    private void initVectorLayer() {
        MultiMapFileTileSource mapBaseLayers = new MultiMapFileTileSource();
        List<File> mapFileList = new ArrayList<>();
        recursiveFiles(VECTOR_MAP_DIR, ".map", mapFileList);
        for (File mapFile : mapFileList) {
            try {
                if (!mapFile.isFile() || !mapFile.getPath().toLowerCase().endsWith(".map")) {
                    continue;
                }

                MapFileTileSource mapFileTileSource = new MapFileTileSource(1, 20);
                mapFileTileSource.setMapFile((mapFile.getAbsolutePath()));
                mapBaseLayers.add(mapFileTileSource);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mVectorTileLayer = getMap().setBaseMap(mapBaseLayers);
    }

    /**
     * True only for an offline type whose cached layer is still null; online types and T_3D give
     * false. Terrain and Satellite layers are built only by loadMapType, so before a successful
     * load those types always report true here.
     */
    private boolean needMapFile(EfbMap.MapType mapType) {
        for (EfbMap.MapType type : OFFLINE_TYPE) {
            if (type == mapType) {
                switch (mapType) {
                    case Vector:
                        return mVectorTileLayer == null;
                    case Terrain:
                        return mTerrainTileLayer == null;
                    case Satellite:
                        return mSatelliteTileLayer == null;
                    default:
                        return false;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search that appends matches to files. The suffix is compared against the
     * lowercased path, so it must be given in lowercase; a folder that is missing, not a directory
     * or empty makes listFiles return null or nothing, and the call returns without adding files.
     */
    private static void recursiveFiles(String folderPath, String suffixName, List<File> files) {
        File folder = new File(folderPath);
        File[] list = folder.listFiles();
        if (list == null || list.length == 0) {
            return;
        }

        for (File file : list) {
            if (file.isDirectory()) {
                recursiveFiles(file.getAbsolutePath(), suffixName, files);
            } else {
                if (file.getPath().toLowerCase().endsWith(suffixName)) {
                    files.add(file);
                }
            }
        }
    }

    /**
     * No-op for null or absent layers. The cached field is kept, so adding the layer back later
     * does not reopen any files.
     */
    private void removeOfflineLayer(BitmapTileLayer mTileLayer) {
        if (mTileLayer != null && getMap().layers().contains(mTileLayer)) {
            getMap().layers().remove(mTileLayer);
        }
    }

    /**
     * Order matters: online layers are cleared and both bitmap layers removed first, then the MVT
     * base is ensured and re-enabled, and only then the requested bitmap layer is inserted above
     * the base. Vector adds no bitmap layer, and a bitmap layer that was never loaded is null and
     * silently skipped. Exceptions are only printed.
     */
    private void setOfflineMapType(EfbMap.MapType mapType) {
        try {
            this.curMapType = mapType;
            clearTianDiTuLayer();
            removeOfflineLayer(mTerrainTileLayer);
            removeOfflineLayer(mSatelliteTileLayer);
            initMvtLayer();
            setVectorLayersEnabled(true);
            switch (mapType) {
                case Terrain:
                    addOfflineLayer(mTerrainTileLayer);
                    break;
                case Satellite:
                    addOfflineLayer(mSatelliteTileLayer);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-safe toggle: buildTianDiTu turns the vector base and labels off so online tiles show,
     * and setOfflineMapType turns them back on.
     */
    private void setVectorLayersEnabled(boolean enabled) {
        if (mVectorTileLayer != null) {
            mVectorTileLayer.setEnabled(enabled);
        }
        if (mLabelLayer != null) {
            mLabelLayer.setEnabled(enabled);
        }
    }

    @Override
    public void addBitmapTileLayer(BitmapTileLayer mTileLayer) {
        mMapView.map().layers().add(mTileLayer);
    }

    @Override
    public void addLayer(EfbLayer efbLayer) {
        CustomLocationTextureLayer locationTextureLayer = mLocationHandler != null ? mLocationHandler.getLocationTextureLayer() : null;
        for (Object realLayer : efbLayer.getRealLayers()) {
            Layer layer = (Layer) realLayer;
            if (locationTextureLayer == null) {
                getMap().layers().add(layer);
            } else {
                // keep added layers below the location texture layer
                int locationTextureLayerIndex = getMap().layers().indexOf(locationTextureLayer);
                if (locationTextureLayerIndex == -1) {
                    getMap().layers().add(layer);
                } else {
                    getMap().layers().add(locationTextureLayerIndex, layer);
                }
            }
        }
        getMap().updateMap(true);

        layers.add(efbLayer);
    }

    @Override
    public void addLocationHandleListener(LocationHandleListener locationHandleListener) {
        if (mLocationHandler != null) {
            mLocationHandler.addLocationHandleListener(locationHandleListener);
        }
    }

    @Override
    public double angleOfLineSegment(EfbLatLngPoint point, EfbLatLngPoint lineStartPoint, EfbLatLngPoint lineEndPoint) {
        return TopoUtils.angleOfLineSegment(point, lineStartPoint, lineEndPoint);
    }

    @Override
    public double angleOfNorth(EfbLatLngPoint startPoint, EfbLatLngPoint endPoint) {
        return TopoUtils.angleOfNorth(startPoint, endPoint);
    }

    /**
     * Builds a layer from the given files but does not put it on the map; callers add it with
     * addBitmapTileLayer.
     */
    @Override
    public BitmapTileLayer buildBitmapTileLayer(List<File> mapFiles) {
        MultiMBTilesBitmapTileSource mapBaseLayers = new MultiMBTilesBitmapTileSource();
        for (File mapFile : mapFiles) {
            try {
                // A file that fails to open is logged and skipped. No zoom range is passed,
                // unlike the offline layers. An empty list still yields a layer.
                mapBaseLayers.add(new SingleMBTilesBitmapTileSource(mapFile.getAbsolutePath(), null, null));
            } catch (Exception e) {
                LogUtil.e("VtmEfbMap", "buildBitmapTileLayer error: " + mapFile.getAbsolutePath() + " " + e.getMessage());
            }
        }
        return new BitmapTileLayer(getMap(), mapBaseLayers);
    }

    @Override
    public boolean contains(List<EfbLatLngPoint> polygon, EfbLatLngPoint point) {
        return TopoUtils.contains(polygon, point);
    }

    @Override
    public boolean customGridEnabled() {
        return customGridEnabled;
    }

    @Override
    public EfbLatLngPoint destinationPoint(EfbLatLngPoint startPoint, double distance, float angle) {
        return TopoUtils.destinationPoint(startPoint, distance, angle);
    }

    /**
     * Errors from the scale bar are swallowed so the location handler is still destroyed.
     */
    public void destroy() {
        try {
            if (mMapScaleBar != null) {
                mMapScaleBar.destroy();
            }
        } catch (Exception e) {
        }
        if (mLocationHandler != null) {
            mLocationHandler.onDestroy();
        }
    }

    @Override
    public double distance(EfbLatLngPoint startPoint, EfbLatLngPoint endPoint) {
        return TopoUtils.distance(startPoint, endPoint);
    }

    @Override
    public void enableCustomGrid(boolean enabled) {
        if (customGridEnabled != enabled) {
            customGridEnabled = enabled;
            if (enabled) {
                getMap().layers().add(customTileGridLayer);
            } else {
                getMap().layers().remove(customTileGridLayer);
            }
        }
        getMap().updateMap(true);
    }

    @Override
    public void enableKmGrid(boolean enabled) {
        if (kmGridEnabled != enabled) {
            kmGridEnabled = enabled;
            if (enabled) {
                getMap().layers().add(gridLayer);
            } else {
                getMap().layers().remove(gridLayer);
            }
        }
        getMap().updateMap(true);
    }

    @Override
    public void enableMove(boolean enable) {
        getMap().getEventLayer().enableMove(enable);
    }

    @Override
    public void enableRotation(boolean enabled) {
        getMap().getEventLayer().enableRotation(enabled);
    }

    /**
     * The flag is kept so resetMapMode can tell whether tilt should survive a mode reset.
     */
    @Override
    public void enableTilt(boolean enable) {
        mTiltEnabled = enable;
        getMap().getEventLayer().enableTilt(enable);
    }

    @Override
    public void enableZoom(boolean enable) {
        getMap().getEventLayer().enableZoom(enable);
    }

    @Override
    public EfbLatLngPoint fromScreenPoint(PointF screenPoint) {
        GeoPoint geoPoint = getMap().viewport().fromScreenPoint(screenPoint.x, screenPoint.y);
        return new EfbLatLngPoint(geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    @Override
    public float getCompassBearing() {
        return mLocationHandler != null ? mLocationHandler.getCompassBearing() : 0;
    }

    @Override
    public CompassViewPlugin getCompassViewPlugin() {
        return vtmEfbMapView.getCompassViewPlugin();
    }

    @Override
    public Context getContext() {
        return mMapView.getContext();
    }

    /**
     * Looks up the topmost layer index of whichever type was last requested, using the same rules
     * as getMapTypeLayerIndex.
     */
    @Override
    public int getCurrentMapTypeLayerIndex() {
        return getMapTypeLayerIndex(curMapType);
    }

    @Override
    public IDJMap getDJMap() {
        return vtmEfbMapView.getDMap();
    }

    @Override
    public EfbMap getEfbMap() {
        return this;
    }

    @Override
    public List<EfbLayer> getLayers() {
        return layers;
    }

    /**
     * Throws until init has created the location handler; afterwards returns the handler's last
     * known fix, which may itself be null.
     */
    @Override
    public Location getLocation() {
        if (mLocationHandler == null) {
            throw new IllegalStateException("mLocationHandler == null");
        } else {
            return mLocationHandler.getLastKnownLocation();
        }
    }

    @Override
    public float getLocationTextureBearing() {
        return mLocationHandler != null ? mLocationHandler.getLocationTextureBearing() : 0;
    }

    @Override
    public Map getMap() {
        return mMapView.map();
    }

    @Override
    public MapMode getMapMode() {
        return mMapMode == null ? MapMode.Default_Mode : mMapMode;
    }

    @Override
    public MapPosition getMapPosition() {
        return mMapView.map().getMapPosition();
    }

    @Override
    public Float getMapRotation() {
        return getMapPosition().getBearing();
    }

    @Override
    public EfbMap.MapType getMapType() {
        return curMapType;
    }

    /**
     * Returns -1 when the type's layer is absent or not on the map. For Vector the higher of the
     * base and label indices is used, so a base at 0 and labels at 2 give 2. For T_Vector,
     * T_Terrain and T_Satellite the index of the last layer in the online manager's list is used;
     * T_3D and other types stay -1.
     */
    @Override
    public int getMapTypeLayerIndex(EfbMap.MapType type) {
        int idx = -1;
        switch (type) {
            case Vector:
                int tmpIdx1 = mVectorTileLayer == null ? -1 : mMapView.map().layers().indexOf(mVectorTileLayer);
                int tmpIdx2 = mLabelLayer == null ? -1 : mMapView.map().layers().indexOf(mLabelLayer);
                idx = Math.max(tmpIdx1, tmpIdx2);
                break;
            case Terrain:
                idx = mTerrainTileLayer == null ? -1 : mMapView.map().layers().indexOf(mTerrainTileLayer);
                break;
            case Satellite:
                idx = mSatelliteTileLayer == null ? -1 : mMapView.map().layers().indexOf(mSatelliteTileLayer);
                break;
            case T_Vector:
            case T_Terrain:
            case T_Satellite:
                BitmapTileLayer bitmapTileLayer;
                List<SafeBitmapTileLayerImpl> layers = tianDiTuBitmapTileLayer != null ? tianDiTuBitmapTileLayer.getLayers() : null;
                if (layers != null && !layers.isEmpty()) {
                    bitmapTileLayer = layers.get(layers.size() - 1);
                    idx = mMapView.map().layers().indexOf(bitmapTileLayer);
                }
                break;
        }
        return idx;
    }

    @Override
    public MapView getMapView() {
        return mMapView;
    }

    /**
     * For an ellipse, its first two points are taken as opposite corners of an envelope and JTS
     * builds the inscribed ellipse as a closed ring; JTS uses x for longitude and y for latitude,
     * so the points are swapped back. A region returns its own point list, and any other vector
     * gives null.
     */
    @Override
    public List<EfbLatLngPoint> getPolygon(EfbVector efbVector) {

        if (efbVector instanceof EfbEllipse) {
            EfbEllipse effect = (EfbEllipse) efbVector;
            List<EfbLatLngPoint> locations = new ArrayList<>();
            Coordinate min = new Coordinate(effect.points.get(0).lng, effect.points.get(0).lat);
            Coordinate max = new Coordinate(effect.points.get(1).lng, effect.points.get(1).lat);

            // ellipse inscribed in the envelope of the two corner points
            GeometricShapeFactory ellipseShapeBuilder = new GeometricShapeFactory();
            ellipseShapeBuilder.setEnvelope(new Envelope(min, max));
            Coordinate[] coordinates = ellipseShapeBuilder.createEllipse().getCoordinates();

            for (Coordinate coordinate : coordinates) {
                locations.add(new EfbLatLngPoint(coordinate.y, coordinate.x));
            }
            return locations;
        } else if (efbVector instanceof EfbRegion) {
            EfbRegion region = (EfbRegion) efbVector;
            return region.points;
        }
        return null;
    }

    /**
     * VTM's map scale, which is 2 raised to the zoom level, for example 4096 at zoom 12.
     */
    public double getScale() {
        return getMapPosition().getScale();
    }

    @Override
    public int getScaleBarValue() {
        return mMapScaleBar == null ? 0 : mMapScaleBar.getScaleBarValue();
    }

    @Override
    public double getZoomLevel() {
        return getMapPosition().getZoomLevel();
    }

    public double getZoomScale() {
        return getMapPosition().getZoomScale();
    }

    /**
     * Paths must be rebuilt here before any layer loading, since every loader reads them. The
     * location handler is created before addLayer(distanceLayer) so addLayer can place the ring
     * below the location texture layer. The gesture layer goes straight into the map's layer list,
     * not into layers, so onGesture's marker scan never sees it. Grid layers are only created;
     * enableKmGrid and enableCustomGrid add them later. The MVT base is loaded only with storage
     * permission; otherwise loadMapType or setMapType loads it later.
     */
    public void init(String basePath, String key) {
        this.BASE_DIR = basePath;
        this.appKey = key;

        this.MAP_DIR = BASE_DIR + "/map";
        this.VECTOR_MAP_DIR = MAP_DIR + "/vector";
        this.TERRAIN_MAP_DIR = MAP_DIR + "/terrain";
        this.SATELLITE_MAP_DIR = MAP_DIR + "/satellite";
        this.MVT_MAP_DIR = MAP_DIR + "/mvt";
        Map map = getMap();

        mMapScaleBar = new VtmMapScaleBar(map);
        MapScaleBarLayer mapScaleBarLayer = new MapScaleBarLayer(map, mMapScaleBar);
        mapScaleBarLayer.getRenderer().setPosition(GLViewport.Position.BOTTOM_LEFT);
        // The offset scales with screen density: a density of 2 moves the scale bar 10 pixels from
        // the left edge.
        mapScaleBarLayer.getRenderer().setOffset(5 * CanvasAdapter.getScale(), 0);
        map.layers().add(mapScaleBarLayer);

        //define map position:
        int zoomLevel = 12;
        double latitude = 39.517037;
        double longitude = 116.38886;
        // setMapPosition takes a scale, not a zoom level, so 1 << 12 = 4096 selects zoom 12.
        map.setMapPosition(latitude, longitude, 1 << zoomLevel);

        mLocationHandler = new LocationHandler(this);

        distanceLayer = new VtmEfbDistanceRingLayer(this);
        // Kept disabled until setDistanceRing(true) is called.
        distanceLayer.setEnabled(false);
        addLayer(distanceLayer);

        gestureLayer = new VtmEfbGestureLayer(this);
        map.layers().add(gestureLayer);

        gridLayer = new KmTileGridLayer(map);
        customTileGridLayer = new CustomTileGridLayer(map);

        // Both start off; enableTilt also records mTiltEnabled as false for resetMapMode.
        enableRotation(false);
        enableTilt(false);

        map.updateMap(true);

        if (PermissionUtils.hasStoragePermission(getContext())) {
            initMvtLayer();
        }
    }

    /**
     * Converts both inputs to JTS coordinates (x longitude, y latitude) and builds a polygon whose
     * ring is closed by repeating the first vertex. JTS needs at least four ring coordinates, so
     * the list must hold at least three vertices.
     */
    @Override
    public boolean intersect(List<EfbLatLngPoint> polygon, EfbLatLngPoint lineStartPoint, EfbLatLngPoint lineEndPoint) {
        Coordinate start = new Coordinate(lineStartPoint.lng, lineStartPoint.lat);
        Coordinate end = new Coordinate(lineEndPoint.lng, lineEndPoint.lat);
        Coordinate[] coordinates = new Coordinate[polygon.size() + 1];
        for (int i = 0; i < polygon.size(); i++) {
            coordinates[i] = new Coordinate(polygon.get(i).lng, polygon.get(i).lat);
        }
        // close the ring
        coordinates[coordinates.length - 1] = coordinates[0];

        GeometryFactory gf = new GeometryFactory();
        return gf.createPolygon(coordinates).intersects(gf.createLineString(new Coordinate[]{start, end}));
    }

    @Override
    public boolean kmGridEnabled() {
        return kmGridEnabled;
    }

    @Override
    public double leftSideOfLineSegment(EfbLatLngPoint point, EfbLatLngPoint startLineSegment, EfbLatLngPoint endLineSegment) {
        return TopoUtils.leftSideOfLineSegment(point, startLineSegment, endLineSegment);
    }

    /**
     * Builds and caches the layer for an offline type on the calling thread but does not add it to
     * the map or switch to it; setMapType does that. Success means the layer is non-null after the
     * call. Types other than Vector, Terrain and Satellite always report success, and a null
     * listener is allowed.
     */
    @Override
    public void loadMapType(EfbMap.MapType mapType, onLoadListener listener) {
        boolean failed = false;
        switch (mapType) {
            case Vector:
                if (initMvtLayer() == null) {
                    failed = true;
                }
                break;
            case Terrain:
                if (initTerrainTileLayer() == null) {
                    failed = true;
                }
                break;
            case Satellite:
                if (initSatelliteLayer() == null) {
                    failed = true;
                }
                break;
        }
        if (listener != null) {
            listener.onFinish(!failed);
        }
    }

    @Override
    public boolean mapModeRoamingLocked() {
        return lockedRoaming;
    }

    @Override
    public boolean moveEnabled() {
        return getMap().getEventLayer().moveEnabled();
    }

    /**
     * True when the matching folder holds no usable file; types other than Vector, Terrain and
     * Satellite never need a download.
     */
    public boolean needDownload(EfbMap.MapType mapType) {
        switch (mapType) {
            case Vector:
                return getMVTFileList().isEmpty();
            case Terrain:
                return getTerrainFileList().isEmpty();
            case Satellite:
                return getSatelliteFileList().isEmpty();
        }
        return false;
    }

    /**
     * Works in three stages: a move may reset the map mode, then marker layers are hit-tested and
     * item listeners get the first chance to consume the event, and finally a translated
     * EfbGesture with its map and screen positions goes to every general gesture listener until
     * one returns true.
     */
    public boolean onGesture(Gesture gesture, MotionEvent e) {
        // A move drops back to Default_Mode. Navigation_Rotation
        // is exempt, and so is Roaming while roaming is locked.
        if (e.getAction() == MotionEvent.ACTION_MOVE && (getMapMode() != MapMode.Roaming || !mapModeRoamingLocked()) && getMapMode() != MapMode.Navigation_Rotation) {
            setMapMode(MapMode.Default_Mode);
        }

        VtmEfbMarkerLayer vtmEfbMarkerLayer = null;
        EfbMarker efbMarker = null;
        // The scan stops at the first marker layer that reports a selected marker with options. If
        // none does, vtmEfbMarkerLayer keeps the last marker layer checked, or null when there is
        // none, and that value is still passed to the general listeners below.
        if (getLayers() != null && getLayers().size() != 0) {
            Iterator iterator = getLayers().iterator();
            while (iterator.hasNext()) {
                EfbLayer efbLayer = (EfbLayer) iterator.next();
                if (efbLayer instanceof VtmEfbMarkerLayer) {
                    vtmEfbMarkerLayer = (VtmEfbMarkerLayer) efbLayer;
                    Marker marker = vtmEfbMarkerLayer.getActivateSelectedItems(e);
                    if (marker != null && marker.getMarkerOptions() != null) {
                        efbMarker = vtmEfbMarkerLayer.getEfbMarker(marker.getId());
                        break;
                    }
                }
            }
        }

        // Only taps and long presses on a hit marker go to the item callbacks; the first listener
        // returning true consumes the event, otherwise handling continues with the general
        // dispatch.
        if (efbMarker != null) {
            if (gesture instanceof Gesture.Tap) {
                for (EfbGestureListener efbGestureListener : gestureListeners) {
                    if (efbGestureListener.onItemSingleTapUp(vtmEfbMarkerLayer, efbMarker)) {
                        return true;
                    }
                }
            } else if (gesture instanceof Gesture.LongPress) {
                for (EfbGestureListener efbGestureListener : gestureListeners) {
                    if (efbGestureListener.onItemLongPress(vtmEfbMarkerLayer, efbMarker)) {
                        return true;
                    }
                }
            }
        }

        // Gestures are matched by identity against VTM's Gesture constants; when none matches, the
        // raw action is used instead, and an unmatched action leaves efbGesture null, which is
        // still delivered.
        EfbGesture efbGesture = null;
        if (gesture == Gesture.PRESS) {
            efbGesture = EfbGesture.PRESS;
        } else if (gesture == Gesture.LONG_PRESS) {
            efbGesture = EfbGesture.LONG_PRESS;
        } else if (gesture == Gesture.TAP) {
            efbGesture = EfbGesture.TAP;
        } else if (gesture == Gesture.DOUBLE_TAP) {
            efbGesture = EfbGesture.DOUBLE_TAP;
        } else if (gesture == Gesture.TRIPLE_TAP) {
            efbGesture = EfbGesture.TRIPLE_TAP;
        } else if (gesture == Gesture.TWO_FINGER_TAP) {
            efbGesture = EfbGesture.TWO_FINGER_TAP;
        } else if (gesture == Gesture.TWO_FINGER_TAP) {
            efbGesture = EfbGesture.TWO_FINGER_TAP;
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            efbGesture = EfbGesture.ACTION_UP;
        } else if (e.getAction() == MotionEvent.ACTION_MASK) {
            efbGesture = EfbGesture.ACTION_MASK;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            efbGesture = EfbGesture.ACTION_MOVE;
        }

        // The touch position is converted through the viewport at the current map position.
        PointF screenPoint = new PointF(e.getX(), e.getY());
        EfbLatLngPoint latLngPoint = fromScreenPoint(screenPoint);
        EfbMotionEvent event = new EfbMotionEvent();
        event.latLngPoint = latLngPoint;
        event.screenPoint = screenPoint;

        // The first listener returning true ends dispatch and tells the caller the event was
        // handled.
        for (final EfbGestureListener gestureListener : gestureListeners) {
            if (gestureListener.onGesture(vtmEfbMarkerLayer, efbGesture, event)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Clears rendered labels and requests a render; errors are logged so the host's lifecycle call
     * never throws.
     */
    public void onPause() {
        try {
            if (mLabelLayer != null) {
                mLabelLayer.clearLabels();
            }
            getMap().render();
        } catch (Exception e) {
            LogUtil.e("VtmEfbMap", "onPause error: " + e.getMessage());
        }
    }

    /**
     * Rebuilds labels that onPause cleared; does nothing while no label layer exists.
     */
    public void onResume() {
        try {
            if (mLabelLayer != null) {
                mLabelLayer.update();
            }
        } catch (Exception e) {
            LogUtil.e("VtmEfbMap", "onResume error: " + e.getMessage());
        }
    }

    @Override
    public void removeBitmapTileLayer(BitmapTileLayer mTileLayer) {
        mMapView.map().layers().remove(mTileLayer);
    }

    /**
     * Mirrors addLayer: every real layer is taken off the map, the map redrawn, and the wrapper
     * dropped from layers.
     */
    @Override
    public void removeLayer(EfbLayer efbLayer) {
        for (Object realLayer : efbLayer.getRealLayers()) {
            getMap().layers().remove((Layer) realLayer);
        }

        getMap().updateMap(true);

        layers.remove(efbLayer);
    }

    @Override
    public void removeLocationHandleListener(LocationHandleListener locationHandleListener) {
        if (mLocationHandler != null) {
            mLocationHandler.removeLocationHandleListener(locationHandleListener);
        }
    }

    /**
     * Turns rotation off and move on, sets bearing 0 and, unless tilt was enabled through
     * enableTilt, turns tilt off and flattens the view. It calls the location handler without a
     * null check, so init must already have run.
     */
    @Override
    public void resetMapMode() {
        Map map = getMap();
        map.getEventLayer().enableRotation(false);
        if (!mTiltEnabled) {
            map.getEventLayer().enableTilt(false);
            map.viewport().setTilt(0);
        }
        map.getEventLayer().enableMove(true);
        map.viewport().setRotation(0);
        map.updateMap(true);
        mLocationHandler.resetLocationHandleListeners();
    }

    @Override
    public boolean rotationEnabled() {
        return getMap().getEventLayer().rotationEnabled();
    }

    @Override
    public void setDistanceRing(boolean enable) {
        if (distanceLayer == null) {
            return;
        }
        distanceLayer.setEnabled(enable);
        if (!enable) {
            distanceLayer.clearLayer();
        }
    }

    @Override
    public void setLocationArrowEnabled(boolean enable) {
        if (mLocationHandler != null) {
            mLocationHandler.setLocationArrowEnabled(enable);
        }
    }

    @Override
    public void setLocationArrowVisible(boolean visible) {
        if (mLocationHandler != null) {
            mLocationHandler.setLocationArrowVisible(visible);
        }
    }

    @Override
    public void setLockedMapModeRoaming(boolean lockedRoaming) {
        this.lockedRoaming = lockedRoaming;
    }

    /**
     * Setting the current mode again is ignored. Otherwise resetMapMode runs first so rotation
     * left over from Navigation_Rotation is cleared, and Navigation_Rotation is the only mode that
     * turns it back on. The location handler is told the new mode, so init must have run.
     */
    @Override
    public void setMapMode(MapMode newMode) {
        if (mMapMode == newMode) {
            return;
        }
        resetMapMode();
        mMapMode = newMode;
        switch (mMapMode) {
            case Navigation_Rotation:
                enableRotation(true);
                break;
            default:
                break;
        }
        mLocationHandler.refreshLocationMode(newMode);

        getMap().updateMap(true);
    }

    @Override
    public void setMapType(MapType mapType) {
        curMapType = mapType;
        switch (mapType) {
            case Vector:
            case Terrain:
            case Satellite:
                setOfflineMapType(mapType);
                // falls through: without the offline map file, use the online vector map
            default:
                // Example: setMapType(Terrain) before loadMapType(Terrain) finds mTerrainTileLayer
                // null, so setOfflineMapType adds nothing, needMapFile returns true and
                // buildTianDiTu(T_Vector) runs, which also sets curMapType to T_Vector.
                if (needMapFile(mapType)) {
                    buildTianDiTu(MapType.T_Vector);
                }
                break;
            // Online types rebuild the online layers on every call, even when the same type is
            // already shown.
            case T_Vector:
            case T_Terrain:
            case T_Satellite:
                buildTianDiTu(mapType);
                break;
            case T_3D:
                buildTianDiTu(mapType);
                break;
        }
        getMap().updateMap(true);
    }

    @Override
    public void setPosition(EfbLatLngPoint point) {
        MapPosition mapPosition = getMapPosition();
        getMap().setMapPosition(point.lat, point.lng, mapPosition.scale);
    }

    /**
     * Takes a VTM scale rather than a zoom level; pass 1 << zoom, for example 4096 for zoom 12.
     */
    public void setScale(double latitude, double longitude, int scale) {
        getMap().setMapPosition(latitude, longitude, scale);
    }

    @Override
    public void setTheme(EfbMap.MapThemes mapThemes) {
        try {
            getMap().setTheme(new StreamRenderTheme("", AssetAdapter.readFileAsStream(mapThemes.getPath())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean tiltEnabled() {
        return getMap().getEventLayer().tiltEnabled();
    }

    @Override
    public PointF toScreenPoint(EfbLatLngPoint point) {
        Point outPoint = new Point();
        getMap().viewport().toScreenPoint(new GeoPoint(point.lat, point.lng), false, outPoint);
        return new PointF((float) outPoint.x, (float) outPoint.y);
    }

    @Override
    public void updateBitmapTileLayer(BitmapTileLayer mTileLayer) {
        try {
            mMapView.map().updateMap(true);
            mTileLayer.onMapEvent(Map.POSITION_EVENT, getMapPosition());
        } catch (Exception e) {
            LogUtil.e("VtmEfbMap", "updateBitmapTileLayer error: " + e.getMessage());
        }
    }

    @Override
    public boolean zoomEnabled() {
        return getMap().getEventLayer().zoomEnabled();
    }

    @Override
    public void zoomIn() {
        getMap().animator().animateZoom(300, 2, 0.0f, 0.0f);
    }

    @Override
    public void zoomOut() {
        getMap().animator().animateZoom(300, 0.5f, 0.0f, 0.0f);
    }

    @Override
    public void addBitmapTileLayer(int index, BitmapTileLayer mTileLayer) {
        try {
            mMapView.map().layers().add(index, mTileLayer);
        } catch (Exception e) {
            e.printStackTrace();
            mMapView.map().layers().add(mTileLayer);
        }
    }

    @Override
    public double distance(EfbLatLngPoint startLineSegment, EfbLatLngPoint endLineSegment, EfbLatLngPoint point) {
        return TopoUtils.distance(startLineSegment, endLineSegment, point);
    }

    @Override
    public double distance(List<EfbLatLngPoint> polygon, boolean isLatLng, EfbLatLngPoint p) {
        return TopoUtils.distance(polygon, isLatLng, p);
    }

    @Override
    public void setDistanceRing(EfbLatLngPoint point) {
        if (distanceLayer == null) {
            return;
        }
        distanceLayer.update(point);
    }

    @Override
    public void setDistanceRing(EfbLatLngPoint point, DistanceRingOptions distanceRingOptions) {
        if (distanceLayer == null) {
            return;
        }
        distanceLayer.update(point, distanceRingOptions);
    }

    /**
     * Relays drag events from marker layers: a null gesture is ignored, and each drag listener
     * receives the callback matching the DragGestureHandler constant; any other gesture is not
     * passed on.
     */
    public void onGesture(EfbLayer efbLayer, MotionEvent motionEvent, Gesture gesture, Marker marker, EfbLatLngPoint mapPosition) {
        if (gesture == null) {
            return;
        }

        if (dragListeners != null && dragListeners.size() > 0) {
            for (DragListener dragListener : dragListeners) {
                if (gesture == DragGestureHandler.PRESS) {
                    dragListener.actionDown(motionEvent, marker, mapPosition);
                } else if (gesture == DragGestureHandler.TAP) {
                    dragListener.actionTap(motionEvent, marker, mapPosition);
                } else if (gesture == DragGestureHandler.DRAG) {
                    dragListener.actionDrag(motionEvent, marker, mapPosition);
                } else if (gesture == DragGestureHandler.ACTION_UP) {
                    dragListener.actionUp(motionEvent, marker, mapPosition);
                }
            }
        }
    }

    /**
     * Receives loadMapType's result once per call, true when the requested layer is available.
     */
    public interface onLoadListener {
        public void onFinish(boolean success);
    }
}
