/*
 * Reports whether the device's active network claims internet access, using the application
 * context from BaseApplication. Each missing piece along the way gives false instead of an
 * exception: the context, the connectivity service, the active network or its capabilities.
 */
package com.brilator.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.brilator.app.BaseApplication;

/**
 * Whether the device has a network connection.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        Context context = BaseApplication.getAppContext();
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // Null when there is no default network, for example with every radio off, so the check
        // ends as false here.
        Network network = cm.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
