package com.brilator.utils;

/**
 * The user's preferences under one more name: every read and write goes through UserPrefs.
 */
public class SpUtils extends UserPrefs {

    public static void putString(String k, String value) {
        putPref(k, value);
    }
}
