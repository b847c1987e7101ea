/*
 * Draws concentric distance rings around a center point. Filled ring regions go into a vector
 * sublayer, and one text marker per ring goes into a marker sublayer. update(center, options)
 * stores the options and redraws. update(center) redraws with the stored options, or with new
 * defaults if none were stored. Redrawing does nothing while the layer is disabled. Enabling,
 * clearing and getRealLayers are passed on to both sublayers.
 */
package com.garsarel.map.vtm;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.garsarel.map.EfbGesture;
import com.garsarel.map.EfbGestureListener;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMotionEvent;
import com.garsarel.map.EfbRegion;
import com.garsarel.org.oscim.map.model.DistanceRingOptions;
import com.garsarel.org.oscim.map.model.DistanceRingUnit;
import com.garsarel.utils.TopoUtils;
import com.garsarel.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.oscim.core.GeoPoint;

public class VtmEfbDistanceRingLayer extends EfbLayer {

    private String TAG = "VtmEfbDistanceRingLayer";
    private final VtmEfbVectorLayer mVectorLayer;
    private final VtmEfbMarkerLayer mMarkerLayer;

    public VtmEfbDistanceRingLayer(VtmEfbMap mapView) {
        super();
        mVectorLayer = new VtmEfbVectorLayer(mapView);
        mMarkerLayer = new VtmEfbMarkerLayer(mapView);
        // All three callbacks return false; the listener does nothing else with gestures or marker
        // taps.
        mapView.addGestureListener(new EfbGestureListener() {
            @Override
            public boolean onGesture(EfbLayer layer, EfbGesture gesture, EfbMotionEvent e) {
                return false;
            }

            @Override
            public boolean onItemLongPress(EfbLayer layer, EfbMarker marker) {
                return false;
            }

            @Override
            public boolean onItemSingleTapUp(EfbLayer layer, EfbMarker marker) {
                return false;
            }
        });
    }


    /**
     * Returns quadrantSegments points spaced evenly in bearing, 2*PI/n apart, at distanceKm from
     * the center. With n = 4 the bearings are 0, PI/2, PI and 3*PI/2. The first point is not
     * repeated at the end. A count of zero or less gives an empty list.
     */
    public static List<EfbLatLngPoint> getPointsFromCircle(org.oscim.core.GeoPoint efbLatLngPoint, double distanceKm, int quadrantSegments) {
        List<EfbLatLngPoint> list = new ArrayList<>();
        for (int i = 0; i < quadrantSegments; i++) {
            double brng = 2 * i * Math.PI / quadrantSegments;
            GeoPoint geoPoint = Utils.findGeoPointWithGivenDistance(efbLatLngPoint, brng, distanceKm);
            list.add(EfbLatLngPoint.swap(geoPoint));
        }
        return list;
    }


    /**
     * Converts a distance in the given unit to meters. NM is multiplied by 1852, KM by 1000 and
     * Miles by 1609.344, and any other unit is returned unchanged. For example, 5 NM becomes 9260.
     * A null unit makes the switch throw a NullPointerException.
     */
    public static Double parseDistance(double distance, DistanceRingUnit unit) {

        switch (unit) {
            case NM:
                return (new BigDecimal(distance)).multiply(new BigDecimal("1852.0")).doubleValue();
            case KM:
                return (new BigDecimal(distance)).multiply(new BigDecimal("1000")).doubleValue();
            case Miles:
                return (new BigDecimal(distance)).multiply(new BigDecimal("1609.344")).doubleValue();
            default:
                return distance;
        }

    }


    /**
     * Stays null until update(center, options) is called or update(center) fills in defaults.
     */
    private DistanceRingOptions ringOptions;


    /**
     * Each sublayer is updated after it is cleared so that the removal is pushed to it.
     */
    public void clearLayer() {
        mVectorLayer.clear();
        mVectorLayer.update();
        mMarkerLayer.clear();
        mMarkerLayer.update();
    }

    @Override
    public Object[] getRealLayers() {
        List<Object> layerList = new ArrayList<>();
        Object[] vectorLayers = mVectorLayer.getRealLayers();
        Collections.addAll(layerList, vectorLayers);

        Object[] markerLayers = mMarkerLayer.getRealLayers();
        Collections.addAll(layerList, markerLayers);
        return layerList.toArray();
    }

    /**
     * When no options are stored, a new default object is returned but not kept, so changing it
     * has no effect on this layer.
     */
    public DistanceRingOptions getRingOptions() {
        if (ringOptions == null) {
            return new DistanceRingOptions();
        }
        return ringOptions;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mVectorLayer.setEnabled(enabled);
        mMarkerLayer.setEnabled(enabled);
    }

    /**
     * The options are stored even when the layer is disabled. They are then used by the next
     * update made while it is enabled.
     */
    public void update(EfbLatLngPoint center, DistanceRingOptions options) {
        this.ringOptions = options;
        this.update(center);
    }

    @SuppressLint("DefaultLocale")
    public void update(EfbLatLngPoint center) {

        if (!isEnabled()) {
            return;
        }

        if (ringOptions == null) {
            ringOptions = new DistanceRingOptions();
        }

        mVectorLayer.clear();

        EfbLatLngPoint temp = new EfbLatLngPoint(center.lat, center.lng);

        int quadrantSegments = ringOptions.quadrantSegments;
        double distance = ringOptions.getDistance();
        // From here on, distance is in meters. It is divided by 1000 below because
        // getPointsFromCircle takes kilometers.
        distance = parseDistance(distance, ringOptions.getDistanceUnit());

        // Ring i covers the band from i*d to (i+1)*d, so the fills do not overlap. With 3 rings of
        // 5 NM (d = 9260 m): ring 0 is a disk of 9.26 km, ring 1 is the band from 9.26 to 18.52
        // km, and ring 2 is the band from 18.52 to 27.78 km.
        for (int i = 0; i < ringOptions.getRingNumber(); i++) {

            EfbRegion efbRegion = new EfbRegion();
            efbRegion.points = getPointsFromCircle(temp.swap(), (i + 1) * distance / 1000, quadrantSegments);
            efbRegion.lineColor = ringOptions.getStrokeColor();
            efbRegion.lineWidth = ringOptions.getStrokeWidth();
            efbRegion.fillAlpha = ringOptions.getFillAlpha();
            efbRegion.fillColor = ringOptions.getFillColor();
            // The innermost ring is a full disk with no hole, drawn at half the stroke width.
            if (i == 0) {
                efbRegion.holed = false;
                efbRegion.lineWidth = ringOptions.getStrokeWidth() / 2.0f;
            } else {
                efbRegion.holed = true;
                efbRegion.holedPoints = getPointsFromCircle(temp.swap(), i * distance / 1000, quadrantSegments);
            }

            mVectorLayer.add(efbRegion);
        }
        mVectorLayer.update();

        mMarkerLayer.clear();
        // One label for each ring, placed at its outer radius on bearing 180. The label uses
        // distance*i, the same meter value that the ring was built from.
        for (int i = 1; i <= ringOptions.getRingNumber(); i++) {
            EfbMarker marker = new EfbMarker();
            marker.point = TopoUtils.destinationPoint(temp, distance * i, 180.0f);
            // The marker symbol is transparent, so only the title is seen.
            marker.symbolColor = Color.TRANSPARENT;
            // The title uses the distance in its original unit. With distance 5 and i = 2 it
            // prints "10" followed by the unit's getUnit() text. The formatting follows the
            // default locale.
            marker.title = String.format("%.0f %s", ringOptions.getDistance() * i, ringOptions.getDistanceUnit().getUnit());
            mMarkerLayer.add(marker);
        }

        mMarkerLayer.update();
    }


}
