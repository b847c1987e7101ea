/*
 * Reads and writes typed values in the shared BaseApplication.preferences, choosing getString,
 * getBoolean, getInt, getFloat or getLong by the runtime class of the value passed in, and builds
 * logout clearing and saved-aircraft lookup on top of those calls. Reads fall back to the default
 * when preferences is null; writes call edit() on it directly, so it must be set before any put.
 * The alias getters all route to getPref and share its fallback rules.
 */
package com.brilator.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import appdata.AppDataCleaner;
import com.brilator.app.BaseApplication;
import com.brilator.beans.ModelNumBean;
import com.google.gson.Gson;
import com.wx.android.common.util.StringUtils;

/**
 * 用户登录与个人信息本地管理工具类
 */
public class UserPrefs {

    // ======================== 退出登录：统一清除用户数据 ========================

    /**
     * 清除用户登录相关的本地数据；记住密码时保留账号信息
     */
    public static void clearUserData() {
        try {
            // 保存重要数据
            boolean remember_password = getPref("remember_password", Boolean.FALSE).booleanValue();
            // 清除用户数据
            putPref("token", "");
            putPref("role", "");
            putPref("head", "");
            putPref("realName", "");
            putPref("avatar", "");
            // When remember_password is true, userName, userId, password_public and mobile
            // survive, so getSavedUserModel can still find the saved model by userId after logout.
            if (!remember_password) {
                putPref("userName", "");
                putPref("userId", "");
                putPref("password_public", "");
                putPref("mobile", "");
            }
            putPref("sex", "");
            putPref("CompanyName", "");
            putPref("companyId", "");
            putPref("vip", "");
            putPref("UserInfo", "");
            // This key is reset with an Integer, and the refresh time below with a Long, not with
            // "", so each key keeps its stored type. A String under these keys would make
            // getPref's getInt or getLong throw ClassCastException and fall back to the default.
            putPref("userBelongCompanyStatus", 0);

            AppDataCleaner.clearSession();

            // 重置VIP刷新时间
            putPref("vip_last_refresh_time", 0L);

            AppDataCleaner.clearCache(BaseApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // ======================== 登录相关：统一读取 SharedPreferences ========================

    /**
     * 获取已保存的用户机型信息
     *
     * @return 该用户保存的飞机信息，未保存、解析失败或机型无效时返回 null
     */
    public static ModelNumBean getSavedUserModel() {
        try {
            String userId = getPref("userId", "");
            // An empty userId, as after a logout without remember_password, ends the lookup with
            // null.
            if (TextUtils.isEmpty(userId)) return null;
            String userModel = StringUtils.getString(userId, "userModel");
            if (TextUtils.isEmpty(userModel)) return null;
            ModelNumBean modelNumBean = new Gson().fromJson(userModel, ModelNumBean.class);
            // A stored JSON value of null makes fromJson return null; the call on it then throws,
            // and the catch turns that into null as well.
            if (CheckUtils.isNotEmpty(modelNumBean.getAircraft())) {
                return modelNumBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // ======================== SharedPreferences 读写工具方法 ========================

    /**
     * 根据默认值类型从 SharedPreferences 读取对应类型的值
     * <p>
     * 支持类型：String、Boolean、Integer、Float、Long。
     *
     * @param k            存储键名
     * @param defaultValue 默认值，同时决定取值类型
     * @return 持久化值（存在）或 defaultValue（不存在），不支持类型返回 null
     */
    public static <T> T getPref(String k, T defaultValue) {
        try {
            T value = null;
            // The branch is picked by defaultValue's class: a null default or an unlisted type
            // such as Double matches no branch and returns null. getPref("vip_last_refresh_time",
            // 0L) reads a long; passing 0 instead calls getInt on a long entry, which throws, and
            // the catch returns 0.
            if (defaultValue instanceof String) {
                value = (T) (BaseApplication.preferences != null
                        ? BaseApplication.preferences.getString(k, defaultValue.toString())
                        : defaultValue.toString());
            } else if (defaultValue instanceof Boolean) {
                value = (T) Boolean.valueOf(BaseApplication.preferences != null
                        ? BaseApplication.preferences.getBoolean(k, (Boolean) defaultValue)
                        : (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                value = (T) Integer.valueOf(BaseApplication.preferences != null
                        ? BaseApplication.preferences.getInt(k, (Integer) defaultValue)
                        : (Integer) defaultValue);
            } else if (defaultValue instanceof Float) {
                value = (T) Float.valueOf(BaseApplication.preferences != null
                        ? BaseApplication.preferences.getFloat(k, (Float) defaultValue)
                        : (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                value = (T) Long.valueOf(BaseApplication.preferences != null
                        ? BaseApplication.preferences.getLong(k, (Long) defaultValue)
                        : (Long) defaultValue);
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 根据值的实际类型向 SharedPreferences 写入对应类型的值
     * <p>
     * 支持类型：String、Boolean、Integer、Float、Long。
     *
     * @param k 存储键名
     * @param t 要写入的值，类型同时决定写入方式
     */
    public static <T> void putPref(String k, T t) {
        // Types outside the five listed, and null, write nothing, yet apply still runs; apply
        // updates the in-memory values at once and saves to disk in the background.
        SharedPreferences.Editor editor = BaseApplication.preferences.edit();
        if (t instanceof String) {
            editor.putString(k, t.toString());
        } else if (t instanceof Boolean) {
            editor.putBoolean(k, (Boolean) t);
        } else if (t instanceof Integer) {
            editor.putInt(k, (Integer) t);
        } else if (t instanceof Float) {
            editor.putFloat(k, (Float) t);
        } else if (t instanceof Long) {
            editor.putLong(k, (Long) t);
        }
        editor.apply();
    }

    /** The same read as getPref, under the name many callers use. */
    public static <T> T getPreferences(String k, T defaultValue) {
        return getPref(k, defaultValue);
    }

    public static <T> T get(String k, T defaultValue) {
        return getPref(k, defaultValue);
    }

    public static String getString(String k, String defaultValue) {
        return getPref(k, defaultValue);
    }

    /** A switch the settings screens store as Boolean. */
    public static boolean getBooleanFromTransaction(String k, boolean defaultValue) {
        // A boolean default boxes to Boolean, so getPref takes its getBoolean branch; a missing
        // key returns defaultValue.
        Boolean value = getPref(k, defaultValue);
        return value != null ? value : defaultValue;
    }
}
