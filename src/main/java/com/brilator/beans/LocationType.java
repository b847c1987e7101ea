/*
 * Three coordinate formats as bare constants, with ordinals 0 to 2 in declared order.
 */
package com.brilator.beans;

public enum LocationType {
    
    NUMBER,
    DEGRESS,
    DEGRESS_AND_SECONDS

}
