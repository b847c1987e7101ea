/*
 * Converts distances between meters and kilometers, nautical miles and statute miles, truncating
 * toward zero at a caller-chosen scale. It also maps a short unit code back to its constant. The
 * two-argument overloads fix the scale at two, and M in either direction falls through to
 * MathUtil.formatDoubleValue.
 */
package com.garsarel.type;

import android.text.TextUtils;

import com.garsarel.utils.MathUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 距离单位
 * 1英里=1.60934千米=0.86982海里
 */
public enum DistanceUnit {
    M("m", "米"), KM("km", "千米"), NM("nm", "海里"), Miles("mi", "英里");

    /**
     * Short code such as "km" that findEnumByValue matches; unitCN is the Chinese label that
     * callers append to formatted values.
     */
    private String unit;
    private String unitCN;

    private DistanceUnit(String unit, String unitCN) {
        this.unit = unit;
        this.unitCN = unitCN;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitCN() {
        return unitCN;
    }

    /**
     * Matches the short code, not the Chinese label; null, empty or unknown codes give KM.
     */
    public static DistanceUnit findEnumByValue(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return KM;
        }
        for (DistanceUnit v : values()) {
            if (v.getUnit().equals(unit)) {
                return v;
            }
        }
        return KM;
    }

    public static Double meterSwap(double meter, DistanceUnit distanceUnit) {
        return meterSwap(meter, distanceUnit, 2);
    }

    public static Double meterSwap(double meter, DistanceUnit distanceUnit, int scale) {
        switch (distanceUnit) {
            case NM:
                // Division keeps ten digits with HALF_UP before truncating to scale, because
                // divide without a scale throws ArithmeticException on a non-terminating quotient;
                // 3704 m gives 2.0.
                return new BigDecimal(meter).divide(new BigDecimal("1852"), 10, RoundingMode.HALF_UP).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case Miles:
                return new BigDecimal(meter).multiply(new BigDecimal("0.0006213712")).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case KM:
                // Example: 5000 m at scale 2 is 5.000, truncated to 5.00 and stripped to 5.0.
                return new BigDecimal(meter).multiply(new BigDecimal("0.001")).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
        }
        return MathUtil.formatDoubleValue(meter, scale);
    }

    public static Double swapToMeter(double swapVal, DistanceUnit distanceUnit) {
        return swapToMeter(swapVal, distanceUnit, 2);
    }

    public static Double swapToMeter(double swapVal, DistanceUnit distanceUnit, int scale) {
        switch (distanceUnit) {
            case NM:
                // 2.5 NM becomes 2.5 × 1852.0 = 4630.0 m.
                return BigDecimal.valueOf(swapVal).multiply(new BigDecimal("1852.0")).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case Miles:
                return BigDecimal.valueOf(swapVal).multiply(new BigDecimal("1609.344")).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case KM:
                return BigDecimal.valueOf(swapVal).multiply(new BigDecimal("1000")).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
        }
        return MathUtil.formatDoubleValue(swapVal, scale);
    }


}
