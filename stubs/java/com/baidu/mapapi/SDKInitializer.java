package com.baidu.mapapi;

import android.content.Context;

/**
 * Stands in for the Baidu map SDK's SDKInitializer (no reachable registry serves that SDK): keeps
 * the API key and privacy consent and marks the SDK initialised.
 */
public class SDKInitializer {
    private static String apiKey;
    private static boolean agreePrivacy;
    private static boolean initialized;

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** As in the SDK, initialising without privacy consent is refused. */
    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy not agreed");
        }
        initialized = true;
    }
}
