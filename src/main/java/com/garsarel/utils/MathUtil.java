package com.garsarel.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {

    /**
     * Rounds half up to scale decimals, e.g. 1.005 at scale 2 gives 1.01 (the decimal text of the
     * value is rounded, not its binary form).
     */
    public static Double formatDoubleValue(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
