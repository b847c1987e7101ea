/*
 * Where a marker's anchor sits on its bitmap; Marker maps each to fractions.
 */
package com.garsarel.org.oscim.custom;

public enum MarkerPlace {
    CUSTOM,
    NONE,
    CENTER,
    BOTTOM_CENTER,
    TOP_CENTER,
    RIGHT_CENTER,
    LEFT_CENTER,
    UPPER_RIGHT_CORNER,
    LOWER_RIGHT_CORNER,
    UPPER_LEFT_CORNER,
    LOWER_LEFT_CORNER
}
