package com.wx.android.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stands in for com.wx.android.common.util.StringUtils, a common-utilities library that no
 * registry serves: the app uses it as a small preferences store, global keys (nightMode, the file
 * provider keys) and per-user keys (a user id or a group name, then the key).
 * Values live in one SharedPreferences file of the app.
 */
public class StringUtils {
    private static final String FILE = "wx_common_prefs";
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static SharedPreferences prefs() {
        if (appContext == null) {
            // Without init the running application's context is taken.
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) appContext = (Context) app;
            } catch (Exception ignored) {
            }
        }
        return appContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String userKey(String group, String key) {
        return group + "/" + key;
    }

    // ---- global keys ----

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static float getFloat(String key) {
        return prefs().getFloat(key, 0f);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    /** Stores String, Boolean, Integer, Float or Long under the key; null removes it. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) editor.remove(key);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value.toString());
        editor.apply();
    }

    /** The authority of the app's FileProvider. */
    public static String getFileProviderKey(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    // ---- per-user keys ----

    public static String getString(String group, String key) {
        return prefs().getString(userKey(group, key), "");
    }

    public static String getStored(String group, String key) {
        return getString(group, key);
    }

    public static String getSafeValue(String group, String key) {
        return getString(group, key);
    }

    public static void putString(String group, String key, String value) {
        prefs().edit().putString(userKey(group, key), value).apply();
    }

    public static void remove(String group, String key) {
        prefs().edit().remove(userKey(group, key)).apply();
    }

    public static boolean getBoolean(String group, String key) {
        return prefs().getBoolean(userKey(group, key), false);
    }

    public static boolean isEqual(String group, String key) {
        return getBoolean(group, key);
    }

    public static boolean matches(String group, String key) {
        return getBoolean(group, key);
    }

    public static void putBoolean(String group, String key, boolean value) {
        prefs().edit().putBoolean(userKey(group, key), value).apply();
    }

    public static void saveBoolean(String group, String key, boolean value) {
        putBoolean(group, key, value);
    }
}
