/*
 * Converts a string to the type of the given default by checking defVal's runtime class, and
 * passes each conversion to StringUtils.
 */
package com.example.commonmodul.utile;

import com.wx.android.common.util.StringUtils;

public class ValueParser {

    /**
     * Supported defaults are String, Boolean, Integer, Float and Long; a null or other-typed
     * defVal returns null. defVal is returned only when a conversion throws. For example,
     * parseValue("5", 0) takes the Integer branch.
     */
    public static <T> T parseValue(String value, T defVal) {
        try {
            if (defVal instanceof String) {
                return (T) StringUtils.getString(value);
            } else if (defVal instanceof Boolean) {
                return (T) Boolean.valueOf(StringUtils.getBoolean(value));
            } else if (defVal instanceof Integer) {
                return (T) Integer.valueOf(StringUtils.getInt(value));
            } else if (defVal instanceof Float) {
                return (T) Float.valueOf(StringUtils.getFloat(value));
            } else if (defVal instanceof Long) {
                return (T) Long.valueOf(StringUtils.getLong(value));
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return defVal;
        }
    }

}
