/*
 * Shows short toasts through the Toaster library from any thread. One lazily created instance owns
 * a Handler bound to the main looper. showToast ignores null or empty text, shows the toast
 * directly when already on the main thread, and otherwise posts the call to that handler. init
 * passes the Application to Toaster.
 */
package com.vellerio.kmlparserlibrary.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hjq.toast.Toaster;

public class ToastUtils2 {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static ToastUtils2 instance = null;

    public static ToastUtils2 getInstance() {
        if (instance == null) {
            instance = new ToastUtils2();
        }
        return instance;
    }

    public void init(Application context) {
        Toaster.init(context);
    }


    private static void showShortToast(String text) {
        Toaster.showShort(text);
    }

    public void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(()->showShortToast(text));
            return;
        }
        Toaster.showShort(text);
    }
}
