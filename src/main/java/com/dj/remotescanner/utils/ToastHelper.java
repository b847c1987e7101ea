/*
 * Shows short toasts from any thread, ignoring null or empty messages.
 */
package com.dj.remotescanner.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {
    private final Handler mainHandler;
    private static ToastHelper instance;

    public ToastHelper() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the shared instance on first call and returns it afterwards.
     */
    public static ToastHelper getInstance(){
        if(instance==null)
            instance = new ToastHelper();
        return instance;
    }

    private static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void show4(Context context, String msg) {
        if(TextUtils.isEmpty(msg)) return;
        // Toasts must be shown from the main thread, so calls from other threads are posted to a
        // handler bound to the main looper.
        if (Looper.myLooper() != Looper.getMainLooper())
            mainHandler.post(() -> showToast(context, msg));
        else
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
