/*
 * Listens for one custom broadcast action carrying a string message type and a boolean value, and
 * hands both to a single PowerListener. The static register and unregister methods attach any
 * given receiver to a context for that action. A listener must be set before a broadcast arrives,
 * or the message is dropped.
 */
package com.dj.remotescanner.di.power;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garsarel.utils.LogUtil;

import java.util.Objects;

public class PowerBroadcastReceiver extends BroadcastReceiver {

    private PowerListener listener;

    public interface PowerListener {
        void onPowerMessage(String msgType, boolean msgValue);
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public static void register(Context context, BroadcastReceiver mBroadcastReceiver) {
        IntentFilter filter = new IntentFilter("intent.power.receiver.PowerBroadcastReceiver");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {   //Android 13 起需显式指定导出标志
            // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver, not just
            // the app's own.
            ContextCompat.registerReceiver(context, mBroadcastReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mBroadcastReceiver, filter);
        }
        LogUtil.e("PowerBroadcastReceiver","registerReceiver action:intent.power.receiver.PowerBroadcastReceiver");;
    }

    public static void unregister(Context applicationContext, BroadcastReceiver receiver) {
        LogUtil.e("PowerBroadcastReceiver","unRegisterReceiver context=====================");
        // A null receiver is skipped. Unregistering a receiver that was never registered makes
        // Android throw IllegalArgumentException.
        if (receiver != null) {
            applicationContext.unregisterReceiver(receiver);
        }
    }

    public void setListener(PowerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.e("PowerBroadcastReceiver","onReceive action:"+action);
        LogUtil.e("PowerBroadcastReceiver","onReceive powerAction:intent.power.receiver.PowerBroadcastReceiver");
        // Any other action, or a null one, is ignored.
        if (!Objects.equals(action, "intent.power.receiver.PowerBroadcastReceiver")) {
            return;
        }

        String msgType = intent.getStringExtra("MESSAGE_TYPE");
        // A missing value extra is read as false.
        boolean msgValue = intent.getBooleanExtra("MESSAGE_VALUE", false);

        LogUtil.e("PowerBroadcastReceiver","onReceive msgType:"+msgType+" msgValue:"+msgValue);
        if (listener != null) {
            // A null or empty type is passed on as "", so the listener never sees null.
            listener.onPowerMessage(TextUtils.isEmpty(msgType) ? "" : msgType, msgValue);
        }
    }

}
