package com.brilator.utils;

/**
 * The coordinate formats under the name one screen uses; they stand in DmsCoordUtil.
 */
public class DmsFormatUtil extends DmsCoordUtil {
}
