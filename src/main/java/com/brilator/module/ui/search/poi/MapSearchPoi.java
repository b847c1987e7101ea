/*
 * Mutable record of one map search result: ids, name, icon and tab categories, coordinates with
 * their coordinate type, a match weight and a styled name span. Setters fill it in. toLinePoint
 * and toPoint copy it into the route-planning and map entity types, both formatting the
 * coordinates with CoordinateUtils.formatDms. equals and hashCode cover every field, so two
 * results match only when all twelve agree, including the span.
 */
package com.brilator.module.ui.search.poi;

import android.text.SpannableStringBuilder;

import com.brilator.entities.LinePoint;
import com.brilator.entities.Point;
import com.brilator.module.common.CoordType;
import com.brilator.module.ui.shortestpath.PathPlanningKey;
import com.brilator.utils.CoordinateUtils;

import java.util.Objects;

/**
 * 地图查询结果
 */
public class MapSearchPoi {
    private String id;
    private String markerId;
    private int tabType;
    private String name;
    private String itemType;
    private int iconType;
    private CoordType coordType;
    private double lat;
    private double lng;
    /**
     * Carried into Point by toPoint but not into LinePoint by toLinePoint.
     */
    private int searchNameWeight;
    private SpannableStringBuilder colorSpan;
    /**
     * Marked transient so Java serialization skips it; it is read by toLinePoint, equals, hashCode
     * and toString.
     */
    private transient PathPlanningKey planningKey;

    public SpannableStringBuilder getColorSpan() {
        return colorSpan;
    }

    public CoordType getCoordType() {
        return coordType;
    }

    public int getIconType() {
        return iconType;
    }

    public String getId() {
        return id;
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ.
     * colorSpan uses SpannableStringBuilder.equals, so the same place with different highlighting
     * is unequal. planningKey, an enum, is compared by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapSearchPoi that = (MapSearchPoi) o;
        return tabType == that.tabType
                && iconType == that.iconType
                && Double.compare(that.lat, lat) == 0
                && Double.compare(that.lng, lng) == 0
                && searchNameWeight == that.searchNameWeight
                && Objects.equals(id, that.id)
                && Objects.equals(markerId, that.markerId)
                && Objects.equals(name, that.name)
                && Objects.equals(itemType, that.itemType)
                && coordType == that.coordType
                && Objects.equals(colorSpan, that.colorSpan)
                && planningKey == that.planningKey;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMarkerId() {
        return markerId;
    }

    /**
     * Hashes exactly the fields equals compares, keeping the contract. Changing any of them while
     * the object is a HashMap key or HashSet member leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, markerId, tabType, name, itemType, iconType, coordType, lat, lng, searchNameWeight, colorSpan, planningKey);
    }

    public String getName() {
        return name;
    }

    public int getSearchNameWeight() {
        return searchNameWeight;
    }

    public int getTabType() {
        return tabType;
    }

    public void setColorSpan(SpannableStringBuilder colorSpan) {
        this.colorSpan = colorSpan;
    }

    public void setCoordType(CoordType coordType) {
        this.coordType = coordType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "MapSearchPoi{" +
                "id='" + id + '\'' +
                ", markerId='" + markerId + '\'' +
                ", tabType=" + tabType +
                ", name='" + name + '\'' +
                ", itemType='" + itemType + '\'' +
                ", iconType=" + iconType +
                ", coordType=" + coordType +
                ", lat=" + lat +
                ", lng=" + lng +
                ", searchNameWeight=" + searchNameWeight +
                ", colorSpan=" + colorSpan +
                ", planningKey=" + planningKey +
                '}';
    }

    public void setPlanningKey(PathPlanningKey planningKey) {
        this.planningKey = planningKey;
    }

    public void setSearchNameWeight(int searchNameWeight) {
        this.searchNameWeight = searchNameWeight;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * Both id and pointId get this result's id, and the int iconType becomes the string type. The
     * span reference is assigned, not copied. The planning key value is set only when a key
     * exists; otherwise LinePoint keeps its own default.
     */
    public LinePoint toLinePoint(){
        LinePoint linePoint = new LinePoint();
        linePoint.setId(id);
        linePoint.setPointId(id);
        linePoint.setName(name);
        linePoint.setLat(lat);
        linePoint.setLng(lng);
        linePoint.setLatString(CoordinateUtils.formatDms(lat));
        linePoint.setLngString(CoordinateUtils.formatDms(lng));
        linePoint.setType(String.valueOf(iconType));
        linePoint.colorSpan = colorSpan;
        if (planningKey != null) {
            linePoint.setPlanningKeyValue(planningKey.getValue());
        }
        return linePoint;
    }

    /**
     * Point stores lat and lng as float, about seven significant digits, so 39.9042113 becomes
     * roughly 39.90421. The formatDms strings are still built from the full double. markerId,
     * tabType, itemType, coordType and planningKey are not carried over.
     */
    public Point toPoint(){
        Point point = new Point();

        point.setId(id);
        point.setName(name);
        point.setType(iconType);
        point.setLat((float) lat);
        point.setLng((float) lng);
        point.setLatString(CoordinateUtils.formatDms(lat));
        point.setLngString(CoordinateUtils.formatDms(lng));
        point.setSearchNameWeight(searchNameWeight);
        point.setColorSpan(colorSpan);

        return point;
    }
}
