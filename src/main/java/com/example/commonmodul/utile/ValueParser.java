package com.example.commonmodul.utile;

import com.wx.android.common.util.j_2;

public class ValueParser {

    public static <T> T parseValue(String value, T defVal) {
        try {
            if (defVal instanceof String) {
                return (T) j_2.k(value);
            } else if (defVal instanceof Boolean) {
                return (T) Boolean.valueOf(j_2.a(value));
            } else if (defVal instanceof Integer) {
                return (T) Integer.valueOf(j_2.e(value));
            } else if (defVal instanceof Float) {
                return (T) Float.valueOf(j_2.c(value));
            } else if (defVal instanceof Long) {
                return (T) Long.valueOf(j_2.g(value));
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return defVal;
        }
    }

}
