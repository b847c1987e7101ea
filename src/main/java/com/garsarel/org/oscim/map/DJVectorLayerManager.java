/*
 * Builds the vector shape layer and the marker layer for one map view, registers both with the
 * map, and then forwards shape and marker calls to them. Circles, polygons and polylines go to the
 * DJVectorLayer. Markers go to the VtmEfbMarkerLayer, which the vector layer also receives when it
 * is built. Only removePolygon and removeVectorById follow their removal with an update() call on
 * the vector layer.
 */
package com.garsarel.org.oscim.map;

import com.garsarel.map.EfbMap;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMapView;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.org.oscim.drag.Marker;
import com.garsarel.org.oscim.map.model.Circle;
import com.garsarel.org.oscim.map.model.CircleOptions;
import com.garsarel.org.oscim.map.model.Polygon;
import com.garsarel.org.oscim.map.model.PolygonOptions;
import com.garsarel.org.oscim.map.model.Polyline;
import com.garsarel.org.oscim.map.model.PolylineOptions;

public class DJVectorLayerManager {

    private final DJVectorLayer vectorLayer;

    private final VtmEfbMarkerLayer mMarkerLayer;

    public DJVectorLayerManager(VtmEfbMapView vtmEfbMapView) {
        super();

        final EfbMap efbMap = vtmEfbMapView.getMap();
        // The marker layer is built first because the vector layer's constructor takes it as an
        // argument; the cast throws ClassCastException if the view's map is not a VtmEfbMap.
        mMarkerLayer = new VtmEfbMarkerLayer((VtmEfbMap) efbMap);

        vectorLayer = new DJVectorLayer(vtmEfbMapView, mMarkerLayer);

        // Both layers are registered with the same map in a fixed order: the vector layer first,
        // then the marker layer.
        efbMap.addLayer(vectorLayer);
        efbMap.addLayer(mMarkerLayer);
    }

    public Circle addCircle(CircleOptions circleOptions) {
        return vectorLayer.addCircle(circleOptions);
    }

    public Marker addMarker(Marker marker) {
        return mMarkerLayer.add(marker);
    }

    public Polygon addPolygon(PolygonOptions polygonOptions) {
        return vectorLayer.addPolygon(polygonOptions);
    }

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        return vectorLayer.addPolyline(polylineOptions);
    }

    public VtmEfbMarkerLayer getMarkerLayer() {
        return mMarkerLayer;
    }

    public void removeCircle(Circle circle) {
        vectorLayer.removeCircle(circle);
    }

    public void removePolygon(Polygon polygon) {
        vectorLayer.removePolygon(polygon);
        // update() is called only after the removal has been applied; removeCircle and
        // removePolyline do not make this call.
        vectorLayer.update();
    }

    public void removePolyline(Polyline polyline) {
        vectorLayer.removePolyline(polyline);
    }

    public void removeVectorById(String id) {
        vectorLayer.removeVectorById(id);
        vectorLayer.update();
    }

    public Circle updateCircle(Circle circle) {
        return vectorLayer.updateCircle(circle);
    }

    public Polygon updatePolygon(Polygon polygon) {
        return vectorLayer.updatePolygon(polygon);
    }

    public Polyline updatePolyline(Polyline polyline) {
        return vectorLayer.updatePolyline(polyline);
    }

    /**
     * These overloads take an existing Polygon or Polyline and pass that object through, instead
     * of building a new one from options.
     */
    public Polygon addPolygon(Polygon vector) {
        return vectorLayer.addPolygon(vector);
    }

    public Polyline addPolyline(Polyline vector) {
        return vectorLayer.addPolyline(vector);
    }
}
