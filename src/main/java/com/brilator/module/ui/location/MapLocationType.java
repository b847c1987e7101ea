package com.brilator.module.ui.location;

public enum MapLocationType {
    //安卓原生定位
    LOCATION_SYSTEM(0),

    //华为服务中定位
    LOCATION_HarmonyOs(1),

    //高德定位
    LOCATION_GD(2),

    //百度定位
    LOCATION_BD(3),

    //多定位数据源
    LOCATION_MULTIPLE(4);

    /**
     * 0. 安卓原生定位
     * 1. 华为服务中定位
     * 2. 高德定位
     * 3. 百度定位
     * 4. 多定位数据源
     */
    private final int type;

    /**
     * Codes 0 to 4 follow the comment list above, and getType returns them.
     */
    MapLocationType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
