/*
 * Draws air routes on the map as two layers: a vector layer for route lines and a marker layer for
 * route point names. setState turns the display on when it is given 1; when no lines are loaded
 * yet, it asks AirLineUtils for data. onRoutesLoaded then fills the vector layer, stores the
 * markers and calls refreshRoutes. After that, each finger-up gesture calls refreshRoutes again,
 * which keeps only the markers inside the current view on the marker layer by comparing ids. The
 * state field and the two marker lists are shared by these paths, and an optional
 * VisibilityListener hears when a load starts and whether it returned lines.
 */
package com.brilator.module.ui.meltano.naip.airroute;

import app.map.layer.MapLayerVisibility;
import app.map.layer.MarkerBundle;
import app.map.layer.VisibilityListener;
import com.brilator.utils.AppLog;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.garsarel.map.EfbGesture;
import com.garsarel.map.EfbGestureListener;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMotionEvent;
import com.garsarel.map.EfbVector;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbVectorLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.oscim.android.MapView;

/**
 * 航路图层显示
 */
public class AirRouteLayer {
    private VtmEfbVectorLayer vectorLayer;
    private VtmEfbMarkerLayer markerLayer;
    private final EfbMap map;//大地图
    private final FlightFragment fragment;
    /**
     * A value of 1 means the route layers are switched on; see isEnabled.
     */
    private int state;//是否显示航路图层
    private VisibilityListener callback;
    private String logTag = "[图层控制-航路]";

    private final MapView mapView;
    /**
     * Every route point marker from the last load that returned any; refreshRoutes filters this
     * list by the visible area.
     */
    private final ArrayList<EfbMarker> routeMarkers = new ArrayList<>();
    private final ArrayList<EfbMarker> displayedMarkers = new ArrayList<>(); //当前显示的marker，刷新时比对id增删


    public AirRouteLayer(FlightFragment fragment) {
        this.fragment = fragment;
        this.map = fragment.getEfbMap();
        this.mapView = fragment.mapView.getMapView();
        // Both layers are created and added here; the other methods remove them and re-add them
        // according to state.
        vectorLayer = new VtmEfbVectorLayer((VtmEfbMap) map);//航路图层
        map.addLayer(vectorLayer);
        markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);//航路标识图层
        map.addLayer(markerLayer);
        // Of all the gestures, only ACTION_UP triggers work, and every handler returns false.
        map.addGestureListener(new EfbGestureListener() {
            @Override
            public boolean onItemLongPress(EfbLayer efbLayer, EfbMarker efbMarker) {
                return false;
            }

            @Override
            public boolean onItemSingleTapUp(EfbLayer efbLayer, EfbMarker efbMarker) {
                return false;
            }

            @Override
            public boolean onGesture(EfbLayer efbLayer, EfbGesture efbGesture, EfbMotionEvent efbMotionEvent) {
                if (efbGesture != null && efbGesture == EfbGesture.ACTION_UP) {
                    handleActionUp(AirRouteLayer.this);
                }
                return false;
            }
        });
    }

    /**
     * Static bridge that lets the gesture listener run refreshRoutes on the given instance.
     */
    static void handleActionUp(AirRouteLayer $this) {
        $this.refreshRoutes();
    }

    private static String idOf(EfbMarker marker) {
        return marker.id;
    }

    private static String idOfMarker(EfbMarker marker) {
        return marker.id;
    }

    /**
     * Takes both layers off the map first and puts them back only when the layer is enabled,
     * MapLayerVisibility accepts it and route markers exist. It then updates the marker layer by
     * difference rather than rebuilding it.
     */
    private void refreshRoutes() {
        try {
            map.removeLayer(vectorLayer);
            map.removeLayer(markerLayer);
            if (!isEnabled()) { //航路图层己关闭
                return;
            }
            if (!MapLayerVisibility.updateVectorLayerDefault(map, vectorLayer, false)) {
                map.removeLayer(markerLayer);
                return;
            }
            if (routeMarkers.isEmpty()) {
                return;
            }
            map.addLayer(vectorLayer);
            map.addLayer(markerLayer);
            ArrayList<EfbMarker> refreshNewMarkers = new ArrayList<>();
            for (EfbMarker marker : routeMarkers) {
                // Only markers whose swapped point falls inside the current view box from
                // getBoundingBox(0) are kept.
                if (mapView.map().getBoundingBox(0).contains(marker.point.swap())) {
                    refreshNewMarkers.add(marker);
                }
            }
            // On the first pass nothing is displayed yet, so each visible marker is added without
            // any diffing.
            if (displayedMarkers.isEmpty()) {
                displayedMarkers.addAll(refreshNewMarkers);
                // 初始化加载新marker数据
                for (EfbMarker marker : refreshNewMarkers) {
                    markerLayer.add(marker);
                }
                markerLayer.update();
            } else {
                // 计算差集
                List<EfbMarker> toAdd = new ArrayList<>();
                List<EfbMarker> toRemove = new ArrayList<>();

                // 找出需要移除的Marker
                List<String> newIds = refreshNewMarkers.stream().map(AirRouteLayer::idOf).collect(Collectors.toList());
                for (EfbMarker marker : displayedMarkers) {
                    if (!newIds.contains(marker.id)) {
                        markerLayer.remove(marker);
                        toRemove.add(marker);
                    }
                }

                // 找出需要添加的Marker
                List<String> ids1 = displayedMarkers.stream().map(AirRouteLayer::idOfMarker).collect(Collectors.toList());
                for (EfbMarker marker : refreshNewMarkers) {
                    if (!ids1.contains(marker.id)) {
                        markerLayer.add(marker);

                        toAdd.add(marker);
                    }
                }
                // One update() call follows all the adds and removes; the displayed list is then
                // replaced by the new visible set.
                markerLayer.update();
                displayedMarkers.clear();
                displayedMarkers.addAll(refreshNewMarkers);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the result of AirLineUtils.showLine. Vectors are added only while the vector layer
     * holds no items, so a repeat load does not duplicate lines. routeMarkers is replaced only
     * when the result has markers; an empty list keeps the previous markers and skips the refresh.
     */
    private void onRoutesLoaded(MarkerBundle result) {
        if (null != callback) {
            // setState passes true just before a load starts, and this call passes false once data
            // arrives. The second argument is true when no route lines came back.
            callback.onVisibilityChanged(false, result.getVectors().isEmpty());
        }
        if (vectorLayer == null || markerLayer == null) {
            return;
        }
        map.removeLayer(vectorLayer);
        map.removeLayer(markerLayer);
        if (!isEnabled()) { //航路图层己关闭
            return;
        }
        if (!MapLayerVisibility.updateVectorLayer(map, vectorLayer)) {
            map.removeLayer(markerLayer);
            return;
        }
        if (vectorLayer.getItemList() == null || vectorLayer.getItemList().isEmpty()) {
            List<EfbVector> list = result.getVectors();
            for (EfbVector efbVector : list) {
                vectorLayer.add(efbVector);
            }
            vectorLayer.update();
            map.addLayer(vectorLayer);
        } else {
            map.addLayer(vectorLayer);
        }

        if (result.getMarkers().isEmpty()) {
            return;
        }

        routeMarkers.clear();
        routeMarkers.addAll(result.getMarkers());
        refreshRoutes();
    }


    public VtmEfbVectorLayer getVectorLayer() {
        return vectorLayer;
    }

    public VtmEfbMarkerLayer getMarkerLayer() {
        return markerLayer;
    }

    /** The route lines, shown and hidden together by FlightMapPresenter.refreshLayers. */
    public List<EfbLayer> getRouteLayers() {
        return Collections.singletonList(vectorLayer);
    }

    /** The route point names. */
    public List<EfbLayer> getPointLayers() {
        return Collections.singletonList(markerLayer);
    }

    public boolean isLayerVisible() {
        return isEnabled();
    }

    /**
     * Only state 1 counts as enabled; any other value keeps both layers off the map.
     */
    public boolean isEnabled() {
        return state == 1;
    }

    public void setCallback(VisibilityListener c) {
        this.callback = c;
    }

    public interface AirRouteCallback {
        void onResult(MarkerBundle result);
    }

    /**
     * Stores the state and removes both layers. When the layer is enabled and accepted by
     * MapLayerVisibility, lines that are already loaded are re-added and only the markers are
     * refreshed; otherwise a load is started whose result goes to onRoutesLoaded.
     */
    public void setState(int realState) {
        long startTime = System.currentTimeMillis();
        this.state = realState;
        map.removeLayer(vectorLayer);
        map.removeLayer(markerLayer);
        if (!isEnabled()) { //航路图层己关闭
            return;
        }
        if (!MapLayerVisibility.updateVectorLayer(map, vectorLayer)) {
            map.removeLayer(markerLayer);
            return;
        }
        if (vectorLayer.getItemList() != null && vectorLayer.getItemList().size() > 0) { //之前加载显示过航路数据
            map.addLayer(vectorLayer);
            refreshRoutes();
        } else {
            if (null != callback) {
                callback.onVisibilityChanged(true, false);
            }
            AirLineUtils.INSTANCE.showLine(fragment, this::onRoutesLoaded);
            AppLog.errorTagged(logTag, "加载耗时:" + (System.currentTimeMillis() - startTime));
        }
    }

}
