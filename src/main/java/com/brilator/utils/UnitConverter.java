/*
 * Converts and combines quantities, returning each result as a string with at most four decimal
 * places. Pound-kilogram conversions use 2.20462 and ton-pound conversions use 2204.62.
 */
package com.brilator.utils;

import java.text.DecimalFormat;

public class UnitConverter {

    /**
     * "#.####" drops trailing zeros and the decimal point when nothing follows it, and rounds
     * half-even by default: 1000.0 prints "1000" and 1.0113207 prints "1.0113".
     */
    private static final DecimalFormat formatter = new DecimalFormat("#.####");

    public static String convertForward(double valuePound) {
        // Scales by 0.804 / 0.795, so an input of 1 gives "1.0113"; convertBackward applies the
        // inverse ratio, so the two methods undo each other up to formatting.
        double grams = valuePound * 0.804 / 0.795;
        return formatter.format(grams);
    }

    public static String convertBackward(double ambiguousKg) {
        double grams = ambiguousKg * 0.795 / 0.804;
        return formatter.format(grams);
    }

    public static String divide(double a, double b) {
        // A zero b gives an infinite or NaN double, which DecimalFormat prints as its infinity or
        // NaN symbol instead of digits.
        return formatter.format(a / b);
    }
    /** KG 转 磅*/
    public static String kgToPounds(double kg) {
        return formatter.format(kg * 2.20462);
    }
    /** 将米转换为千米*/
    public static String metersToKilometers(double meters) {
        return formatter.format(meters / 1000);
    }

    public static String multiply(double meters, double assistantMeters) {
        return formatter.format(meters * assistantMeters);
    }

    public static String multiplyToPounds(double newton, double assistantNewton) {
        return formatter.format(newton * assistantNewton * 2.20462);
    }

    public static String multiplyToKilometers(double meters, double assistantMeters) {
        return formatter.format(meters * assistantMeters / 1000);
    }

    /** 磅 转 KG*/
    public static String poundsToKilograms(double pounds) {
        return formatter.format(pounds / 2.20462);
    }

    public static String divideByPoundRate(double newton, double assistantNewton) {
        // The rate multiplies the divisor, so 2.20462 and 1 print "1".
        return formatter.format(newton / (assistantNewton * 2.20462));
    }
    /** 磅 转 吨*/
    public static String poundsToTons(double pounds) {
        return formatter.format(pounds / 2204.62);
    }
    /** 千米 转 米*/
    public static String kilometersToMeters(double kilometers) {
        return formatter.format(kilometers * 1000);
    }

    public static String metersPerTimeUnit(double meters, double timeUnit) {
        // Multiplies by 1000 before dividing, so 2 and 4 give "500".
        return formatter.format((meters * 1000) / timeUnit);
    }
    /** 吨 转 磅*/
    public static String tonsToPounds(double tons) {
        return formatter.format(tons * 2204.62);
    }


}
