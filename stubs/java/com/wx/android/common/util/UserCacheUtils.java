package com.wx.android.common.util;

/**
 * Stands in for com.wx.android.common.util.UserCacheUtils (library not served by any registry):
 * values kept per user id, in the same store as StringUtils' per-user keys.
 */
public class UserCacheUtils {

    public static String getCache(String userId, String key) {
        return StringUtils.getString(userId, key);
    }

    public static void putCache(String userId, String key, String value) {
        StringUtils.putString(userId, key, value);
    }
}
