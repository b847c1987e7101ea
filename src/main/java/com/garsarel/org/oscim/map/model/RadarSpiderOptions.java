/*
 * Holds the settings that RadarSpiderLayer.updateLayer reads: ring count and spacing, segment
 * count, heading, label bearing, colours and extra markers. Each setter stores its value and
 * returns this, so calls can be chained, and each getter reads a value back. The constructor and
 * the field initialiser set the defaults.
 */
package com.garsarel.org.oscim.map.model;

import android.graphics.Color;

import com.garsarel.map.EfbMarker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public final class RadarSpiderOptions implements Serializable {
    /**
     * Keys take the form "ring-segment", where ring 0 is the innermost ring and segment 0 is
     * centred on the flight heading.
     */
    private HashMap<String, Integer> colorHashMap;
    private double distance;
    private DistanceRingUnit distanceUnit;
    private float flightHeading;
    private int normalColor;
    /**
     * This is the bearing from the centre along which the ring distance labels are placed.
     */
    private float ringAngle;
    /**
     * Set here rather than in the constructor, so a new instance draws three rings.
     */
    private int ringNumber = 3;
    /**
     * This is the number of segments per ring. The layer divides 360 by it, so it must be
     * non-zero, and values that divide 360 evenly close the circle.
     */
    private int segmentCount;
    /**
     * This stays null unless it is set, and the layer skips a null or empty list.
     */
    private List<EfbMarker> tipMarkers;
    private int tipsColor;
    private int warningColor;

    /**
     * The defaults put labels at bearing 180 and use 0.4 km ring spacing and ten segments of 36
     * degrees each. The colour map starts empty, so every sector uses normalColor.
     */
    public RadarSpiderOptions() {
        this.ringAngle = 180.0f;
        this.distance = 0.4d;
        this.distanceUnit = DistanceRingUnit.KM;
        this.segmentCount = 10;
        this.warningColor = -65536;
        this.tipsColor = -256;
        this.normalColor = Color.parseColor("#3EDDBB");
        this.flightHeading = 0.0f;
        this.colorHashMap = new HashMap();
    }

    /**
     * The map itself is stored, not a copy, so later changes to it show up at the next
     * updateLayer.
     */
    public RadarSpiderOptions colorHashMap(HashMap<String, Integer> colorHashMap) {
        this.colorHashMap = colorHashMap;
        return this;
    }

    /**
     * This value is read together with distanceUnit when the layer converts it to a ring spacing.
     */
    public RadarSpiderOptions distance(double distance) {
        this.distance = distance;
        return this;
    }

    public RadarSpiderOptions distanceUnit(DistanceRingUnit distanceUnit) {
        this.distanceUnit = distanceUnit;
        return this;
    }

    public RadarSpiderOptions flightHeading(float flightHeading) {
        this.flightHeading = flightHeading;
        return this;
    }

    public HashMap<String, Integer> getColorHashMap() {
        return this.colorHashMap;
    }

    public double getDistance() {
        return this.distance;
    }

    public DistanceRingUnit getDistanceUnit() {
        return this.distanceUnit;
    }

    public float getFlightHeading() {
        return this.flightHeading;
    }

    public int getNormalColor() {
        return this.normalColor;
    }

    public float getRingAngle() {
        return this.ringAngle;
    }

    public int getRingNumber() {
        return this.ringNumber;
    }

    public int getSegmentCount() {
        return this.segmentCount;
    }

    public List<EfbMarker> getTipMarkers() {
        return this.tipMarkers;
    }

    public int getTipsColor() {
        return this.tipsColor;
    }

    public int getWarningColor() {
        return this.warningColor;
    }

    public RadarSpiderOptions normalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public RadarSpiderOptions ringAngle(float ringAngle) {
        this.ringAngle = ringAngle;
        return this;
    }

    public RadarSpiderOptions ringNumber(int ringNumber) {
        this.ringNumber = ringNumber;
        return this;
    }

    public RadarSpiderOptions segmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
        return this;
    }

    public RadarSpiderOptions tipMarkers(List<EfbMarker> tipMarkers) {
        this.tipMarkers = tipMarkers;
        return this;
    }

    public RadarSpiderOptions tipsColor(int tipsColor) {
        this.tipsColor = tipsColor;
        return this;
    }

    public RadarSpiderOptions warningColor(int warningColor) {
        this.warningColor = warningColor;
        return this;
    }
}
