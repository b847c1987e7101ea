/*
 * Carries one route, area or circle point for the editors. swap(LinePoint) fills an instance from
 * a stored route point and returns it, so a new bean can be built and filled in one expression.
 * The position is held twice, as decimal degrees and as the latString and lngString text, and swap
 * copies both forms as they are without checking that they agree. Every field is a String or a
 * primitive, so Java serialization of the bean needs no other Serializable type.
 */
package com.brilator.beans;

import com.brilator.entities.LinePoint;

import java.io.Serializable;

/**
 * A point of a route line, area or circle as the editors show it: position in decimal degrees and
 * as text (location in the chosen coordinate form), distance and bearing from the previous point,
 * and the route settings of the point.
 */
public class PointBean implements Serializable {
    /**
     * id and lineId come straight from the route point, so they match the stored point and its
     * line.
     */
    private String id;
    private String lineId;
    private String name;
    /**
     * Unset coordinates read 0.0, which is a valid position, so these fields alone cannot tell a
     * fresh bean from a point at 0,0.
     */
    private double latitude;
    private double longitude;
    private String latString;
    private String lngString;
    private String location;
    /**
     * length and angle describe the step from the previous point and read 0 until they are set or
     * copied in by swap.
     */
    private double length;
    private double angle;
    private int sortNo;
    private String type;
    private String remake;
    private boolean passed;
    /**
     * The setting fields stay text as the route point gives them; nothing here parses or checks
     * them, so a value may be null or not numeric.
     */
    private String settingAdvanceTime;
    private String settingElevation;
    private String settingTurningSlope;
    private String settingTurningWay;
    private String settingRealSpeed;
    private String settingObstacleHigh;
    private String settingSecurityHeight;
    private String settingAircraftAltitude;

    /**
     * Takes over the route point's values and returns this bean, the reverse of
     * LinePoint.swap(PointBean).
     */
    public PointBean swap(LinePoint point) {
        // Every value is read from point, so point must not be null; location, remake and passed
        // are left as they were, which is null and false on a fresh bean.
        setId(point.getId());
        setLineId(point.getLineId());
        // Latitude comes from getLat and longitude from getLng; swapping the pair would move the
        // point.
        setLatitude(point.getLat());
        setLongitude(point.getLng());
        setLatString(point.getLatString());
        setLngString(point.getLngString());
        setLength(point.getLength());
        setAngle(point.getAngle());
        setName(point.getName());
        // A route point without a sort number becomes 0 here, since the int field cannot hold
        // null, so a missing number and an explicit 0 look the same afterwards.
        setSortNo(point.getSortNo() != null ? point.getSortNo() : 0);
        setType(point.getType());
        setSettingAdvanceTime(point.getSettingAdvanceTime());
        setSettingElevation(point.getSettingElevation());
        setSettingTurningSlope(point.getSettingTurningSlope());
        setSettingTurningWay(point.getSettingTurningWay());
        setSettingRealSpeed(point.getSettingRealSpeed());
        setSettingObstacleHigh(point.getSettingObstacleHigh());
        setSettingSecurityHeight(point.getSettingSecurityHeight());
        setSettingAircraftAltitude(point.getSettingAircraftAltitude());
        // The same instance is returned, not a copy, so a bean reused for another point loses its
        // earlier values except location, remake and passed.
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLatString() {
        return latString;
    }

    public void setLatString(String latString) {
        this.latString = latString;
    }

    public String getLngString() {
        return lngString;
    }

    public void setLngString(String lngString) {
        this.lngString = lngString;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public String getSettingAdvanceTime() {
        return settingAdvanceTime;
    }

    public void setSettingAdvanceTime(String settingAdvanceTime) {
        this.settingAdvanceTime = settingAdvanceTime;
    }

    public String getSettingElevation() {
        return settingElevation;
    }

    public void setSettingElevation(String settingElevation) {
        this.settingElevation = settingElevation;
    }

    public String getSettingTurningSlope() {
        return settingTurningSlope;
    }

    public void setSettingTurningSlope(String settingTurningSlope) {
        this.settingTurningSlope = settingTurningSlope;
    }

    public String getSettingTurningWay() {
        return settingTurningWay;
    }

    public void setSettingTurningWay(String settingTurningWay) {
        this.settingTurningWay = settingTurningWay;
    }

    public String getSettingRealSpeed() {
        return settingRealSpeed;
    }

    public void setSettingRealSpeed(String settingRealSpeed) {
        this.settingRealSpeed = settingRealSpeed;
    }

    public String getSettingObstacleHigh() {
        return settingObstacleHigh;
    }

    public void setSettingObstacleHigh(String settingObstacleHigh) {
        this.settingObstacleHigh = settingObstacleHigh;
    }

    public String getSettingSecurityHeight() {
        return settingSecurityHeight;
    }

    public void setSettingSecurityHeight(String settingSecurityHeight) {
        this.settingSecurityHeight = settingSecurityHeight;
    }

    public String getSettingAircraftAltitude() {
        return settingAircraftAltitude;
    }

    public void setSettingAircraftAltitude(String settingAircraftAltitude) {
        this.settingAircraftAltitude = settingAircraftAltitude;
    }
}
