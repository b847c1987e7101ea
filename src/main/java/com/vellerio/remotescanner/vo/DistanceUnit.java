/*
 * Enumerates distance units, each with a short symbol and a Chinese label, and converts between
 * meters and those units. Lookups by symbol fall back to KM. Conversions multiply by a fixed
 * factor in BigDecimal, truncate with RoundingMode.DOWN and strip trailing zeros before returning
 * a Double. Meters themselves only go through formatDoubleValue, and the two-argument overloads
 * fix the scale at 2.
 */
package com.vellerio.remotescanner.vo;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 距离单位
 */
public enum DistanceUnit {
    /**
     * m
     */
    M("m","米"),
    /**
     * km
     */
    KM("km","千米"),
    /**
     * nautical mile
     */
    NM("nm","海里"),
    /**
     * 英里
     */
    Miles("mi","英里");

    private String unit;
    private String unitCN;

    DistanceUnit(String unit,String unitCN){
        this.unit=unit;
        this.unitCN=unitCN;
    }


    /**
     * A null or empty name, or any symbol not listed, returns KM. The match is case-sensitive, so
     * "NM" yields KM, not NM.
     */
    public static DistanceUnit findEnumByValue(String name){
         if(TextUtils.isEmpty(name)){
             return KM;
         }
        for (DistanceUnit effectiveUnit : values()) {
            if(effectiveUnit.getUnit().equals(name)){
                return effectiveUnit;
            }
        }
        return KM;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitCN() {
        return unitCN;
    }

    /**
     * 按指定小数位数向下截取
     */
    public static Double formatDoubleValue(double value, int scale){
        try {
               // BigDecimal.valueOf(double) takes the shortest decimal text, so 0.29 at scale 2
               // stays 0.29. Negative values truncate toward zero.
               BigDecimal bigDecimal = BigDecimal.valueOf(value).setScale(scale,RoundingMode.DOWN).stripTrailingZeros();
            return bigDecimal.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, when the unscaled input is returned unchanged.
        return value;
    }

    /**
     * 米转换为指定单位
     * @param value 以米为单位的数值
     * @param effectiveUnit 目标单位
     * @return 转换后的数值并取到两位小数
     */
    public static Double meterSwap(double value, DistanceUnit effectiveUnit){
        return meterSwap(value,effectiveUnit,2);
    }

    /**
     * 转换为米并取到两位小数
     */
    public static Double swapToMeter(double value, DistanceUnit effectiveUnit){
        return swapToMeter(value,effectiveUnit,2);
    }


    /**
     * 米转换为指定单位
     * @param value 以米为单位的数值
     * @param effectiveUnit 目标单位
     * @param scale 保留小数位数
     * @return 转换后的数值
     */
    public static Double meterSwap(double value, DistanceUnit effectiveUnit,int scale){
        // new BigDecimal(value) keeps the double's exact binary value, so truncation works on that
        // exact product. For example, 1000 m to NM gives 0.5399568, which becomes 0.53 at scale 2.
        Double result=null;
        // A null unit throws NullPointerException at this switch. M falls to the default branch
        // and is only truncated.
        switch (effectiveUnit) {
            case NM:
                result=new BigDecimal(value).multiply(new BigDecimal("0.0005399568")).setScale(scale,RoundingMode.DOWN).stripTrailingZeros()
                        .doubleValue();
                break;
            case Miles:
                result=new BigDecimal(value).multiply(new BigDecimal("0.0006213712")).setScale(scale,RoundingMode.DOWN).stripTrailingZeros()
                        .doubleValue();
                break;
            case KM:
                result=new BigDecimal(value).multiply(new BigDecimal("0.001")).setScale(scale,RoundingMode.DOWN).stripTrailingZeros()
                        .doubleValue();
                break;
            default:
                result=formatDoubleValue(value,scale);
                break;
        }
        return result;
    }

    /**
     * 转换为米
     * @param scale  保留小数位数
     */
    public static Double swapToMeter(double value, DistanceUnit effectiveUnit,int scale){
        // BigDecimal.valueOf(value) starts from the double's shortest decimal text. For example,
        // 1.5 mi gives 2414.016, which becomes 2414.01 at scale 2, and 1 nm gives 1852 once zeros
        // are stripped.
        Double result=null;
        switch (effectiveUnit) {
            case NM:
                result=BigDecimal.valueOf(value).multiply(new BigDecimal("1852.0")).setScale(scale,RoundingMode.DOWN).stripTrailingZeros()
                        .doubleValue();
                break;
            case Miles:
                result=BigDecimal.valueOf(value).multiply(new BigDecimal("1609.344")).setScale(scale,RoundingMode.DOWN).stripTrailingZeros()
                        .doubleValue();
                break;
            case KM:
                result=BigDecimal.valueOf(value).multiply(new BigDecimal("1000")).setScale(scale,RoundingMode.DOWN).stripTrailingZeros()
                        .doubleValue();
                break;
            default:
                result=formatDoubleValue(value,scale);
                break;
        }
        return result;
    }

}
