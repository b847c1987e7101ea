/*
 * Three named constants with no fields or behaviour attached.
 */
package com.brilator.utils;

public enum TextType {
    ArriveType,

    RunwayType,

    UnifiedCancellationType,

}
