/*
 * Converts areas between square meters and the other units listed here, truncating each result to
 * at most two decimal places. It also maps a Chinese unit label back to its constant. Each
 * conversion multiplies by a fixed factor for the target unit, and M2 falls through to
 * MathUtil.formatDoubleValue.
 */
package com.garsarel.type;

import android.text.TextUtils;

import com.garsarel.utils.MathUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 面积单位
 *
 */
public enum AreaUnit {
    M2("平方米"),
    KM2("平方千米"),
    HA("公顷"),
    SM("市亩"),
    YM("英亩");

    /**
     * Chinese display label, which findEnumByValue compares against.
     */
    private String unit;

    private AreaUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Lookup is an exact, case-sensitive match on the label; null, empty or unknown labels all
     * fall back to M2.
     */
    public static AreaUnit findEnumByValue(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return M2;
        }
        for (AreaUnit v : values()) {
            if (v.getUnit().equals(unit)) {
                return v;
            }
        }
        return M2;
    }

    /**
     * Example: 15000 m² to HA is 15000 × 0.0001 = 1.5, set to scale 2 with DOWN (1.50) and
     * stripped to 1.5. DOWN truncates toward zero, so 1.239 becomes 1.23. A null areaUnit makes
     * the switch throw NullPointerException.
     */
    public static Double squareMeterSwap(double meter, AreaUnit areaUnit) {
        switch (areaUnit) {
            case KM2:
                return new BigDecimal(meter).multiply(new BigDecimal("0.000001")).setScale(2, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case HA:
                return new BigDecimal(meter).multiply(new BigDecimal("0.0001")).setScale(2, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case SM:
                return new BigDecimal(meter).multiply(new BigDecimal("0.0015")).setScale(2, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case YM:
                return new BigDecimal(meter).multiply(new BigDecimal("0.00024711")).setScale(2, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
        }
        return MathUtil.formatDoubleValue(meter, 2);
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, so 2.5 HA gives exactly 25000
     * m².
     */
    public static Double swapToSquareMeter(double swapVal, AreaUnit areaUnit) {
        switch (areaUnit) {
            case KM2:
                return BigDecimal.valueOf(swapVal).multiply(new BigDecimal("1000000")).setScale(2, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case HA:
                return BigDecimal.valueOf(swapVal).multiply(new BigDecimal("10000")).setScale(2, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case SM:
                return BigDecimal.valueOf(swapVal).multiply(new BigDecimal("666.66666667")).setScale(2, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case YM:
                return BigDecimal.valueOf(swapVal).multiply(new BigDecimal("4046.8564224")).setScale(2, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
        }
        return MathUtil.formatDoubleValue(swapVal, 2);
    }

}
