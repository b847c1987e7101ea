/*
 * Holds one vertex of a region's outline: its position as numbers and as DMS text, an optional
 * circle radius, audit fields, and eight per-point settings kept as text. There is no logic. The
 * empty constructor leaves objects null and numbers 0, and the 24-argument constructor sets every
 * field in declaration order.
 */
package com.brilator.entities;

import java.util.Date;

/**
 * One vertex of a Region (area), in sortNo order; the area counterpart of LinePoint.
 */
public class RegionPoint {

    private String id;
    private String regionId; // the Region this vertex belongs to
    private String name;
    /**
     * An int, so a point built with the empty constructor gets sortNo 0; nothing here stops two
     * points of one region from sharing a number.
     */
    private int sortNo; // order within the region
    /**
     * Stored as float, which keeps about seven significant digits. For a latitude between 32 and
     * 64 degrees, the step between representable values is 2^-18, about 0.0000038 degrees or
     * roughly 0.4 m north-south.
     */
    private float lat;
    private float lng;
    /**
     * latString and lngString are not derived from lat and lng here. Setting one of a pair leaves
     * the other unchanged, so callers must keep both in step.
     */
    private String latString; // DMS text of lat
    private String lngString; // DMS text of lng
    /**
     * Kept as a double while lat and lng are floats, so the radius carries more precision than the
     * point's own position.
     */
    private double length; // radius for a circle's edge point, else 0
    /**
     * type and areaType are both Strings stored as given; no value is checked against the "1" and
     * "2" codes.
     */
    private String type; // "1" ellipse, "2" circle
    private String areaType;
    private String remark;
    private String createBy;
    /**
     * createTime and updateTime are mutable Dates passed in and out by reference, so changing one
     * obtained from its getter changes this point.
     */
    private Date createTime;
    private String updateBy;
    private Date updateTime;
    /**
     * All eight setting fields hold numbers or choices as text. Each reader must parse them and
     * handle null, which is what a point built with the empty constructor has.
     */
    private String settingAdvanceTime;
    private String settingElevation;
    private String settingTurningSlope;
    private String settingTurningWay;
    private String settingRealSpeed;
    private String settingObstacleHigh;
    private String settingSecurityHeight;
    private String settingAircraftAltitude;

    public RegionPoint() {
    }

    /**
     * Parameters follow field order. lat and lng are float and length is double, so a double
     * coordinate passed here needs an explicit cast first. The many String parameters can be
     * swapped without a compile error.
     */
    public RegionPoint(String id, String regionId, String name, int sortNo, float lat, float lng, String latString, String lngString, double length, String type, String areaType, String remark, String createBy, Date createTime, String updateBy, Date updateTime, String settingAdvanceTime, String settingElevation, String settingTurningSlope, String settingTurningWay, String settingRealSpeed, String settingObstacleHigh, String settingSecurityHeight, String settingAircraftAltitude) {
        this.id = id;
        this.regionId = regionId;
        this.name = name;
        this.sortNo = sortNo;
        this.lat = lat;
        this.lng = lng;
        this.latString = latString;
        this.lngString = lngString;
        this.length = length;
        this.type = type;
        this.areaType = areaType;
        this.remark = remark;
        this.createBy = createBy;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.settingAdvanceTime = settingAdvanceTime;
        this.settingElevation = settingElevation;
        this.settingTurningSlope = settingTurningSlope;
        this.settingTurningWay = settingTurningWay;
        this.settingRealSpeed = settingRealSpeed;
        this.settingObstacleHigh = settingObstacleHigh;
        this.settingSecurityHeight = settingSecurityHeight;
        this.settingAircraftAltitude = settingAircraftAltitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * Returns the float boxed as a Float, so the result is never null. The setter takes a
     * primitive float, so the getter and setter types differ.
     */
    public Float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public Float getLng() {
        return lng;
    }

    public void setLng(float lng) {
        this.lng = lng;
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

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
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
