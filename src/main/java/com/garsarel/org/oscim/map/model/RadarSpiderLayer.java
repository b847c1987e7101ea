/*
 * Draws a radar-style grid of sectors around a centre point on the map: concentric rings split
 * into angular segments, plus distance labels and extra markers. The constructor creates a vector
 * sublayer for the filled sectors and arc outlines and a marker sublayer for the labels, and
 * registers both with the map. updateLayer rebuilds both sublayers from a RadarSpiderOptions.
 * setEnabled passes the state to both sublayers and empties them when the layer is disabled.
 * holedMap carries each sector's polygon from one ring to the next, so each outer sector can cut
 * out the sector inside it.
 */
package com.garsarel.org.oscim.map.model;

import android.annotation.SuppressLint;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbLine;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbRegion;
import com.garsarel.map.EfbSector;
import com.garsarel.map.vtm.VtmEfbDistanceRingLayer;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbVectorLayer;
import com.garsarel.utils.TopoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RadarSpiderLayer extends EfbLayer {
    /**
     * Keyed "ring-segment" and holding the polygon points of each sector built by the last
     * updateLayer; it is emptied at the start of every update.
     */
    private final HashMap<String, List<EfbLatLngPoint>> holedMap = new HashMap();
    private final VtmEfbMarkerLayer mMarkerLayer;
    private final VtmEfbVectorLayer mVectorLayer;

    public RadarSpiderLayer(VtmEfbMap vtmEfbMap) {
        this.mVectorLayer = new VtmEfbVectorLayer(vtmEfbMap);
        this.mMarkerLayer = new VtmEfbMarkerLayer(vtmEfbMap);
        vtmEfbMap.addLayer(this.mVectorLayer);
        vtmEfbMap.addLayer(this.mMarkerLayer);
    }

    /**
     * Each sublayer is updated right after it is cleared, so the map redraws with nothing on it;
     * holedMap is left as it is.
     */
    public void clearLayer() {
        this.mVectorLayer.clear();
        this.mVectorLayer.update();
        this.mMarkerLayer.clear();
        this.mMarkerLayer.update();
    }

    public VtmEfbMarkerLayer getMarkerLayer() {
        return this.mMarkerLayer;
    }

    @Override
    public Object[] getRealLayers() {
        // The vector layers come before the marker layers, so the markers sit after the sectors in
        // the returned order.
        List realLayers = new ArrayList();
        Collections.addAll(realLayers, this.mVectorLayer.getRealLayers());
        Collections.addAll(realLayers, this.mMarkerLayer.getRealLayers());
        return realLayers.toArray();
    }

    public VtmEfbVectorLayer getVectorLayer() {
        return this.mVectorLayer;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.mVectorLayer.setEnabled(enabled);
        this.mMarkerLayer.setEnabled(enabled);
        // Disabling empties both sublayers, and enabling again does not redraw them, so
        // updateLayer must be called again to show the grid.
        if (!enabled) {
            clearLayer();
        }
    }

    @SuppressLint("DefaultLocale")
    public void updateLayer(EfbLatLngPoint center, RadarSpiderOptions radarSpiderOptions) {
        // With a null centre or null options the method does nothing and the previous drawing
        // stays.
        if (center != null && radarSpiderOptions != null) {
            // Despite its name this holds the degrees per segment, found by integer division: the
            // default 10 segments give 36 degrees. A count of 7 gives 51, so the segments cover
            // only 357 degrees, and a count of 0 throws ArithmeticException.
            int segmentCount = 360 / radarSpiderOptions.getSegmentCount();
            double ringDistance = VtmEfbDistanceRingLayer.parseDistance(radarSpiderOptions.getDistance(), radarSpiderOptions.getDistanceUnit());
            int normalColor = radarSpiderOptions.getNormalColor();
            HashMap<String, Integer> colorHashMap = radarSpiderOptions.getColorHashMap();
            float flightHeading = radarSpiderOptions.getFlightHeading();
            this.holedMap.clear();
            this.mVectorLayer.clear();
            int ringIndex = 0;
            while (ringIndex < radarSpiderOptions.getRingNumber()) {
                int segmentIndex = 0;
                while (segmentIndex < radarSpiderOptions.getSegmentCount()) {
                    String key = ringIndex + "-" + segmentIndex;
                    // Segment 0 is centred on the heading. The arithmetic shift halves the width
                    // and rounds down: with 36 degrees and heading 90, -36 >> 1 is -18, so segment
                    // 0 spans 72 to 108 and segment 1 spans 108 to 144. With 51 degrees the shift
                    // gives -26.
                    double startAngle = (-segmentCount >> 1) + flightHeading + segmentIndex * segmentCount;
                    EfbSector efbSector = new EfbSector();
                    efbSector.startAngle = startAngle;
                    efbSector.endAngle = startAngle + ((double) segmentCount);
                    // ringDistance is divided by 1000 into km; the ring at ringIndex reaches
                    // (ringIndex + 1) ring distances.
                    efbSector.radiusKm = (((double) (ringIndex + 1)) * ringDistance) / 1000.0d;
                    efbSector.center = center;
                    List<EfbLatLngPoint> arcPoints = TopoUtils.getArcPoints(efbSector);
                    int color;
                    // A sector whose key is missing from the map, or maps to null, falls back to
                    // normalColor.
                    if (colorHashMap.containsKey(key)) {
                        Integer mappedColor = colorHashMap.get(key);
                        if (mappedColor != null) {
                            color = mappedColor.intValue();
                        } else {
                            color = normalColor;
                        }
                    } else {
                        color = normalColor;
                    }
                    EfbRegion efbRegion = new EfbRegion();
                    // The arc points followed by the centre close the shape into a pie slice.
                    efbRegion.points.addAll(arcPoints);
                    efbRegion.points.add(center);
                    efbRegion.lineWidth = 0.0f;
                    efbRegion.lineColor = 0;
                    efbRegion.fillColor = color;
                    efbRegion.fillAlpha = 0.2f;
                    // Outer rings cut out the region of the same segment on the ring inside them
                    efbRegion.holed = ringIndex != 0;
                    // For ring 0 this key is "-1-n", which is never stored, so only outer rings
                    // receive holes. The hole is the inner ring's whole slice, which turns each
                    // outer sector into a band.
                    String previousKey = (ringIndex - 1) + "-" + segmentIndex;
                    if (this.holedMap.containsKey(previousKey)) {
                        efbRegion.holedPoints = this.holedMap.get(previousKey);
                    }
                    this.mVectorLayer.add(efbRegion);
                    // The slice must be stored after it is built so that the next ring, in the
                    // next pass of the outer loop, can read it as its hole.
                    this.holedMap.put(key, efbRegion.points);
                    // The outline follows only the arc, not the radial edges, and uses the
                    // sector's colour at full strength, while the fill is drawn at 0.2 alpha.
                    EfbLine efbLine = new EfbLine();
                    efbLine.lineWidth = 3.0f;
                    efbLine.points.addAll(arcPoints);
                    efbLine.lineColor = color;
                    this.mVectorLayer.add(efbLine);
                    segmentIndex++;
                }
                ringIndex++;
            }
            this.mVectorLayer.update();
            this.mMarkerLayer.clear();
            // Ring labels are numbered from 1. Each one is placed along ringAngle at ringNumber
            // ring distances plus 100, and its title is ringNumber times ringDistance rounded to a
            // whole number, followed by the unit's text.
            for (int ringNumber = 1; ringNumber <= radarSpiderOptions.getRingNumber(); ringNumber++) {
                EfbMarker efbMarker = new EfbMarker();
                efbMarker.point = TopoUtils.destinationPoint(center, 100.0d + ((double) ringNumber) * ringDistance, radarSpiderOptions.getRingAngle());
                efbMarker.symbolColor = 0;
                efbMarker.title = String.format("%.0f%s", ((double) ringNumber) * ringDistance, radarSpiderOptions.getDistanceUnit().getUnit());
                efbMarker.type = 9996;
                this.mMarkerLayer.add(efbMarker);
            }
            // Caller-supplied markers are added as the same objects, after the ring labels, and a
            // null or empty list is skipped.
            List<EfbMarker> tipMarkers = radarSpiderOptions.getTipMarkers();
            if (tipMarkers != null && tipMarkers.size() > 0) {
                for (EfbMarker tipMarker : tipMarkers) {
                    this.mMarkerLayer.add(tipMarker);
                }
            }
            this.mMarkerLayer.update();
        }
    }
}
