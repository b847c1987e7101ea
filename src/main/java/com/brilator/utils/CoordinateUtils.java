package com.brilator.utils;

/**
 * The coordinate helpers under the name part of the app uses; they stand in DmsCoordUtil.
 */
public class CoordinateUtils extends DmsCoordUtil {
}
