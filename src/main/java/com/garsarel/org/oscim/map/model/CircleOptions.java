/*
 * Holds the settings for one circle-like map shape as a mutable builder: each setter stores one
 * value and returns this same instance so calls can be chained, and getters hand the values back.
 * Flags choose between a plain radius, an ellipse with separate width and height radii, a sector
 * bounded by a start and an end angle, and a holed form with its own inner path. The start and end
 * angles can be set directly or derived from marker positions relative to the center marker. That
 * ties startPoint and endPoint to centerMarkerOptions and to each other, so the order of those
 * calls changes the stored angles.
 */
package com.garsarel.org.oscim.map.model;

import android.graphics.Color;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.utils.MapUtils;
import com.garsarel.utils.TopoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 圆的属性配置选项
 */
public final class CircleOptions implements Serializable {
    /**
     * 圆的id
     */
    private String id = MapUtils.UUIDGenerator();
    /**
     * 圆心的点位
     */
    private MarkerOptions centerPoint;
    /**
     * 三百六十度中的结束角度
     */
    private double endAngle;
    /**
     * 地图中绘制圆时，终点的点位
     */
    private MarkerOptions endPoint;
    /**
     * 圆的填充颜色
     */
    private int fillColor = Color.BLACK;
    /**
     * 填充透明度
     */
    private float fillAlpha = 0.02f;
    /**
     * 是否是空心椭圆
     */
    private boolean holed = false;
    /**
     * 空心椭圆的内缩距离
     */
    private double holedDistance = 0.00d;
    /**
     * 空心椭圆的内缩距离百分比
     */
    private float holedPercentage = 0.1f;
    /**
     * 空心椭圆的路径
     */
    private List<EfbLatLngPoint> holedPoints = new ArrayList<>();
    /**
     * 是否启用空心圆背景下的单边线框，默认false
     */
    private boolean holedWithSingleStroke = false;
    /**
     * 是否是椭圆
     */
    private boolean ellipse = false;
    /**
     * Explicit path of the shape; the list object is final, so its identity never changes and
     * addAll only swaps its contents.
     */
    private final List<EfbLatLngPoint> points = new ArrayList<>();
    /**
     * 是否显示中心图标
     */
    private boolean showCenter = false;
    /**
     * 圆的半径，单位:千米
     */
    private double radiusKM = 100d;
    /**
     * 圆的线框颜色
     */
    private int strokeColor = Color.BLUE;
    /**
     * 圆的线框宽度
     */
    private float strokeWidth = 2f;
    /**
     * 是否是发射圆
     */
    private boolean sector = false;
    /**
     * 三百六十度中的起始角度
     */
    private double startAngle;
    /**
     * 地图中绘制圆时，起点的点位
     */
    private MarkerOptions startPoint;
    /**
     * 椭圆的宽半径，单位:千米
     */
    private double radiusWidthKM;
    /**
     * 椭圆的高半径,单位:千米
     */
    private double radiusHeightKM;
    /**
     * 单个扇形四象限的精度，越高越精细
     */
    private int quadrantSegments = 64;

    /**
     * Leaves every field at its declared default: a freshly generated id, a 100 km radius, a blue
     * stroke of width 2, a black fill at alpha 0.02, 64 quadrant segments, both angles 0, and the
     * ellipse, sector and holed flags off.
     */
    public CircleOptions() {

    }

    /**
     * 设置圆的路径（多点位
     *
     * @param list EfbLatLngPoint集合点位
     * @return
     */
    public CircleOptions addAll(List<EfbLatLngPoint> list) {
        // A null list is ignored and keeps the current path; a non-null list replaces it
        // completely, so passing an empty list clears the path.
        if (list != null) {
            points.clear();
            points.addAll(list);
        }
        return this;
    }

    /**
     * 设置圆的中心点位
     *
     * @param markerOptions 一个MarkOptions图标
     * @return
     */
    public CircleOptions centerMarkerOptions(MarkerOptions markerOptions) {
        // Set this before startPoint and endPoint, because they read this marker's position to
        // derive their angles; setting it afterwards does not recompute angles already stored.
        this.centerPoint = markerOptions;
        return this;
    }

    /**
     * 是否显示圆的中心
     *
     * @param showCenter
     * @return
     */
    public CircleOptions centerMarkerVisible(Boolean showCenter) {
        // The Boolean parameter is unboxed here, so passing null throws a NullPointerException.
        this.showCenter = showCenter;
        return this;
    }

    /**
     * 在配置发射圆时，结束角度
     *
     * @param endAngle 终点与中心点之间的角度
     * @return
     */
    public CircleOptions endAngle(double endAngle) {
        // Stored exactly as given, with no shift into -180..180; a later endPoint call overwrites
        // it, and a later startPoint call can shift it down by 360.
        this.endAngle = endAngle;
        return this;
    }

    /**
     * 在配置发射圆时，需要终点的点位（请配置最后
     *
     * @param markerOptions 终点点位
     * @return
     */
    public CircleOptions endPoint(MarkerOptions markerOptions) {
        // The end marker is always stored, but the angle is derived only when both it and the
        // center marker are non-null; otherwise endAngle keeps its previous value.
        this.endPoint = markerOptions;
        if (centerPoint != null && markerOptions != null) {
            EfbLatLngPoint start = centerPoint.getPosition();
            EfbLatLngPoint end = markerOptions.getPosition();
            // Value of TopoUtils.angleOfNorth from the center to the end marker; it replaces any
            // endAngle set earlier, before the range shift below.
            double angle = TopoUtils.angleOfNorth(start, end);
            this.endAngle = angle;
            // While startAngle is still above 180, both angles move into the -180..180 range
            // together. For example, start 270 and end bearing 300 become -90 and -60. If
            // startPoint already shifted startAngle below zero, an end bearing above 180 is
            // shifted alone, so an end of 300 beside a start of -90 becomes -60.
            if (startAngle > 180) {
                this.startAngle = startAngle - 360;
                // An end value of 180 or less is kept as is, so a start of 270 with an end of 90
                // gives -90 and 90.
                if (angle > 180) {
                    this.endAngle = angle - 360;
                }
            } else if (startAngle < 0 && angle > 180) {
                // When startAngle lies between 0 and 180, neither branch runs, so an end value of
                // 300 beside a start of 90 stays 300.
                this.endAngle = angle - 360;
            }
        }
        return this;
    }

    /**
     * 设置填充透明度
     *
     * @param alpha
     * @return
     */
    public CircleOptions fillAlpha(float alpha) {
        this.fillAlpha = alpha;
        return this;
    }

    /**
     * 设置填充颜色
     *
     * @param color
     * @return
     */
    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public MarkerOptions getCenterPoint() {
        return centerPoint;
    }

    /**
     * 获取结束角度
     *
     * @return 返回结束角度
     */
    public double getEndAngle() {
        return endAngle;
    }

    public MarkerOptions getEndPoint() {
        return endPoint;
    }

    /**
     * 获取填充透明度
     *
     * @return
     */
    public float getFillAlpha() {
        return fillAlpha;
    }

    /**
     * 获取填充颜色
     *
     * @return
     */
    public int getFillColor() {
        return fillColor;
    }

    public double getHoledDistance() {
        return holedDistance;
    }

    public float getHoledPercentage() {
        return holedPercentage;
    }

    /**
     * Returns the stored reference itself, which is null if setHoledPoints was given null.
     */
    public List<EfbLatLngPoint> getHoledPoints() {
        return holedPoints;
    }

    public String getId() {
        return id;
    }

    /**
     * Not a copy: edits made to the returned list change the path held by this shape.
     */
    public List<EfbLatLngPoint> getPoints() {
        return points;
    }

    public int getQuadrantSegments() {
        return quadrantSegments;
    }

    /**
     * 获取圆/椭圆的高半径
     *
     * @return
     */
    public double getRadiusHeightKM() {
        return radiusHeightKM;
    }

    /**
     * 获取圆的半径
     *
     * @return
     */
    public double getRadiusKM() {
        return radiusKM;
    }

    /**
     * 获取圆/椭圆的宽半径
     *
     * @return
     */
    public double getRadiusWidthKM() {
        return radiusWidthKM;
    }

    /**
     * 获取开始角度
     *
     * @return
     */
    public double getStartAngle() {
        return startAngle;
    }

    public MarkerOptions getStartPoint() {
        return startPoint;
    }

    /**
     * 获取圆的线框颜色
     *
     * @return
     */
    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * 获取圆的线框宽度
     *
     * @return
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * 设置圆的唯一标识
     *
     * @param id
     * @return
     */
    public CircleOptions id(String id) {
        // Replaces the generated id; any string is accepted, including null or an id already used
        // by another shape.
        this.id = id;
        return this;
    }

    public boolean isEllipse() {
        return ellipse;
    }

    public boolean isHoled() {
        return holed;
    }

    public boolean isHoledWithSingleStroke() {
        return holedWithSingleStroke;
    }

    public boolean isSector() {
        return sector;
    }

    /**
     * 设置椭圆图形的高半径
     *
     * @param radiusHeightKM 高半径
     * @return
     */
    public CircleOptions radiusHeightKM(double radiusHeightKM) {
        this.radiusHeightKM = radiusHeightKM;
        return this;
    }

    /**
     * 设置圆形的半径/扇形半径使用此项
     *
     * @param d 单位：千米
     * @return
     */
    public CircleOptions radiusKM(double radiusKM) {
        // Only sets radiusKM; radiusWidthKM and radiusHeightKM are separate fields that stay 0
        // until their own setters are called.
        this.radiusKM = radiusKM;
        return this;
    }

    /**
     * 设置椭圆图形的宽半径
     *
     * @param radiusWidthKM 宽半径
     * @return
     */
    public CircleOptions radiusWidthKM(double radiusWidthKM) {
        this.radiusWidthKM = radiusWidthKM;
        return this;
    }

    /**
     * 设置是否是椭圆
     *
     * @param ellipse 是否是椭圆
     * @return
     */
    public CircleOptions setEllipse(boolean ellipse) {
        this.ellipse = ellipse;
        return this;
    }

    public CircleOptions setHoled(boolean holed) {
        this.holed = holed;
        return this;
    }

    public CircleOptions setHoledDistance(double holedDistance) {
        this.holedDistance = holedDistance;
        return this;
    }

    public CircleOptions setHoledPercentage(float holedPercentage) {
        this.holedPercentage = holedPercentage;
        return this;
    }

    public CircleOptions setHoledPoints(List<EfbLatLngPoint> holedPoints) {
        // Stores the caller's list reference directly, replacing the default empty list; null is
        // accepted.
        this.holedPoints = holedPoints;
        return this;
    }

    public CircleOptions setHoledWithSingleStroke(boolean holedWithSingleStroke) {
        this.holedWithSingleStroke = holedWithSingleStroke;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot appear inside a call chain.
     */
    public void setQuadrantSegments(int quadrantSegments) {
        this.quadrantSegments = quadrantSegments;
    }

    /**
     * 设置此圆是否是发射圆
     *
     * @param sector 是否是发射圆
     * @return
     */
    public CircleOptions setSector(boolean sector) {
        this.sector = sector;
        return this;
    }

    /**
     * 在配置发射圆时，开始角度
     *
     * @param startAngle
     * @return
     */
    public CircleOptions startAngle(double startAngle) {
        // Stored as given; if it is still above 180 when an end marker is later applied through
        // endPoint, it is shifted down by 360.
        this.startAngle = startAngle;
        return this;
    }

    /**
     * 在配置发射圆时，需要开始点位（请先配置开始点位
     *
     * @param markerOptions 开始点位
     * @return
     */
    public CircleOptions startPoint(MarkerOptions markerOptions) {
        this.startPoint = markerOptions;
        // The end angle is also shifted here, so calling startPoint after endPoint still works: an
        // end value of 300 set first, then a start value of 200, gives -160 and -60.
        if (centerPoint != null && markerOptions != null) {
            EfbLatLngPoint start = centerPoint.getPosition();
            EfbLatLngPoint end = markerOptions.getPosition();
            double angle = TopoUtils.angleOfNorth(start, end);
            this.startAngle = angle;
            // A start value of 180 or less is kept, and then an earlier end angle above 180 is not
            // shifted either: end 300 followed by start 90 stays 90 and 300.
            if (angle > 180) {
                this.startAngle = angle - 360;
                if (endAngle > 180) {
                    this.endAngle = endAngle - 360;
                }
            }
        }
        return this;
    }

    /**
     * 设置圆的线框颜色
     *
     * @param color
     * @return
     */
    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    /**
     * 设置圆的线框宽度
     *
     * @param width
     * @return
     */
    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    @Override
    public String toString() {
        // Lists every field, including both point lists in full, so the text grows with the number
        // of path points.
        return "CircleOptions{" +
                "id='" + id + '\'' +
                ", centerPoint=" + centerPoint +
                ", radiusKM=" + radiusKM +
                ", fillColor=" + fillColor +
                ", fillAlpha=" + fillAlpha +
                ", strokeColor=" + strokeColor +
                ", strokeWidth=" + strokeWidth +
                ", showCenter=" + showCenter +
                ", ellipse=" + ellipse +
                ", radiusWidthKM=" + radiusWidthKM +
                ", radiusHeightKM=" + radiusHeightKM +
                ", points=" + points +
                ", sector=" + sector +
                ", startPoint=" + startPoint +
                ", endPoint=" + endPoint +
                ", startAngle=" + startAngle +
                ", endAngle=" + endAngle +
                ", quadrantSegments=" + quadrantSegments +
                ", holed=" + holed +
                ", holedPoints=" + holedPoints +
                ", holedDistance=" + holedDistance +
                ", holedPercentage=" + holedPercentage +
                ", holedWithSingleStroke=" + holedWithSingleStroke +
                '}';
    }

    /**
     * No-argument read of the flag set by centerMarkerVisible(Boolean).
     */
    public boolean centerMarkerVisible() {
        return showCenter;
    }

}
