/*
 * Mutable, serializable settings for one polygon, set through chained methods that each return the
 * same instance. Polygon reads the points, the fill and stroke values and the hole settings when
 * it is constructed, so later changes don't reach drawables already built. The marker,
 * center-marker and side-distance settings are only stored and reported here. The point and
 * side-distance lists are owned final lists whose contents get replaced, while the hole point list
 * is held by reference.
 */
package com.garsarel.org.oscim.map.model;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.utils.MapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 多边形参数
 */
public final class PolygonOptions implements Serializable {

    /**
     * A fresh id is generated for every instance and can be replaced through id(); Polygon.getId
     * reports this value.
     */
    private String id = MapUtils.UUIDGenerator();
    private final List<MarkerOptions> points = new ArrayList<>();
    /**
     * Written as a negative literal, this is the same int as 0xff000000.
     */
    private int fillColor = -0x1000000;
    private float fillAlpha = 0.5f;
    private int strokeColor = 0xffff0000;
    /**
     * Polygon doubles this before drawing, so the default 2 is drawn as 4.
     */
    private float strokeWidth = 2;
    private boolean showPointMarker = true;
    private boolean showCenterMarker = true;
    private MarkerOptions centerMarkerOptions;
    private boolean showSlideDistance = false;
    private boolean holed = false;// 挖孔
    /**
     * setHoledPoints stores the caller's list rather than copying it; the list must stay non-null
     * because Polygon calls isEmpty on it when holed is set.
     */
    private List<EfbLatLngPoint> holedPoints = new ArrayList<>();// 挖孔环
    /**
     * When non-zero, Polygon uses this instead of holedPercentage, dividing it by 100000 and
     * negating it.
     */
    private double holedDistance = 0;// 挖孔距离 与多边边框的距离
    /**
     * Fraction of the equivalent-circle radius by which Polygon insets the outline when there are
     * no hole points and the hole distance is zero.
     */
    private float holedPercentage = 0.1f;//挖孔百分
    /**
     * When true, Polygon draws the outline as a separate stroke-only drawable and leaves the holed
     * fill without a stroke.
     */
    private boolean holedWithSingleStroke = false;//挖孔是是否添加单独的边线
    private final List<MarkerOptions> slideDistanceOptions = new ArrayList<>();


    public PolygonOptions() {
    }


    /**
     * A null list leaves the current points untouched; otherwise the elements are copied into the
     * owned list, so later changes to the argument list don't show up here.
     */
    public PolygonOptions addAll(List<MarkerOptions> markerOptions) {
        if (markerOptions != null) {
            points.clear();
            points.addAll(markerOptions);
        }
        return this;
    }


    public PolygonOptions fillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
        return this;
    }


    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }


    public MarkerOptions getCenterMarkerOptions() {
        return centerMarkerOptions;
    }


    public float getFillAlpha() {
        return fillAlpha;
    }


    public int getFillColor() {
        return fillColor;
    }


    public double getHoledDistance() {
        return holedDistance;
    }


    public float getHoledPercentage() {
        return holedPercentage;
    }


    public List<EfbLatLngPoint> getHoledPoints() {
        return holedPoints;
    }


    public String getId() {
        return id;
    }


    /**
     * Returns the live owned list, so a caller that adds to it changes the polygon's outline
     * before the Polygon is constructed.
     */
    public List<MarkerOptions> getPoints() {
        return points;
    }

    public List<MarkerOptions> getSlideDistanceOptions() {
        return slideDistanceOptions;
    }


    public int getStrokeColor() {
        return strokeColor;
    }


    public float getStrokeWidth() {
        return strokeWidth;
    }


    public PolygonOptions id(String id) {
        this.id = id;
        return this;
    }


    public boolean isHoled() {
        return holed;
    }


    public boolean isHoledWithSingleStroke() {
        return holedWithSingleStroke;
    }


    public boolean isPointMarkerVisible() {
        return showPointMarker;
    }


    public boolean isShowCenterMarker() {
        return showCenterMarker;
    }


    public boolean isShowSlideDistance() {
        return showSlideDistance;
    }


    public PolygonOptions setCenterMarkerOptions(MarkerOptions centerMarkerOptions) {
        this.centerMarkerOptions = centerMarkerOptions;
        return this;
    }

    /**
     * 显示中心点标签
     *
     * @param showCenterMarker .
     * @return This {@link PolygonOptions} instance.
     */
    public PolygonOptions setCenterMarkerVisible(boolean showCenterMarker) {
        this.showCenterMarker = showCenterMarker;
        return this;
    }

    /**
     * 多边形是否挖孔
     *
     * @param holed .
     * @return This {@link PolygonOptions} instance.
     */
    public PolygonOptions setHoled(boolean holed) {
        this.holed = holed;
        return this;
    }

    /**
     * 挖孔距离
     *
     * @return This {@link PolygonOptions} instance.
     */
    public PolygonOptions setHoledDistance(double holedDistance) {
        // Only read when holed is set and the hole point list is empty.
        this.holedDistance = holedDistance;
        return this;
    }

    /**
     * 挖孔距离百分比
     *
     * @return This {@link PolygonOptions} instance.
     */
    public PolygonOptions setHoledPercentage(float holedPercentage) {
        this.holedPercentage = holedPercentage;
        return this;
    }

    /**
     * 挖孔多边形
     *
     * @return This {@link PolygonOptions} instance.
     */
    public PolygonOptions setHoledPoints(List<EfbLatLngPoint> points) {
        // Unlike addAll, this keeps the caller's list itself, so later changes to that list are
        // seen here and a null argument is stored as given.
        this.holedPoints = points;
        return this;
    }

    /**
     * 挖孔是是否添加单独的边线
     *
     * @return This {@link PolygonOptions} instance.
     */
    public PolygonOptions setHoledWithSingleStroke(boolean holedWithSingleStroke) {
        this.holedWithSingleStroke = holedWithSingleStroke;
        return this;
    }


    public PolygonOptions setPointMarkerVisible(Boolean pointVisible) {
        // The Boolean argument is unboxed, so passing null throws a NullPointerException.
        this.showPointMarker = pointVisible;
        return this;
    }

    /**
     * 添加标记点
     *
     * @return This {@link PolygonOptions} instance.
     */
    public PolygonOptions setSideDistanceOptions(List<MarkerOptions> options) {
        // Same replace-contents rule as addAll: null is ignored; otherwise the owned list is
        // cleared and refilled.
        if (options != null) {
            slideDistanceOptions.clear();
            slideDistanceOptions.addAll(options);
        }
        return this;
    }

    /**
     * 显示边标签
     *
     * @param showSlideDistance .
     * @return This {@link PolygonOptions} instance.
     */
    public PolygonOptions setSlideDistanceVisible(boolean showSlideDistance) {
        this.showSlideDistance = showSlideDistance;
        return this;
    }


    public PolygonOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }


    public PolygonOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    @Override
    public String toString() {
        // Lists every field, including the point lists through their own toString.
        return "PolygonOptions{" +
                "id='" + id + '\'' +
                ", points=" + points +
                ", fillColor=" + fillColor +
                ", fillAlpha=" + fillAlpha +
                ", strokeColor=" + strokeColor +
                ", strokeWidth=" + strokeWidth +
                ", showPointMarker=" + showPointMarker +
                ", showCenterMarker=" + showCenterMarker +
                ", centerMarkerOptions=" + centerMarkerOptions +
                ", showSlideDistance=" + showSlideDistance +
                ", holed=" + holed +
                ", holedPoints=" + holedPoints +
                ", holedDistance=" + holedDistance +
                ", holedPercentage=" + holedPercentage +
                ", holedWithSingleStroke=" + holedWithSingleStroke +
                ", slideDistanceOptions=" + slideDistanceOptions +
                '}';
    }
}
