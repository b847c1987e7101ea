/*
 * Three coordinate-system kinds, each tied to a datum name; findEnumByValue maps a name back to
 * its constant.
 */
package com.brilator.module.common;

import android.text.TextUtils;

public enum CoordType {
    /**
     * 火星坐标系
     */
    GAODE("GCJ-02"),
    /**
     * 百度坐标系
     */
    BAIDU("BD-09"),
    /**
     * gps经纬度
     */
    GPS("WGS84");

    private String value;

    CoordType(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive: "BD-09" gives BAIDU, while "bd-09", null or empty fall
     * back to GPS.
     */
    public static CoordType findEnumByValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return GPS;
        }
        for (CoordType type : CoordType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return GPS;
    }

    public String getValue() {
        return value;
    }
}
