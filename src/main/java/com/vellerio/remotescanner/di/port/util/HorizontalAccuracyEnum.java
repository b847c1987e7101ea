/*
 * Maps the horizontal-accuracy code of a Remote ID location message to a label, with codes 0 to 12
 * listed. A 4-bit field can also hold 13, 14 or 15, and getByAccuracy returns null for those just
 * as for any other unlisted int.
 */
package com.vellerio.remotescanner.di.port.util;

/**
 * Remote ID 位置报文的水平精度（低 4 位）
 */
public enum HorizontalAccuracyEnum {
    UNKNOWN(0, "未知或大于等于 18.52km"),
    KM_18_52(1, "小于 18.52km"),
    KM_7_408(2, "小于 7.408km"),
    KM_3_704(3, "小于 3.704km"),
    KM_1_852(4, "小于 1.852km"),
    M_926(5, "小于 926m"),
    M_555_6(6, "小于 555.6m"),
    M_185_2(7, "小于 185.2m"),
    M_92_6(8, "小于 92.6m"),
    M_30(9, "小于 30m"),
    M_10(10, "小于 10m"),
    M_3(11, "小于 3m"),
    M_1(12, "小于 1m");

    private final int accuracy;
    private final String des;

    HorizontalAccuracyEnum(int accuracy, String des) {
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
    public static HorizontalAccuracyEnum getByAccuracy(int accuracy) {
        // Linear scan over values(), which returns a fresh copy of the array on each call.
        for (HorizontalAccuracyEnum item : values()) {
            if (item.accuracy == accuracy) {
                return item;
            }
        }
        return null;
    }
}
