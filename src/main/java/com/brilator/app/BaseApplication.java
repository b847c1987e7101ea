package com.brilator.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.brilator.networks.RetrofitClient;
import com.brilator.service.LocationService;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.login.LoginActivity;
import com.dj.util.wmm.GeomagneticHelper;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

import app.init.AppInitializer;
import app.jalrenor.TextToSpeechUtils;
import app.reader.TbsReaderManager;
import app.storage.AppDirs;

/**
 * The app's Application. onCreate fills the static accessors below; until then they are null.
 */
public class BaseApplication extends Application {
    /** The authority of the app's FileProvider (AndroidManifest.xml). */
    public static final String FILE_PROVIDER = "com.brilator.views.sanhu.fileprovider";

    public static BaseApplication instance;
    public static Context appContext;
    /** The app's preferences, read and written through UserPrefs and PreferenceUtils. */
    public static SharedPreferences preferences;
    private static Handler handler;

    /** Open activities, oldest first. */
    private final List<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        AppDirs.INSTANCE.initialize(this);
        GeomagneticHelper.INSTANCE.init(this);
        TextToSpeechUtils.getInstance().init(this);
        FileDownloader.setup(this);
        AppInitializer.Builder.init(this, RetrofitClient.getInstance().getRetrofit(),
                UserPrefs.getPref("token", ""), FILE_PROVIDER, "", 0);
    }

    /** Installs CrashHandler, which writes the crash files and restarts HomeActivity. */
    public void initCrash() {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    /** Starts the document reader engine; it answers with its state through UserPrefs "TBS". */
    public void initTbsSDK() {
        TbsReaderManager.getInstance().initEngine(this, code -> {
        });
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity. */
    public void finishActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** Starts LocationService in the foreground (every caller passes false for restart). */
    public void startUploadService(Activity activity, Boolean restart) {
        Intent intent = new Intent(activity, LocationService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }

    public void stopUploadService() {
        stopService(new Intent(this, LocationService.class));
    }

    /**
     * Called when the server answers 10005 (locked), 10009 (expired) or 10011 (logged in
     * elsewhere): the token is dropped and the user is sent back to login.
     */
    public static void reLogin(int code) {
        if (handler == null) {
            return;
        }
        handler.post(() -> {
            if (code == 10011) {
                ToastUtil.getDefault().showToast("账户在其它设备登录，请重新登录");
            } else if (code == 10009) {
                ToastUtil.getDefault().showToast("登录过期，请重新登录");
            }
            logout(appContext);
        });
    }

    /** Clears the token, closes every activity and opens login. */
    public static void logout(Context context) {
        UserPrefs.putPref("token", "");
        if (instance != null) {
            instance.finishActivity();
        }
        Context from = context != null ? context : appContext;
        Intent intent = new Intent(from, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        from.startActivity(intent);
    }
}
