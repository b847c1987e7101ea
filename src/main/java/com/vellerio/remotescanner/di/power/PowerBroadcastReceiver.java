/*
 * Logs power broadcasts. Every received action is logged. Only an intent whose action equals the
 * fixed power action string goes on to have its MESSAGE_TYPE string extra and MESSAGE_VALUE
 * boolean extra logged.
 */
package com.vellerio.remotescanner.di.power;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vellerio.remotescanner.utils.ScannerLog;

import java.util.Objects;

/**
 * 电源广播监听，仅记录收到的消息
 */
public class PowerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        ScannerLog.log("PowerBroadcastReceiver", "onReceive action:"+action);
        String powerAction = "intent.power.receiver.PowerBroadcastReceiver";
        ScannerLog.log("PowerBroadcastReceiver", "onReceive powerAction:"+powerAction);
        // Objects.equals accepts a null action, which fails the match and returns early. A missing
        // MESSAGE_VALUE is logged as false.
        if(!Objects.equals(action,powerAction)){
            return;
        }
        ScannerLog.log("PowerBroadcastReceiver", "onReceive msgType:"+intent.getStringExtra(
                "MESSAGE_TYPE")+" msgValue:"+
                intent.getBooleanExtra("MESSAGE_VALUE",false));

    }

}
