/*
 * Pairs each coordinate type with its datum code string, which getValue returns unchanged.
 */
package com.brilator.module.ui.location;

public enum CustomCoordinateType {
    BAIDU("BD09"),
    GAODE("GCJ02"),
    GPS("WGS84");

    private final String value;

    CustomCoordinateType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
