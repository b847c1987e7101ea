/*
 * Receives connectivity events registered by NetworkManager.init3, logging network gain and loss
 * through LogUtil2 and validated capability changes, split into Wi-Fi and other transports,
 * through android.util.Log.
 */
package com.brilator.utils;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import androidx.annotation.NonNull;

public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    Application application;
    public NetworkChangeCallback(Application application) {

        this.application = application;
    }
    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        // LogUtil2.info returns at once while LogUtil2.isEnabled is false, so this and the loss
        // message appear only when that switch is on.
        LogUtil2.info("网络连接正常");

    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        LogUtil2.info("网络已中断");

    }

    /**
     * 判断当前网络状态
     */
    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        // The messages below use Log.i directly, so unlike onAvailable and onLost they log
        // regardless of LogUtil2's switch; unvalidated changes are ignored.
        super.onCapabilitiesChanged(network, networkCapabilities);
        // 网络已通过验证时记录传输类型
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.i("EFTApplication >>>", "网络变更，WIFI");
            } else {
                Log.i("EFTApplication >>>", "网络变更，其他");
            }
        }
    }
}
