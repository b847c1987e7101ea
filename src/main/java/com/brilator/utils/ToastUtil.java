/*
 * Shows toasts through the Toaster library from any thread via one lazily created instance:
 * showToast drops null or empty text, shows at once on the main thread and otherwise posts to a
 * main-looper Handler. Failures inside Toaster are logged instead of thrown, and getInstance, show
 * and error simply forward.
 */
package com.brilator.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hjq.toast.Toaster;

public class ToastUtil {

    private static volatile ToastUtil instance;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Handler handler = new Handler(Looper.getMainLooper());

    private void showToastNow(String msg) {
        try {
            Toaster.show(msg);
        } catch (Exception e) {
            Log.e("ToastUtil", "Toaster internal render error", e);
        }
    }

    public static ToastUtil getDefault() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    private void postToast(String msg) {
        showToastNow(msg);
    }

    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;

        try {
            // Comparing loopers tells whether the caller is on the main thread; Toaster is only
            // called there, either directly or from the posted runnable.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showToastNow(msg);
            } else {
                handler.post(() -> postToast(msg));
            }
        } catch (Throwable t) {
            // Catches Throwable so a failure to post never reaches the caller.
            Log.e("ToastUtil", "Critical error in showToast: " + t.getMessage());
        }
    }

    /** The same single instance as getDefault. */
    public static ToastUtil getInstance() {
        return getDefault();
    }

    public void show(String msg) {
        showToast(msg);
    }

    /** A failure told to the user: shown as any other toast. */
    public void error(String msg) {
        showToast(msg);
    }
}
