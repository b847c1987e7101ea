/*
 * Holds one map point, with its coordinates in number and text form, audit fields, display state
 * and a set of string flight settings, and turns it into a MapItem that carries a single MapPoint
 * through swap(). Several getters swap null or empty values for defaults: "" for the name, 0 for
 * the type, and "0" for the delete flag and the point type. swap() reads through those getters, so
 * the defaults end up in the MapItem. Fields are filled by one of the two field-by-field
 * constructors, or by setters after the no-argument one; no method needs calls in a set order.
 */
package com.brilator.entities;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.di.persistence.mapping.MapPoint;
import com.brilator.utils.CoordinateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * A mutable bean with no equals or hashCode override, so two instances with the same id are still
 * different objects in collections.
 */
public class Point {

    private String id;
    private String name;
    /**
     * Boxed, so it may be null; getType() reports null as 0, and swap() turns that into the icon
     * type text.
     */
    private Integer type;
    /**
     * Longitude and latitude are boxed Floats, so an unset coordinate stays null rather than 0,
     * and swap() carries that null through to the MapPoint.
     */
    private Float lng;
    private Float lat;
    /**
     * The text forms of the coordinates are used by swap() before the numeric ones; only when they
     * are null or empty does swap() build a text form from lat or lng.
     */
    private String latString;
    private String lngString;
    private Float height;
    /**
     * Kept as text: getDelete() turns null or empty into "0", and swap() counts only the exact
     * value "1" as deleted.
     */
    private String delete;
    /**
     * One field behind two getter/setter pairs (isVisible/setVisible and
     * getIsVisible/setIsVisible), so a write through either pair is seen by both.
     */
    private boolean isVisible;
    private String description;
    private String createBy;
    private String remark;
    private Date createTime;
    private String updateBy;
    private Date updateTime;
    /**
     * Neither constructor sets this, so it stays 0 until setSearchNameWeight is called; nothing in
     * this class reads it.
     */
    private int searchNameWeight;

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

    /**
     * The setting values are all strings; swap() turns null or empty into "" for each of them
     * except settingElevation, which it passes through unchanged.
     */
    private String settingAdvanceTime;
    private String settingElevation;
    private String settingTurningSlope;
    private String settingTurningWay;
    private String settingRealSpeed;
    private String settingObstacleHigh;
    private String settingSecurityHeight;
    private String settingAircraftAltitude;


    public SpannableStringBuilder getColorSpan() {
        return colorSpan;
    }

    public void setColorSpan(SpannableStringBuilder colorSpan) {
        this.colorSpan = colorSpan;
    }

    /**
     * No constructor sets this and swap() does not use it; it is only stored for callers through
     * its getter and setter.
     */
    private SpannableStringBuilder colorSpan;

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

    /**
     * Leaves the eight setting fields, pointType, colorSpan and searchNameWeight unset, so
     * getPointType() returns "0" and swap() then picks layer type "1".
     */
    public Point(String id, String name, Integer type, Float lng, Float lat, String latString, String lngString, Float height,
                 String delete, boolean isVisible, String description, String createBy, String remark, Date createTime, String updateBy, Date updateTime) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.lng = lng;
        this.lat = lat;
        this.latString = latString;
        this.lngString = lngString;
        this.height = height;
        this.delete = delete;
        this.isVisible = isVisible;
        this.description = description;
        this.createBy = createBy;
        this.remark = remark;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
    }

    /**
     * Every field starts as null, false or 0; through the getters that reads as name "", type 0,
     * delete "0" and point type "0".
     */
    public Point() {

    }

    /**
     * The same as the shorter constructor, plus the eight flight settings and pointType, so a
     * point built here can reach swap()'s layer type "4" when pointType is "1".
     */
    public Point(String id, String name, Integer type, Float lng, Float lat, String latString, String lngString, Float height,
                 String delete, boolean isVisible, String description, String createBy, String remark, Date createTime, String updateBy, Date updateTime,
                 String settingAdvanceTime , String settingElevation, String settingTurningSlope, String settingTurningWay,
                 String settingRealSpeed, String settingObstacleHigh, String settingSecurityHeight, String settingAircraftAltitude, String pointType) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.lng = lng;
        this.lat = lat;
        this.latString = latString;
        this.lngString = lngString;
        this.height = height;
        this.delete = delete;
        this.isVisible = isVisible;
        this.description = description;
        this.createBy = createBy;
        this.remark = remark;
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
        this.pointType = pointType;
    }

    public int getSearchNameWeight() {
        return searchNameWeight;
    }

    public void setSearchNameWeight(int searchNameWeight) {
        this.searchNameWeight = searchNameWeight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns "" for both null and empty, so callers such as swap() never get a null name.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)){
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Example: a point whose type was never set returns 0, and swap() writes the icon type "0".
     */
    public Integer getType() {
        if (type == null){
            return 0;
        }
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Float getLng() {
        return lng;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public Float getLat() {
        return lat;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    /**
     * Null or empty reads as "0", so swap() marks the item as not deleted unless the stored value
     * is exactly "1".
     */
    public String getDelete() {
        if (TextUtils.isEmpty(delete)){
            return "0";
        }
        return delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean visible) {
        isVisible = visible;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Builds a new MapItem from this point's getters, fixes several item-level fields to constant
     * codes, and attaches a list holding exactly one MapPoint that shares this point's id and
     * name.
     */
    public MapItem swap(){
        MapItem mapItem = new MapItem();
        try {
            mapItem.setJsonType("1");
            mapItem.setFlyElementId(getId());
            mapItem.setFileName("");
            mapItem.setCoordinate("WGS84");
            mapItem.setName(getName());
            mapItem.setElementType("0");
            // Example: pointType "1" gives layer type "4"; any other value, including the default
            // "0" of an unset pointType, gives "1".
            mapItem.setLayerType(getPointType().equals("1") ? "4" : "1");
            mapItem.setVisible(getIsVisible());
            // The delete text becomes a boolean here: "1" → true; "0", null or any other text →
            // false.
            mapItem.setDelete(getDelete().equals("1"));
            mapItem.setUpload(false);
            mapItem.setUploaded(false);
            mapItem.setStatus("3");//变成未共享的状态
            // A new formatter on each call; it formats in the device's default time zone, with
            // 24-hour hours.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A null creation or update time leaves the matching MapItem field unset rather than
            // writing an empty string.
            if (getCreateTime() != null){
                mapItem.setCreateTime(simpleDateFormat.format(getCreateTime()));
            }

            if (getUpdateTime() != null){
                mapItem.setUpdateTime(simpleDateFormat.format(getUpdateTime()));
            }

            ArrayList<MapPoint> mapPointList = new ArrayList<>();
            MapPoint mapPoint = new MapPoint();
            mapPoint.setPointId(getId());
            mapPoint.setName(getName());
            // A non-null Float is unboxed and widened to double; a null latitude stays null
            // instead of becoming 0.
            mapPoint.setLatitude(getLat() == null ? null : (double) getLat());
            // Stored text wins; only a null or empty latString falls back to
            // CoordinateUtils.formatDms applied to the numeric latitude.
            mapPoint.setLatString(TextUtils.isEmpty(getLatString()) ? CoordinateUtils.formatDms(getLat()) : getLatString());
            mapPoint.setLongitude(getLng() == null ? null : (double) getLng());
            mapPoint.setLngString(TextUtils.isEmpty(getLngString()) ? CoordinateUtils.formatDms(getLng()) : getLngString());
            mapPoint.setRemark(getRemark());
            // Unlike the settings below, elevation is not turned into "" when empty, so null
            // reaches the MapPoint as null.
            mapPoint.setElevation(getSettingElevation());//设置的海拔高度。
            mapPoint.setPointType("0");
            // getType() never returns null, so this toString() call cannot throw a
            // NullPointerException.
            mapPoint.setIconType(getType().toString());//点类型
            // Each of these settings follows the same rule: null or empty becomes "", any other
            // value is copied unchanged.
            mapPoint.setArrivalTime(TextUtils.isEmpty(getSettingAdvanceTime()) ? "" : getSettingAdvanceTime());//提前到达时间
            mapPoint.setObstacleAlt(TextUtils.isEmpty(getSettingObstacleHigh()) ? "" : getSettingObstacleHigh());//障碍物高
            mapPoint.setPlaneAlt(TextUtils.isEmpty(getSettingAircraftAltitude()) ? "" : getSettingAircraftAltitude());//飞机高
            mapPoint.setSecurityAlt(TextUtils.isEmpty(getSettingSecurityHeight()) ? "" : getSettingSecurityHeight());//安全高
            mapPoint.setTrueSpeed(TextUtils.isEmpty(getSettingRealSpeed()) ? "" : getSettingRealSpeed());//指定速度，参考真速
            mapPoint.setTurningMode(TextUtils.isEmpty(getSettingTurningWay()) ? "" : getSettingTurningWay());//翼转方式
            mapPoint.setTurningSlope(TextUtils.isEmpty(getSettingTurningSlope()) ? "" : getSettingTurningSlope());//翼转坡度
            mapPoint.setSort("0");
            // The point's time comes only from the update time; a point with just a creation time
            // gets no point time.
            if (getUpdateTime() != null){
                mapPoint.setTime(simpleDateFormat.format(getUpdateTime()));
            }
            mapPointList.add(mapPoint);

            mapItem.setPoints(mapPointList);
        } catch (Exception e){
            e.printStackTrace();
        }
        return mapItem;
    }

    /**
     * Null or empty reads as "0", which the first constructor and the no-argument constructor
     * always leave in place until setPointType is called.
     */
    public String getPointType() {
        if (TextUtils.isEmpty(pointType)){
            return "0";
        }
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    private String pointType;

}
