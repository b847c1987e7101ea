/*
 * Names where a map marker is placed, alone or on a polyline, polygon or circle; toString prints
 * only the Chinese description.
 */
package com.garsarel.type;

/**
 * 图标位置
 */
public enum MarkerAnchor {
    Normal("普通单独显示"),
    OnPolyline("点在线上(包含曲线)"),
    OnPolygon("点在多边形上"),
    OnCircle("点在圆上");

    private final String cnIntro;

    MarkerAnchor(String cnIntro) {
        this.cnIntro = cnIntro;
    }

    public String getCnIntro() {
        return cnIntro;
    }

    @Override
    public String toString() {
        return "MarkerType{" +
                "cnIntro='" + cnIntro + '\'' +
                '}';
    }
}
