/*
 * Abstract map facade whose subclasses supply the engine map and view, layers, camera modes, map
 * types, grids, interaction toggles and geodesic helpers. This base class keeps only the gesture
 * and drag listener lists and the current map type. Listeners go in through the add/remove methods
 * here and sit in protected lists that subclasses can read when they dispatch events. The selected
 * map type is only stored in a field here: setMapType loads nothing, and loading is left to a
 * subclass's loadMapType.
 */
package com.garsarel.map;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;

import com.dj.map.plugin.compass.CompassViewPlugin;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.org.oscim.drag.DragListener;
import com.garsarel.org.oscim.locationcomponent.LocationHandleListener;
import com.garsarel.org.oscim.map.IDJMap;
import com.garsarel.org.oscim.map.model.DistanceRingOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.oscim.android.MapView;
import org.oscim.core.MapPosition;
import org.oscim.layers.tile.bitmap.BitmapTileLayer;
import org.oscim.map.Map;

@SuppressWarnings("ALL")
public abstract class EfbMap {

    /**
     * These are plain ArrayLists with no synchronization. Adding the same listener twice stores it
     * twice, and remove drops only the first match.
     */
    protected List<EfbGestureListener> gestureListeners = new ArrayList<>();
    protected List<DragListener> dragListeners = new ArrayList<>();

    /*
     * map mode
     */
    public enum MapMode {
        Default_Mode, // default
        Roaming, // PAN
        Navigation, // HEAD_UP
        Navigation_Rotation, // HEAD_UP and Rotation
    }

    /**
     * The engine-level objects (Map, Context, MapView) all come from the subclass. This base class
     * holds no reference to them.
     */
    public abstract Map getMap();

    public abstract Context getContext();

    public abstract void zoomIn();

    public abstract void zoomOut();

    public abstract void setTheme(MapThemes mapThemes);


    public abstract void addLayer(EfbLayer layer);

    public abstract void removeLayer(EfbLayer layer);

    public abstract List<EfbLayer> getLayers();

    public abstract float getCompassBearing();

    /**
     * Map mode setting, the roaming lock, reset and getMapMode are all abstract, so mode state
     * lives entirely in the subclass.
     */
    public abstract void setMapMode(MapMode mapMode);

    public abstract void setLockedMapModeRoaming(boolean on_off);

    public abstract boolean mapModeRoamingLocked();

    public abstract void resetMapMode();

    public abstract MapView getMapView();

    public abstract void setDistanceRing(boolean enabled);

    public abstract void setDistanceRing(EfbLatLngPoint point);

    public abstract void setDistanceRing(EfbLatLngPoint point, DistanceRingOptions ringOptions);

    public abstract double getZoomLevel();

    public abstract float getLocationTextureBearing();

    public abstract Float getMapRotation();

    public abstract Location getLocation();

    public abstract void loadMapType(MapType mapType, VtmEfbMap.onLoadListener onLoadListener);

    public abstract void addLocationHandleListener(LocationHandleListener listener);

    public abstract void removeLocationHandleListener(LocationHandleListener listener);

    public abstract void addBitmapTileLayer(BitmapTileLayer layer);

    public abstract void addBitmapTileLayer(int index, BitmapTileLayer layer);

    public abstract void removeBitmapTileLayer(BitmapTileLayer bitmapTileLayer);

    public abstract BitmapTileLayer buildBitmapTileLayer(List<File> filenames);

    public abstract void updateBitmapTileLayer(BitmapTileLayer bitmapTileLayer);

    public abstract MapMode getMapMode();

    public abstract void setLocationArrowVisible(boolean bool);

    public abstract void setLocationArrowEnabled(boolean bool);

    public abstract int getMapTypeLayerIndex(MapType mapType);

    public abstract int getCurrentMapTypeLayerIndex();

    public abstract void enableCustomGrid(boolean enabled);

    public abstract boolean customGridEnabled();

    public abstract void enableKmGrid(boolean enabled);

    public abstract boolean kmGridEnabled();

    /**
     * Interaction toggles come in enable/query pairs for move, zoom, tilt and rotation. Their
     * storage and effect are defined by the subclass.
     */
    public abstract void enableMove(boolean enabled);

    public abstract boolean moveEnabled();

    public abstract void enableZoom(boolean enabled);

    public abstract boolean zoomEnabled();

    public abstract void enableTilt(boolean enabled);

    public abstract boolean tiltEnabled();

    public abstract void enableRotation(boolean enabled);

    public abstract boolean rotationEnabled();

    public abstract MapPosition getMapPosition();

    public abstract PointF toScreenPoint(EfbLatLngPoint point);

    public abstract EfbLatLngPoint fromScreenPoint(PointF point);

    public abstract CompassViewPlugin getCompassViewPlugin();

    public abstract EfbLatLngPoint destinationPoint(EfbLatLngPoint center, double distance, float bearing);

    public abstract double distance(EfbLatLngPoint start, EfbLatLngPoint end);

    public abstract double distance(EfbLatLngPoint start, EfbLatLngPoint middle, EfbLatLngPoint end);

    public abstract double distance(List<EfbLatLngPoint> geoPoints, boolean squaring, EfbLatLngPoint point);

    public abstract boolean contains(List<EfbLatLngPoint> points, EfbLatLngPoint testCoord);

    public abstract boolean intersect(List<EfbLatLngPoint> points, EfbLatLngPoint start, EfbLatLngPoint end);

    public abstract double leftSideOfLineSegment(EfbLatLngPoint A, EfbLatLngPoint B, EfbLatLngPoint P);

    public abstract double angleOfLineSegment(EfbLatLngPoint A, EfbLatLngPoint B, EfbLatLngPoint P);

    public abstract double angleOfNorth(EfbLatLngPoint A, EfbLatLngPoint P);

    public abstract EfbMap getEfbMap();

    public abstract IDJMap getDJMap();

    public abstract List<EfbLatLngPoint> getPolygon(EfbVector efbVector);

    public abstract void setPosition(EfbLatLngPoint point);

    public abstract int getScaleBarValue();

    /**
     * Declaration order matters because getMapTypeByIndex maps an int to the constant at that
     * ordinal. Reordering or inserting constants changes what stored indices mean.
     */
    public enum MapType {
        T_Terrain,
        T_Vector,
        T_Satellite,
        Terrain,
        Vector,
        Satellite,
        T_3D
    }

    public void addDragListener(DragListener dragListener) {
        dragListeners.add(dragListener);
    }

    public void removeDragListener(DragListener dragListener) {
        dragListeners.remove(dragListener);
    }

    public static MapType getMapTypeByIndex(int typeIndex) {
        // Indexes values() directly. A typeIndex below 0 or above 6 throws
        // ArrayIndexOutOfBoundsException; for example, 4 gives Vector and 7 fails.
        return MapType.values()[typeIndex];
    }

    public void addGestureListener(EfbGestureListener gestureListener) {
        gestureListeners.add(gestureListener);
    }

    /**
     * Uses List.remove(Object), which matches by equals. It does nothing when the listener was
     * never added.
     */
    public void removeGestureListener(EfbGestureListener gestureListener) {
        gestureListeners.remove(gestureListener);
    }

    public MapType getMapType() {
        return mMapType;
    }

    public void setMapType(MapType mMapType) {
        this.mMapType = mMapType;
    }

    /**
     * Defaults to Satellite until setMapType is called. It is initialized at construction like any
     * instance field, even though it is declared after its accessors.
     */
    private MapType mMapType = MapType.Satellite;

    /**
     * Each constant binds a fixed theme file path at construction, which a subclass's setTheme can
     * read through getPath.
     */
    public enum MapThemes {
        DARK("vtm/dark.xml"),
        DEFAULT("vtm/default.xml"),
        BIKER("vtm/biker.xml"),
        INDIGO("vtm/indigo.xml"),
        MAPZEN("vtm/mapzen.xml"),
        MOTORIDER("vtm/motorider.xml"),
        NEWTRON("vtm/newtron.xml"),
        OPENMAPTILES("vtm/openmaptiles.xml"),
        OSMARENDER("vtm/osmarender.xml"),
        TRONRENDER("vtm/tronrender.xml"),
        /**
         * The first ten themes sit under vtm/, while these last three are bare file names with no
         * directory prefix.
         */
        OPENMAPTILES_INDIGO("openmaptiles_indigo.xml"),
        OLD_OPENMAPTILES("openmaptiles.xml"),
        OLD_OPENMAPTILES_DARK("openmaptiles_dark.xml");

        private final String mPath;

        MapThemes(String path) {
            this.mPath = path;
        }

        public String getPath() {
            return mPath;
        }
    }

}
