/*
 * Holds the drawing settings for a set of rings around a center point as a chainable builder,
 * where each setter stores one value and returns this instance. Defaults give 4 rings spaced 5 km
 * apart, an opaque red stroke of width 3, and a fully transparent fill. quadrantSegments is a
 * public field with no setter, so callers change it by assigning it directly.
 */
package com.garsarel.org.oscim.map.model;

import android.graphics.Color;

import java.io.Serializable;

/**
 * 在中心点位，绘制n据中心点位的圆
 */
public final class DistanceRingOptions implements Serializable {

    /**
     * 绘制圆的数量（单边）
     */
    private int ringNumber = 4;

    /**
     * 圆间距，或自定义的距离
     */
    private double distance = 5.d;

    /**
     * 距离类型
     */
    private DistanceRingUnit distanceUnit = DistanceRingUnit.KM;

    /**
     * 线框颜色，默认：0xff0000(全红)
     */
    private int strokeColor = 0xffff0000;

    /**
     * 线框宽度
     */
    private float strokeWidth = 3f;

    /**
     * 填充色
     */
    private int fillColor = Color.TRANSPARENT;

    /**
     * 填充透明度
     */
    private float fillAlpha = 0.00f;

    /**
     * 单个圆四象限的精度，越高越精细
     */
    public int quadrantSegments = 64;

    /**
     * 设置按设置的间隔距离类型绘制圆，如配置每5海里绘制一个圆
     *
     * @param distance 请设置自定义距离数值
     * @return
     */
    public DistanceRingOptions distance(double distance) {
        // No range check: zero or negative spacing is stored as given, and the number is read in
        // the unit held by distanceUnit.
        this.distance = distance;
        return this;
    }

    /**
     * 设置距离单位
     *
     * @param distanceRingUnit 距离单位
     * @return
     */
    public DistanceRingOptions distanceUnit(DistanceRingUnit distanceRingUnit) {
        // A null unit is stored as given, and getDistanceUnit then returns null instead of the KM
        // default.
        this.distanceUnit = distanceRingUnit;
        return this;
    }

    /**
     * 设置填充透明度
     *
     * @param alpha
     * @return
     */
    public DistanceRingOptions fillAlpha(float alpha) {
        this.fillAlpha = alpha;
        return this;
    }

    /**
     * 设置填充颜色
     *
     * @param color
     * @return
     */
    public DistanceRingOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public double getDistance() {
        return distance;
    }

    public DistanceRingUnit getDistanceUnit() {
        return distanceUnit;
    }

    public float getFillAlpha() {
        return fillAlpha;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getRingNumber() {
        return ringNumber;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * 设置绘制在中心点位的圆数量
     *
     * @param number 数量 (单边绘制
     * @return
     */
    public DistanceRingOptions ringNumber(int number) {
        // Stored without validation, so zero or negative counts are accepted.
        this.ringNumber = number;
        return this;
    }

    /**
     * 设置圆的线框颜色
     *
     * @param color
     * @return
     */
    public DistanceRingOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    /**
     * 设置圆的线框宽度
     *
     * @param width
     * @return
     */
    public DistanceRingOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    @Override
    public String toString() {
        // The unit prints through the enum's default name, such as KM, not through the short code
        // from getUnit.
        return "DistanceRingOptions{" +
                "ringNumber=" + ringNumber +
                ", distance=" + distance +
                ", strokeColor=" + strokeColor +
                ", strokeWidth=" + strokeWidth +
                ", fillColor=" + fillColor +
                ", fillAlpha=" + fillAlpha +
                ", quadrantSegments=" + quadrantSegments +
                ", distanceUnit='" + distanceUnit + '\'' +
                '}';
    }
}
