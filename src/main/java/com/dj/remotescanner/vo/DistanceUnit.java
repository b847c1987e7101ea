/*
 * Lists distance units with a short code and a Chinese label, and converts distances between
 * meters and those units using BigDecimal. Results are truncated toward zero to a given number of
 * decimals, trailing zeros stripped, and returned as Double.
 */
package com.dj.remotescanner.vo;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public enum DistanceUnit {
    /**
     * The first string is the code matched by findEnumByValue, the second the display label.
     */
    M("m","米"),
    KM("km","千米"),
    NM("nm","海里"),
    Miles("mi","英里"),
    ;

    private String unit;
    private String unitCN;

    DistanceUnit(String unit, String unitCN) {
        this.unit = unit;
        this.unitCN = unitCN;
    }

    /**
     * Case-sensitive match on the short code; null, empty or unknown codes give KM, so "mi" finds
     * Miles but "MI" gives KM.
     */
    public static DistanceUnit findEnumByValue(String value){
        if(TextUtils.isEmpty(value)){
            return KM;
        }

        for(DistanceUnit enumObj: DistanceUnit.values()){
            if(enumObj.getUnit().equals(value)){
                return enumObj;
            }
        }

        return KM;
    }

    /**
     * Example: 1.239 at scale 2 becomes 1.23, and -1.239 becomes -1.23 since DOWN truncates toward
     * zero; if the conversion throws, the input comes back unchanged.
     */
    public static Double formatDoubleValue(double value,int scale) {
        try{
            BigDecimal bd = BigDecimal.valueOf(value);
            return bd.setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Uses two decimal places.
     */
    public static Double meterSwap(double a, DistanceUnit distanceUnit){
        return meterSwap(a,distanceUnit,2);
    }

    /**
     * Multiplies meters by a fixed factor per unit, e.g. 1234.567 m to KM at scale 2 gives
     * 1.234567 and then 1.23; M falls through to plain truncation.
     */
    public static Double meterSwap(double a,DistanceUnit distanceUnit,int scale){
        switch (distanceUnit){
            case KM:
                return new BigDecimal(a).multiply(new BigDecimal("0.001")).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case Miles:
                return new BigDecimal(a).multiply(new BigDecimal("0.0006213712")).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case NM:
                return new BigDecimal(a).multiply(new BigDecimal("0.0005399568")).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
        }

        return formatDoubleValue(a,scale);
    }

    /**
     * Uses two decimal places.
     */
    public static Double swapToMeter(double a,DistanceUnit distanceUnit){
        return swapToMeter(a,distanceUnit,2);
    }

    /**
     * Example: 1.5 Miles times 1609.344 gives 2414.016, truncated at scale 2 to 2414.01; M falls
     * through to plain truncation.
     */
    public static Double swapToMeter(double a,DistanceUnit distanceUnit,int scale){
        switch (distanceUnit){
            case KM:
                return BigDecimal.valueOf(a).multiply(new BigDecimal("1000")).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case Miles:
                return BigDecimal.valueOf(a).multiply(new BigDecimal("1609.344")).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
            case NM:
                return BigDecimal.valueOf(a).multiply(new BigDecimal("1852.0")).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().doubleValue();
        }

        return formatDoubleValue(a,scale);
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitCN() {
        return unitCN;
    }
}
