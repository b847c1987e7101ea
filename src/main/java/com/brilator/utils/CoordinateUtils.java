package com.brilator.utils;

/**
 * The coordinate helpers under the name part of the app uses; they stand in DmsCoordUtil.
 */
public class CoordinateUtils extends DmsCoordUtil {

    /** A DMS string of len degree digits in decimal degrees, as AppUtils.parseDms. */
    public static double parseDms(String valueStr, int len) {
        return EntityLoader.parseDms(valueStr, len);
    }
}
