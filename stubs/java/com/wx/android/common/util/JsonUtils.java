package com.wx.android.common.util;

import com.google.gson.Gson;

/**
 * Stands in for com.wx.android.common.util.JsonUtils (library not served by any registry): JSON
 * text of an object through Gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
