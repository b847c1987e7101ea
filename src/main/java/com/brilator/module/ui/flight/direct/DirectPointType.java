/*
 * Lists the kinds of direct-flight target point, each with a Chinese label returned by getValue;
 * getPointIcon gives OBSTACLE a fixed icon.
 */
package com.brilator.module.ui.flight.direct;

public enum DirectPointType {
    POINT("标绘点"),          // 自定义标绘点
    OBSTACLE("障碍物点"),      // 障碍
    GENERAL("通航机场"),        // 通航机场
    CIVIL("民航机场"),          // 民航机场
    VOR("VOR"),               // VOR
    NDB("NDB"),               // NDB
    DESIGNATED_POINT("航路点"); // 航路点

    private String value;

    DirectPointType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
