/*
 * Mutable, serializable settings for one line, set through chained methods that each return the
 * same instance. Polyline reads the points, color, width, dotted-line and offset settings once,
 * when it is constructed. The marker, center-marker and side-distance settings are only stored and
 * reported here. Both marker lists are owned final lists whose contents the setters replace; the
 * lists themselves are never swapped out.
 */
package com.garsarel.org.oscim.map.model;

import android.graphics.Bitmap;

import com.garsarel.utils.MapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 线段参数
 */
public final class PolylineOptions implements Serializable {

    /**
     * A fresh id is generated for every instance and can be replaced through id(); Polyline.getId
     * reports it.
     */
    private  String id = MapUtils.UUIDGenerator();
    /**
     * Used only for plain lines; dotted lines in Polyline use a fixed width instead.
     */
    private float lineWidth = 2;
    /**
     * Used as both the stroke color and the stipple color, and equal to the polygon stroke
     * default.
     */
    private int lineColor = 0xffff0000;
    private boolean showMarker = true;
    private MarkerOptions centerMarkerOptions; // 中点标签
    private boolean dottedLine = false;
    /**
     * When null, Polyline falls back to its bundled dashed-line texture.
     */
    private Bitmap dottedBitmap;
    private boolean offsetLine = false;
    /**
     * Polyline divides this by 100000 before offsetting, and a value of zero turns the offset off
     * even when offsetLine is true.
     */
    private double offsetDistance = 0;
    /**
     * The field is final and set here, so getPoints always returns this live list.
     */
    private final List<MarkerOptions> markerOptionsList = new ArrayList<>();
    private boolean showSlideDistance = false;
    private final List<MarkerOptions> slideDistanceOptions = new ArrayList<>();
    private boolean showCenterMarker = false; // 中点标签

    public PolylineOptions() {
    }

    /**
     * 线段颜色
     *
     * @param color lineColor
     * @return This {@link PolylineOptions} instance.
     */
    public PolylineOptions color(int color) {
        this.lineColor = color;
        return this;
    }

    public MarkerOptions getCenterMarkerOptions() {
        return centerMarkerOptions;
    }

    public Bitmap getDottedBitmap() {
        return dottedBitmap;
    }

    public String getId() {
        return id;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public double getOffsetDistance() {
        return offsetDistance;
    }

    public List<MarkerOptions> getPoints() {
        // A caller that adds to the returned list changes the line's points before the Polyline is
        // constructed.
        return markerOptionsList == null ? new ArrayList<>() : markerOptionsList;
    }

    public List<MarkerOptions> getSlideDistanceOptions() {
        return slideDistanceOptions;
    }

    public PolylineOptions id(String id) {
        this.id = id;
        return this;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public boolean isMarkerVisible() {
        return showMarker;
    }

    public boolean isOffsetLine() {
        return offsetLine;
    }

    public boolean isShowCenterMarker() {
        return showCenterMarker;
    }

    public boolean isShowSlideDistance() {
        return showSlideDistance;
    }

    /**
     * 线偏移距离
     *
     * @return This {@link PolylineOptions} instance.
     */
    public PolylineOptions offsetDistance(double distance) {
        // Has no effect unless setOffsetLine(true) is also called.
        this.offsetDistance = distance;
        return this;
    }

    public PolylineOptions setCenterMarkerOptions(MarkerOptions centerMarkerOptions) {
        this.centerMarkerOptions = centerMarkerOptions;
        return this;
    }

    /**
     * 显示中点标签
     *
     * @param showCenterMarker .
     * @return This {@link PolylineOptions} instance.
     */
    public PolylineOptions setCenterMarkerVisible(boolean showCenterMarker) {
        this.showCenterMarker = showCenterMarker;
        return this;
    }

    /**
     * 点划线图片
     *
     * @return This {@link PolylineOptions} instance.
     */
    public PolylineOptions setDottedBitmap(Bitmap bitmap) {
        this.dottedBitmap = bitmap;
        return this;
    }

    /**
     * 是否点划线
     *
     * @param isDottedLine .
     * @return This {@link PolylineOptions} instance.
     */
    public PolylineOptions setDottedLine(boolean isDottedLine) {
        this.dottedLine = isDottedLine;
        return this;
    }


    public PolylineOptions setMarkerVisible(Boolean visible) {
        // The Boolean argument is unboxed, so passing null throws a NullPointerException.
        this.showMarker = visible;
        return this;
    }

    /**
     * 线是否偏移
     *
     * @return This {@link PolylineOptions} instance.
     */
    public PolylineOptions setOffsetLine(boolean isOffsetLine) {
        this.offsetLine = isOffsetLine;
        return this;
    }

    public PolylineOptions setPoints(List<MarkerOptions> points) {
        // A null list leaves the current points untouched; otherwise the elements are copied into
        // the owned list, so later changes to the argument list don't show up here.
        if (points != null) {
            markerOptionsList.clear();
            markerOptionsList.addAll(points);
        }
        return this;
    }

    /**
     * 添加标记点
     *
     * @return This {@link PolylineOptions} instance.
     */
    public PolylineOptions setSideDistanceOptions(List<MarkerOptions> options) {
        if (options != null) {
            // Same replace-contents rule as setPoints: null is ignored; otherwise the owned list
            // is cleared and refilled.
            slideDistanceOptions.clear();
            slideDistanceOptions.addAll(options);
        }
        return this;
    }

    /**
     * 显示边标签
     *
     * @param showSlideDistance .
     * @return This {@link PolylineOptions} instance.
     */
    public PolylineOptions setSlideDistanceVisible(boolean showSlideDistance) {
        this.showSlideDistance = showSlideDistance;
        return this;
    }

    @Override
    public String toString() {
        // Lists every field, including the bitmap and the marker lists through their own toString.
        return "PolylineOptions{" +
                "id='" + id + '\'' +
                ", lineWidth=" + lineWidth +
                ", lineColor=" + lineColor +
                ", showMarker=" + showMarker +
                ", dottedLine=" + dottedLine +
                ", dottedBitmap=" + dottedBitmap +
                ", offsetLine=" + offsetLine +
                ", offsetDistance=" + offsetDistance +
                ", markerOptionsList=" + markerOptionsList +
                ", showSlideDistance=" + showSlideDistance +
                ", slideDistanceOptions=" + slideDistanceOptions +
                ", showCenterMarker=" + showCenterMarker +
                ", centerMarkerOptions=" + centerMarkerOptions +
                '}';
    }

    /**
     * 线段的宽
     *
     * @param width lineWidth
     * @return This {@link PolylineOptions} instance.
     */
    public PolylineOptions width(float width) {
        // Only plain lines use this width; dotted lines keep their fixed width.
        this.lineWidth = width;
        return this;
    }

}
