/*
 * Application subclass that registers global refresh header, footer and initializer factories when
 * the class loads, and in onCreate captures screen size, context, a main-thread Handler and thread
 * id into static fields, reads design-size metadata and sets up the lifecycle manager, toast and
 * StringUtils. Static getters expose these values to the rest of the app and return null or zero
 * before onCreate has run.
 */
package com.example.commonmodul.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.example.documentmanagerlib.R;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wx.android.common.util.StringUtils;

import lifecycle.ActivityLifecycleManager;
import toast.AppToastStyle;

public class UCApplication extends Application {
    private String buglyAppid = "";

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                createRefreshHeader(context, layout));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                createRefreshFooter(context, layout));
        //设置全局的刷新控制器
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) ->
                initRefreshLayout(context, layout));
    }

    private static UCApplication baseApplication;
    private static Context appContext;
    /** 屏幕宽度 */
    private static int screenWidth;
    /** 屏幕高度 */
    private static int screenHeight;
    private static int mainThreadId;
    private static Handler mainHandler;

    public static boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = appContext.getResources();
        // Reads the framework's own boolean resource by name; an id of 0 means it does not exist
        // and the default false stays.
        int id = rs.getIdentifier("config_showNavigationBar", "bool",
                "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // The system property, read through reflection because the class is hidden, overrides
            // the resource: "1" gives false, "0" gives true and any other value keeps the resource
            // result. Any reflection failure is swallowed and the resource result is returned.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            String navBarOverride = (String) systemPropertiesClass.getMethod("get", String.class).invoke(systemPropertiesClass,
                    "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * Design size defaults used when the manifest metadata lacks the keys.
     */
    public static int width = 540;

    public static int height = 1200;

    private void readDesignSizeMetadata() {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing key keeps the current value, e.g. design_width_in_dp set to 360 makes
            // width 360 while an absent height stays 1200; with no metadata bundle at all the call
            // throws and both defaults stay.
            width = applicationInfo.metaData.getInt("design_width_in_dp", width);
            height = applicationInfo.metaData.getInt("design_height_in_dp", height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        DisplayMetrics displaysMetrics = getResources().getDisplayMetrics();
        //屏幕宽度
        screenWidth = displaysMetrics.widthPixels;
        // 屏幕高度
        screenHeight = displaysMetrics.heightPixels;
        appContext = getApplicationContext();
        // Handler and myTid are taken on the thread running onCreate, which Android runs on the
        // main thread.
        mainHandler = new Handler();
        mainThreadId = android.os.Process.myTid();
        baseApplication = this;
        // 初始化Multidex
        MultiDex.install(this);
        //读取配置
        readDesignSizeMetadata();
        ActivityLifecycleManager.getInstance().init(baseApplication);
        // 初始化吐司
        Toaster.init(this, new AppToastStyle());
        Toaster.setDebugMode(false);
        StringUtils.init(this);
    }
    /**
     * The factories run when a refresh layout is built, not when they are registered, so they rely
     * on baseApplication having been set by onCreate; the passed context is not used.
     */
    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new MaterialHeader(baseApplication).j(ContextCompat.getColor(baseApplication, R.color.common_accent_color));
    }
    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(baseApplication);
    }

    public static UCApplication getBaseApplication() {
        return baseApplication;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Activity getCurrentActivity() {
        return ActivityLifecycleManager.getInstance().getCurrentActivity();
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /** 获取屏幕宽度px */
    public static int getScreenWidth() {
        return screenWidth;
    }

    /** 初始化下拉刷新控件 */
    private static void initRefreshLayout(Context context, RefreshLayout layout) {
        // Called for every new refresh layout; passes true to each of five setters on it.
        layout.d(true);
        layout.b(true);
        layout.l(true);
        layout.a(true);
        layout.e(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public void setBuglyAppid(String buglyAppid) {
        this.buglyAppid = buglyAppid;
    }
}
