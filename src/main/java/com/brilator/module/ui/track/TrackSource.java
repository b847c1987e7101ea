/*
 * Track origins, each paired with the fixed label returned by getValue.
 */
package com.brilator.module.ui.track;

public enum TrackSource {
    takeOff("起飞"),
    formation("编队"),
    activeLine("激活航线"),
    tempLine("临时航线");

    private final String value;

    TrackSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
