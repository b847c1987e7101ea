package com.baidu.location;

/**
 * Stands in for the Baidu location SDK's LocationClient (no reachable registry serves that SDK):
 * only the privacy consent that the app records before using the Baidu search.
 */
public class LocationClient {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
