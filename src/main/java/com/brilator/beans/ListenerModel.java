/*
 * Three listener modes with no attached data; ordinals run 0 to 2 in declared order.
 */
package com.brilator.beans;

public enum ListenerModel {
    NONE,
    VISIBLE,
    ACTIVE
}
