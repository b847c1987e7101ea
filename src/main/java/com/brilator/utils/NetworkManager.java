/*
 * Holds the process-wide Application for network work in a lazily created singleton and, in init3,
 * registers a NetworkChangeCallback with a default NetworkRequest. isNetworkAvailable stands
 * apart: it needs no init and queries ConnectivityManager through BaseApplication's context.
 * getApplication throws until init3 has stored an application.
 */
package com.brilator.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.brilator.app.BaseApplication;

public class NetworkManager {
    /**
     * volatile lets the double-checked lock in getDefault publish a fully built instance to other
     * threads.
     */
    private volatile static NetworkManager instance;

    /**
     * 全局Application
     */
    private Application application;

    public static NetworkManager getDefault() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        Network network = cm.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities nc = cm.getNetworkCapabilities(network);
        // Any active network with a Wi-Fi, cellular, Ethernet or VPN transport counts as
        // available, without consulting NET_CAPABILITY_VALIDATED.
        return nc != null && (
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        );
    }

    public Application getApplication() {
        if (application == null) {
            throw new RuntimeException("NetWorkManager.getDefault().init()未初始化");
        }
        return application;
    }

    public void init3(Application application) {
        // Must be stored before getApplication below, which would otherwise throw; each call
        // registers another callback, so calling init3 twice leaves two registered.
        this.application = application;
        //注册网络监听
        NetworkChangeCallback networkChangeCallback = new NetworkChangeCallback(application);
        NetworkRequest request = new NetworkRequest.Builder().build();
        ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm!=null) {
            cm.registerNetworkCallback(request, networkChangeCallback);
        }
    }


}
