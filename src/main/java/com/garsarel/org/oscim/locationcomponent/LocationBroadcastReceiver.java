/*
 * Carries location events over the app-local broadcast bus under one fixed action. Senders call
 * the static sendMsg, which turns a LocationMsgType and an optional Serializable LocationMsg into
 * a message key plus extra. A registered instance's onReceive reads them back and passes each to
 * its single LocationReceiverListener. registerReceiver returns the LocalBroadcastManager that the
 * caller keeps for unregistering. The listener has to be set with setLocationReceiverListener
 * before any message arrives, otherwise every message is read and then dropped.
 */
package com.garsarel.org.oscim.locationcomponent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Objects;

public class LocationBroadcastReceiver extends BroadcastReceiver {

    /**
     * The only action used: registerReceiver filters on it, sendMsg stamps it on every intent, and
     * onReceive rejects intents with any other action.
     */
    private static final String INTENT_LOCATION_MAP_RECEIVER = "intent.location.map.receiver";
    private static final String INTENT_LOCATION_RECEIVED = "intent.location.received";
    private static final String INTENT_LOCATION_FAILURE_RECEIVED = "intent.location.failure.received";
    private static final String INTENT_NO_LOCATION_RECEIVED = "intent.no.location.received";
    private static final String INTENT_LOCATION_TYPE = "intent.location.type";
    private static final String INTENT_LOCATION_PROVIDER_ENABLED = "intent.location.provider.enabled";
    private static final String INTENT_LOCATION_PROVIDER_DISABLED = "intent.location.provider.disabled";

    /**
     * There is a single listener slot; while it is null, onReceive returns without calling
     * anything.
     */
    private LocationReceiverListener locationReceiverListener;

    /**
     * The extra under MESSAGE_KEY selects the case in onReceive, and the extra under EXTRA_KEY
     * holds the LocationMsg.
     */
    private static final String MESSAGE_KEY = "MESSAGE_KEY";
    private static final String EXTRA_KEY = "EXTRA_KEY";

    /**
     * 注册局部广播接收器
     * @param context 上下文
     * @param broadcastReceiver 广播接收器
     */
    public static LocalBroadcastManager registerReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        // Registration and unregistration must go through the same LocalBroadcastManager instance
        // for the receiver to be found again; getInstance gives the same one for the same
        // application context.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.registerReceiver(broadcastReceiver, new IntentFilter(INTENT_LOCATION_MAP_RECEIVER));
        return localBroadcastManager;
    }

    public static void sendMsg(Context context, LocationMsgType locationRequestType) {
        sendMsg(context, locationRequestType, null);
    }

    public static void sendMsg(Context context, LocationMsgType locationRequestType, LocationMsg locationMsg) {
        Intent intent = new Intent(INTENT_LOCATION_MAP_RECEIVER);

        // A null locationRequestType throws NullPointerException here. A type without a case would
        // send an intent with no message key, which onReceive drops.
        switch (locationRequestType) {
            case LOCATION_NORMAL:
                intent.putExtra(MESSAGE_KEY, INTENT_LOCATION_RECEIVED);
                intent.putExtra(EXTRA_KEY, locationMsg);
                break;
            // No LocationMsg is attached here, so onReceive has to accept a missing extra for this
            // one key.
            case LOCATION_NULL:
                intent.putExtra(MESSAGE_KEY, INTENT_NO_LOCATION_RECEIVED);
                break;
            case LOCATION_FAILURE:
                intent.putExtra(MESSAGE_KEY, INTENT_LOCATION_FAILURE_RECEIVED);
                intent.putExtra(EXTRA_KEY, locationMsg);
                break;
            case LOCATION_TYPE:
                intent.putExtra(MESSAGE_KEY, INTENT_LOCATION_TYPE);
                intent.putExtra(EXTRA_KEY, locationMsg);
                break;
            default:
                break;
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 取消注册局部广播接收器
     * @param context 上下文
     * @param broadcastReceiver 广播接收器
     */
    public static void unRegisterReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    /**
     * 取消注册局部广播接收器
     * @param localBroadcastManager 广播管理器
     * @param broadcastReceiver 广播接收器
     */
    public static void unRegisterReceiver(LocalBroadcastManager localBroadcastManager, BroadcastReceiver broadcastReceiver) {
        // Tolerates a null manager, so a caller whose registration never happened can still call
        // this unconditionally.
        if (null != localBroadcastManager) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!Objects.equals(action, INTENT_LOCATION_MAP_RECEIVER)) {
            return;
        }

        String messageKey = intent.getStringExtra(MESSAGE_KEY);
        // This cast runs before the key check, so an extra of another Serializable type throws
        // ClassCastException.
        LocationMsg locationMsg = (LocationMsg) intent.getSerializableExtra(EXTRA_KEY);

        if (TextUtils.isEmpty(messageKey)) {
            return;
        }
        // the "no location" message is sent without an extra
        if (null == locationMsg && !INTENT_NO_LOCATION_RECEIVED.equals(messageKey)) {
            return;
        }

        Location location = null != locationMsg ? locationMsg.location : null;

        switch (messageKey) {
            case INTENT_LOCATION_RECEIVED:
                // A LocationMsg without a Location is ignored; lastKnownLocation is passed through
                // as the listener's lastKnownLatLng flag.
                if (null != locationReceiverListener && null != location) {
                    locationReceiverListener.onLocationReceived(location, locationMsg.lastKnownLocation);
                }
                break;
            case INTENT_LOCATION_FAILURE_RECEIVED:
                // locationMsg is non-null on this path because of the earlier guard, so only the
                // error string needs checking.
                if (null != locationReceiverListener && null != locationMsg.locationError) {
                    locationReceiverListener.noLocationFailureReceived(locationMsg.locationError);
                }
                break;
            case INTENT_NO_LOCATION_RECEIVED:
                if (null != locationReceiverListener) {
                    locationReceiverListener.noLocationReceived();
                }
                break;
            case INTENT_LOCATION_TYPE:
                if (null != locationReceiverListener && null != locationMsg.locationType) {
                    locationReceiverListener.onLocationType(locationMsg.locationType);
                }
                break;
            default:
                break;
        }
    }

    public void setLocationReceiverListener(LocationReceiverListener locationReceiverListener) {
        this.locationReceiverListener = locationReceiverListener;
    }

}
