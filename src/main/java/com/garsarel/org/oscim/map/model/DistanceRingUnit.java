/*
 * Distance units for ring spacing, each paired with a short lowercase code that findEnumByValue
 * maps back to its constant.
 */
package com.garsarel.org.oscim.map.model;

import android.text.TextUtils;

/**
 * 距离枚举类
 */
public enum DistanceRingUnit {
    M("m"),
    KM("km"),
    NM("nm"),
    Miles("mi");


    private String unit;

    DistanceRingUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Exact, case-sensitive match; null, empty or unknown codes fall back to KM, so "NM" gives KM.
     */
    public static DistanceRingUnit findEnumByValue(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return DistanceRingUnit.KM;
        }

        for (DistanceRingUnit unit1 : DistanceRingUnit.values()) {
            if (unit1.getUnit().equals(unit)) {
                return unit1;
            }
        }
        return DistanceRingUnit.KM;
    }

    public String getUnit() {
        return unit;
    }
}
