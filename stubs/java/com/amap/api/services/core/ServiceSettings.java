package com.amap.api.services.core;

import android.content.Context;

/**
 * Stands in for the AMap search SDK (com.amap.api.services, whose newest served version lacks the
 * privacy calls the app makes): a plain stand-in, there is no geocoding service here. Records the user's privacy consent.
 */
public class ServiceSettings {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
