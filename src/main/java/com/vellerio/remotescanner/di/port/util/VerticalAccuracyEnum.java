package com.vellerio.remotescanner.di.port.util;

/**
 * Remote ID 位置报文的垂直精度（高 4 位）
 */
public enum VerticalAccuracyEnum {
    UNKNOWN(0, "未知或大于等于 150m"),
    M_150(1, "小于 150m"),
    M_45(2, "小于 45m"),
    M_25(3, "小于 25m"),
    M_10(4, "小于 10m"),
    M_3(5, "小于 3m"),
    M_1(6, "小于 1m");

    private final int accuracy;
    private final String des;

    VerticalAccuracyEnum(int accuracy, String des) {
        this.accuracy = accuracy;
        this.des = des;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public String getDes() {
        return des;
    }

    /**
     * Returns the entry for the code, or null for a code not listed.
     */
    public static VerticalAccuracyEnum getByAccuracy(int accuracy) {
        for (VerticalAccuracyEnum item : values()) {
            if (item.accuracy == accuracy) {
                return item;
            }
        }
        return null;
    }
}
