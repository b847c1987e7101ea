/*
 * Abstract contract for a map facade that holds no state and no code, since every member is an
 * abstract public method. Concrete subclasses must supply adding, updating and removing of
 * circles, polygons, polylines, markers and whole layers. They must also convert between screen
 * points and latitude/longitude, and toggle a distance ring, a radar spider overlay and a location
 * arrow. The shape methods match DJVectorLayerManager's signatures one for one, and
 * getLayerManager exposes such a manager.
 */
package com.garsarel.org.oscim.map;

import android.graphics.PointF;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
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

public abstract class IDJMap {

    abstract public Circle addCircle(final CircleOptions circleOptions);

    abstract public EfbLayer addLayer(EfbLayer layer);

    abstract public Marker addMarker(Marker marker);

    /**
     * Markers are added in two forms: as an existing Marker object, or as MarkerOptions from which
     * the implementation builds one. addMarkerWithVectorLayer and removeWithVectorLayer form a
     * separate pair next to addMarker and removeMarker.
     */
    abstract public Marker addMarker(final MarkerOptions markerOptions);

    abstract public Marker addMarkerWithVectorLayer(final MarkerOptions markerOptions);

    /**
     * Takes and returns a List of MarkerOptions, not a list of built Marker objects.
     */
    abstract public List<MarkerOptions> addMarkers(List<MarkerOptions> markers);

    abstract public Polygon addPolygon(Polygon vector);

    abstract public Polygon addPolygon(PolygonOptions polygonOptions);

    abstract public Polyline addPolyline(Polyline vector);

    abstract public Polyline addPolyline(PolylineOptions polylineOptions);

    abstract public void clearMarkers();

    abstract public VtmEfbMarkerLayer createMarkerLayer();

    /**
     * fromScreenPoint and toScreenPoint convert in opposite directions between an android PointF
     * in screen space and an EfbLatLngPoint.
     */
    abstract public EfbLatLngPoint fromScreenPoint(PointF point);

    abstract public DJVectorLayerManager getLayerManager();

    abstract public VtmEfbMarkerLayer getMarkerLayer();

    abstract public RadarSpiderLayer getRadarSpiderLayer();

    abstract public void removeCirCle(Circle polygon);

    abstract public void removeLayer(EfbLayer layer);

    abstract public void removeMarker(Marker marker);

    /**
     * removeMarker has three overloads: one by Marker object, one by String tag, and one by tag
     * with a redrawLayer flag.
     */
    abstract public void removeMarker(String tag);

    abstract public void removeMarker(String tag, boolean redrawLayer);

    abstract public void removeOnMarkerListener(DragListener dragListener);

    abstract public void removePolygon(Polygon polygon);

    abstract public void removePolyline(Polyline polyline);

    abstract public void removeVectorById(String track);

    abstract public void removeWithVectorLayer(Marker marker);

    /**
     * setDistanceRing and setRadarSpider each have a boolean overload and an overload taking a
     * center point; setRadarSpider always needs an options object with its point, while
     * setDistanceRing also accepts a point alone.
     */
    abstract public void setDistanceRing(boolean enable);

    abstract public void setDistanceRing(EfbLatLngPoint point);

    abstract public void setDistanceRing(EfbLatLngPoint point, DistanceRingOptions distanceRingOptions);

    abstract public void setLocationArrowEnabled(boolean value);

    abstract public void setLocationArrowVisible(boolean value);

    abstract public void setMapPosition(EfbLatLngPoint efbLatLngPoint);

    abstract public void setOnMarkerListener(DragListener dragListener);

    abstract public void setRadarSpider(EfbLatLngPoint point, RadarSpiderOptions radarSpiderOptions);

    abstract public void setRadarSpider(boolean enable);

    abstract public PointF toScreenPoint(EfbLatLngPoint efbLatLngPoint);

    abstract public Circle updateCircle(Circle circle);

    abstract public Marker updateMarker(Marker marker);

    /**
     * Declared beside updateMarker with the same parameter and return types.
     */
    abstract public Marker updateMarkerWithRefresh(Marker vector);

    abstract public Polygon updatePolygon(Polygon polygon);

    abstract public Polyline updatePolyline(Polyline polyline);

}
