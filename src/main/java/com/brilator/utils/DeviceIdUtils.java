package com.brilator.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device's Android id, which names the device to the server and in crash logs.
 */
public class DeviceIdUtils {

    /** Settings.Secure.ANDROID_ID, or null when it cannot be read. */
    @SuppressLint("HardwareIds")
    public static String getSecureAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    /** The same id for the device reports; "" when it cannot be read. */
    public static String getSystemAndroidId(Context context) {
        String id = getSecureAndroidId(context);
        return id != null ? id : "";
    }
}
