/*
 * Captures application-wide values into static fields when init is called on an instance, then
 * sets up the activity lifecycle manager, the toast library with the app's style and StringUtils.
 * The static getters return null or zero until init has run.
 */
package com.example.commonmodul.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.hjq.toast.Toaster;
import com.wx.android.common.util.StringUtils;

import lifecycle.ActivityLifecycleManager;
import toast.AppToastStyle;

public class AppGlobals {

    private static Application application;
    private static Context context;
    /** 屏幕宽度 */
    private static int screenWidth;
    /** 屏幕高度 */
    private static int screenHeight;
    private static int mainThreadId;
    private static Handler mainHandler;


    public static Context getContext() {
        return context;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }


    private void initFields(Application baseApplication) {
        DisplayMetrics displaysMetrics = baseApplication.getResources().getDisplayMetrics();
        //屏幕宽度
        screenWidth = displaysMetrics.widthPixels;
        // 屏幕高度
        screenHeight = displaysMetrics.heightPixels;
        context = baseApplication.getApplicationContext();
        // The no-argument Handler binds to the calling thread's Looper and myTid reads the calling
        // thread's id, so init must be called on the main thread for these fields to describe it.
        mainHandler = new Handler();
        mainThreadId = android.os.Process.myTid();
        application = baseApplication;
        ActivityLifecycleManager.getInstance().init(baseApplication);
    }

    public void init(Application baseApplication) {
        initFields(baseApplication);
        // 初始化吐司
        Toaster.init(baseApplication, new AppToastStyle());
        StringUtils.init(baseApplication);

    }
}
