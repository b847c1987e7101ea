package com.brilator.beans;

/**
 * The speed unit the user picks: km/h, knots or miles per hour.
 */
public enum SpeedType {

    KM_H,
    KN,
    MILES_H

}
