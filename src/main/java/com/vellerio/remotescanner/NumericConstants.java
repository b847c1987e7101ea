/*
 * Public int constants whose names spell out their values: 0, 30 and 38.
 */
package com.vellerio.remotescanner;

/**
 * 数字常量
 */
public class NumericConstants {
    public static final int zero = 0;
    public static final int thirty = 30;
    public static final int thirtyEight = 38;
}
