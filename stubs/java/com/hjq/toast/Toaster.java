package com.hjq.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

/**
 * Stands in for com.hjq.toast.Toaster (a toast library served by no registry): shows the text in
 * an Android Toast on the main thread, in the view of the current style. The last toast is
 * replaced by the next one.
 */
public final class Toaster {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static IToastStyle<?> style = new BlackToastStyle();
    private static boolean debugMode;
    private static Toast current;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void init(Context context, IToastStyle<?> toastStyle) {
        init(context);
        setStyle(toastStyle);
    }

    public static void setStyle(IToastStyle<?> toastStyle) {
        if (toastStyle != null) style = toastStyle;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void show(Object text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Object text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void cancel() {
        MAIN.post(() -> {
            if (current != null) current.cancel();
            current = null;
        });
    }

    private static void show(Object text, int duration) {
        if (text == null) return;
        final String message = String.valueOf(text);
        if (message.isEmpty()) return;
        if (debugMode) Log.d("Toaster", message);
        MAIN.post(() -> {
            Context context = appContext;
            // The Toaster library throws an IllegalStateException when it is used before init;
            // this stub only logs and drops the text.
            if (context == null) {
                Log.w("Toaster", "not initialised: " + message);
                return;
            }
            if (current != null) current.cancel();
            View view = style.createView(context);
            if (view instanceof TextView) {
                ((TextView) view).setText(message);
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(duration);
                current = toast;
            } else {
                current = Toast.makeText(context, message, duration);
            }
            current.show();
        });
    }
}
