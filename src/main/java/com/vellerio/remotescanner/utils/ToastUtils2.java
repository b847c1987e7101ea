/*
 * Shows short toasts through the Toaster library, falling back to the platform Toast when Toaster
 * could not be initialised. show3 tries Toaster.init with the application context until it
 * succeeds and ignores empty messages. When called off the main thread, it posts to the main
 * looper before choosing which toast to show. The lazily created singleton and its initialized
 * flag are shared by all callers.
 */
package com.vellerio.remotescanner.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hjq.toast.Toaster;

/**
 * Toast 工具，优先使用 Toaster，未初始化成功时使用系统 Toast
 */
public class ToastUtils2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized = false;
    private static ToastUtils2 instance;

    public static ToastUtils2 getInstance() {
        if (instance == null) {
            instance = new ToastUtils2();
        }
        return instance;
    }

    private void showToastOnMainThread(String message,Context context2) {
        if (initialized) {
            Toaster.show(message);
        } else {
            Toast.makeText(context2, message, Toast.LENGTH_SHORT).show();
        }
    }

    //防止闪退
    public void show3(Context context,String message) {
        // An exception here, including a failed cast to Application, leaves initialized false. The
        // platform Toast is then used, and the next call tries init again.
        try {
            if (!initialized) {
                Toaster.init((Application) context.getApplicationContext());
                initialized = true;
            }
        }catch (Exception e){
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Off the main thread, the message is posted to showToastOnMainThread, which repeats the
        // same choice between Toaster and Toast.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> showToastOnMainThread(message,context));
            return;
        }
        if (initialized) {
            Toaster.show(message);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
