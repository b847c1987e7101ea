/*
 * Wraps a VtmEfbMapView as an IDJMap by passing each call on to one of three helpers built in the
 * constructor. Single markers go to a marker layer that this class owns. Polylines, polygons,
 * circles and the "WithVectorLayer" markers go to a DJVectorLayerManager, and radar spider calls
 * go to a RadarSpiderLayer. Map-level settings such as layers, the location arrow, position,
 * distance ring and drag listeners read the map again on each call and do nothing when it is null.
 * The screen-conversion methods at the end do not check for a null map.
 */
package com.garsarel.org.oscim.map;

import android.graphics.PointF;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbMap;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMapView;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.org.oscim.drag.DragListener;
import com.garsarel.org.oscim.drag.Marker;
import com.garsarel.org.oscim.map.model.Circle;
import com.garsarel.org.oscim.map.model.CircleOptions;
import com.garsarel.org.oscim.map.model.DistanceRingOptions;
import com.garsarel.org.oscim.map.model.MarkerOptions;
import com.garsarel.org.oscim.map.model.Polygon;
import com.garsarel.org.oscim.map.model.PolygonOptions;
import com.garsarel.org.oscim.map.model.Polyline;
import com.garsarel.org.oscim.map.model.PolylineOptions;
import com.garsarel.org.oscim.map.model.RadarSpiderLayer;
import com.garsarel.org.oscim.map.model.RadarSpiderOptions;

import java.util.List;

public class DJMap extends IDJMap {

    /**
     * Source of the map for every call below. Methods call getMap each time instead of keeping the
     * map, so each one sees the map the view holds at that moment.
     */
    private VtmEfbMapView efbMapView;

    /**
     * Marker layer created in the constructor and added to the map there. It is a different layer
     * from the one the layer manager returns from getMarkerLayer, so a marker must be removed
     * through the same path it was added by.
     */
    private final VtmEfbMarkerLayer markerLayer;

    private final DJVectorLayerManager layerManager;

    private final RadarSpiderLayer radarSpiderLayer;

    /**
     * Both layers cast the map to VtmEfbMap, so the view must hold a VTM map at construction. This
     * is the one place that reads the map without a null check before use.
     */
    public DJMap(VtmEfbMapView mapView) {
        this.efbMapView = mapView;
        final EfbMap map = mapView.getMap();
        markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
        map.addLayer(markerLayer);
        layerManager=new DJVectorLayerManager(mapView);
        radarSpiderLayer=new RadarSpiderLayer((VtmEfbMap) map);
    }

    @Override
    public Marker addMarker(MarkerOptions markerOptions) {
        return markerLayer.add(markerOptions);
    }

    @Override
    public DJVectorLayerManager getLayerManager() {
        return layerManager;
    }

    @Override
    public RadarSpiderLayer getRadarSpiderLayer() {
        return radarSpiderLayer;
    }

    /**
     * Adds the whole list, then refreshes the layer once rather than once per marker. The caller's
     * list is returned as is; no Marker objects are produced.
     */
    @Override
    public List<MarkerOptions> addMarkers(List<MarkerOptions> markerOptionsList) {
        markerLayer.add(markerOptionsList);
        markerLayer.update();
        return markerOptionsList;
    }

    @Override
    public Marker addMarkerWithVectorLayer(MarkerOptions markerOptions){
        // Works on the layer manager's marker layer and refreshes it after adding. Any exception
        // is printed and turned into a null result.
        try {
            Marker markerAdd = layerManager.getMarkerLayer().add(markerOptions);
            layerManager.getMarkerLayer().update();
            return markerAdd;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Polyline addPolyline(PolylineOptions polylineOptions) {
        return layerManager.addPolyline(polylineOptions);
    }

    @Override
    public Polygon addPolygon(PolygonOptions polygonOptions) {
        return layerManager.addPolygon(polygonOptions);
    }

    @Override
    public Circle addCircle(CircleOptions circleOptions) {
        return layerManager.addCircle(circleOptions);
    }

    @Override
    public void removeMarker(Marker marker) {
        markerLayer.remove(marker);
    }

    @Override
    public void removeWithVectorLayer(Marker marker) {
        // Removes by the marker's options rather than by the Marker itself, then refreshes. A null
        // marker throws inside the try, so it is only printed.
        try {
            layerManager.getMarkerLayer().remove(marker.getMarkerOptions());
            layerManager.getMarkerLayer().update();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void removePolyline(Polyline polyline) {
        layerManager.removePolyline(polyline);
    }


    @Override
    public void removeVectorById(String id){
        layerManager.removeVectorById(id);
    }

    @Override
    public Marker updateMarker(Marker marker) {
        // Does not refresh the layer; use updateMarkerWithRefresh when the change must show at
        // once.
        return markerLayer.update(marker.getMarkerOptions());
    }

    @Override
    public Marker updateMarkerWithRefresh(Marker marker) {
        final Marker ret = markerLayer.update(marker.getMarkerOptions());
        // A null result means the layer made no update, so the refresh is skipped.
        if (ret != null) {
            // 刷新图层
            markerLayer.update();
        }
        return ret;
    }

    @Override
    public Polyline updatePolyline(Polyline polyline) {
        return layerManager.updatePolyline(polyline);
    }

    @Override
    public Polygon updatePolygon(Polygon polygon) {
        return layerManager.updatePolygon(polygon);
    }

    @Override
    public Circle updateCircle(Circle circle) {
        return layerManager.updateCircle(circle);
    }

    @Override
    public void removePolygon(Polygon polygon) {
        layerManager.removePolygon(polygon);
    }

    @Override
    public void removeCirCle(Circle circle) {
        layerManager.removeCircle(circle);
    }

    @Override
    public void removeLayer(EfbLayer layer) {
        final EfbMap map = efbMapView.getMap();
        if (map != null) {
            map.removeLayer(layer);
        }
    }

    @Override
    public EfbLayer addLayer(EfbLayer layer) {
        final EfbMap map = efbMapView.getMap();
        if (map != null) {
            map.addLayer(layer);
        }
        // The same layer is returned even when the map is null and nothing was added, so a
        // non-null result does not prove the layer is on the map.
        return layer;
    }

    @Override
    public void setLocationArrowEnabled(boolean enabled) {
        final EfbMap map = efbMapView.getMap();
        if (map != null) {
            map.setLocationArrowEnabled(enabled);
        }
    }

    @Override
    public void setLocationArrowVisible(boolean visible) {
        final EfbMap map = efbMapView.getMap();
        if (map != null) {
            map.setLocationArrowVisible(visible);
        }
    }

    @Override
    public void setMapPosition(EfbLatLngPoint latLngPoint) {
        final EfbMap map = efbMapView.getMap();
        if (map == null) {
            return;
        }

        map.setPosition(latLngPoint);
    }

    @Override
    public void setDistanceRing(EfbLatLngPoint stator) {
        final EfbMap map = efbMapView.getMap();
        if (null != map) {
            map.setDistanceRing(stator);
        }
    }

    @Override
    public void setDistanceRing(EfbLatLngPoint stator, DistanceRingOptions distanceRingOptions) {
        final EfbMap map = efbMapView.getMap();
        if (null != map) {
            map.setDistanceRing(stator, distanceRingOptions);
        }
    }

    @Override
    public void setDistanceRing(boolean enabled) {
        final EfbMap map = efbMapView.getMap();
        if (map != null) {
            map.setDistanceRing(enabled);
        }
    }

    @Override
    public void setRadarSpider(EfbLatLngPoint stator, RadarSpiderOptions options) {
        // The RadarSpiderLayer gets the new centre and options in one call. Turning it on or off
        // is a separate overload.
        if (null != radarSpiderLayer) {
            radarSpiderLayer.updateLayer(stator, options);
        }
    }

    @Override
    public void setRadarSpider(boolean enabled) {
        if (null != radarSpiderLayer) {
            radarSpiderLayer.setEnabled(enabled);
        }
    }

    @Override
    public void removeMarker(String id) {
        // Same as removeMarker(id, true).
        markerLayer.remove(id, true);
    }

    @Override
    public void removeMarker(String id, boolean forceUpdate) {
        markerLayer.remove(id, forceUpdate);
    }

    @Override
    public Polyline addPolyline(Polyline polyline) {
        return layerManager.addPolyline(polyline);
    }

    @Override
    public Polygon addPolygon(Polygon polygon) {
        return layerManager.addPolygon(polygon);
    }

    @Override
    public Marker addMarker(Marker marker) {
        return markerLayer.add(marker);
    }

    @Override
    public VtmEfbMarkerLayer createMarkerLayer() {
        // Builds a new marker layer on every call and adds it to the map. The layer is not stored
        // here, so the caller owns it and must remove it with removeLayer. Returns null when the
        // map is null or on any exception.
        try {
            final EfbMap map = efbMapView.getMap();
            if (map != null) {
                VtmEfbMarkerLayer respawnMarkerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
                map.addLayer(respawnMarkerLayer);
                return respawnMarkerLayer;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public VtmEfbMarkerLayer getMarkerLayer() {
        return markerLayer;
    }

    @Override
    public void clearMarkers() {
        // The refresh after clear is what removes the markers from the screen.
        markerLayer.clear();
        markerLayer.update();
    }

    @Override
    public void setOnMarkerListener(DragListener dragListener) {
        final EfbMap map = efbMapView.getMap();
        if (map != null) {
            // Registration goes to the map's addDragListener; pass the same instance to
            // removeOnMarkerListener to take it off.
            map.addDragListener(dragListener);
        }
    }

    @Override
    public void removeOnMarkerListener(DragListener dragListener) {
        final EfbMap map = efbMapView.getMap();
        if (map != null) {
            map.removeDragListener(dragListener);
        }
    }

    @Override
    public EfbLatLngPoint fromScreenPoint(PointF location) {
        // Calls getMap without a null check, so it needs a live map.
        return efbMapView.getMap().fromScreenPoint(location);
    }

    @Override
    public PointF toScreenPoint(EfbLatLngPoint latLngPoint) {
        return efbMapView.getMap().toScreenPoint(latLngPoint);
    }
}
