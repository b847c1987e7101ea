/*
 * Runs as a foreground service that drives the selected location engine and passes each accepted
 * fix to broadcasts, EventBus and the background manager. onCreate first posts the notification,
 * because the engine is built with it, then initServices registers with EventBus, starts satellite
 * monitoring, zeroes the interval and distance settings and creates the engine. The engine reports
 * back through the PositionListener callbacks, which all end in dispatchLocation. An EventLocation
 * event rebuilds the engine from the saved preference, and onDestroy stops everything started in
 * onCreate. The static running flag is true from onCreate until onDestroy.
 */
package com.brilator.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dj.remotescanner.di.power.PowerBroadcastReceiver;
import com.brilator.beans.event.EventLocation;
import com.brilator.beans.event.EventLocationChanged;
import com.brilator.module.ui.RadarSpiderPresenter;
import com.brilator.module.ui.location.MapLocationType;
import com.brilator.utils.AppConfig;
import com.brilator.utils.AppUtils;
import com.brilator.utils.DeviceModelFilter;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.sanhu.R;
import com.garsarel.org.oscim.locationcomponent.LocationBroadcastReceiver;
import com.garsarel.org.oscim.locationcomponent.LocationMsg;
import com.garsarel.org.oscim.locationcomponent.LocationMsgType;

import app.location.GnssSatelliteMonitor;
import app.location.LocationBackgroundManager;
import app.location.LocationClient2;
import location.LocationLifecycle;
import app.location.LocationManager2;
import app.location.PositionListener;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocationService extends Service implements PositionListener {

    public static final String TAG = "LocationService";

    /**
     * Kept so the location engine can be built with the same notification the service is running
     * in the foreground with.
     */
    private Notification foregroundNotification;
    private PowerBroadcastReceiver powerReceiver;
    /**
     * Static, so other code can check whether the service is alive without binding to it.
     */
    public static boolean running;

    private LocationClient2 locationEngine;

    @SuppressLint("WrongConstant")
    private Notification buildNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int versionCode = android.os.Build.VERSION.SDK_INT;
        // Creating a channel that already exists with this id does not add a second one, so
        // rebuilding the notification on each start command is harmless.
        NotificationChannel channels = new NotificationChannel(
                "com.brilator.views.sanhu",
                "导航通知",
                NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channels);
        Intent nfIntent;
        nfIntent = new Intent(getApplicationContext(), HomeActivity.class);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state its mutability explicitly; older versions use
        // a reusable immutable intent.
        if( versionCode >= android.os.Build.VERSION_CODES.S ) {
            pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this, 0,
                    nfIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        return new NotificationCompat.Builder( getApplicationContext(), "com.brilator.views.sanhu")
                .setWhen( System.currentTimeMillis()).setSmallIcon( R.mipmap.launch_efb_notity )
                .setPriority( 2 )
                .setContentTitle("导航定位")
                .setContentText("导航定位与诸元解算中......")
                .setContentIntent( pendingIntent )
                .setAutoCancel( false )
                .build();
    }

    private void dispatchLocation(Location location, boolean isStale) {
        if( locationEngine==null ) {
            return;
        }

        final MapLocationType mapLocationType = locationEngine.getLocationType();
        // Returns null to reject a fix; a rejected fix is neither stored nor sent anywhere.
        Location filterLocation = LocationManager2.getInstance().filterLocation(mapLocationType,location,isStale);
        if( filterLocation == null ) {
            return;
        }

        // Stored before any listener is notified, so receivers that read the last location see
        // this fix.
        LocationManager2.getInstance().setLastLocation(filterLocation);

        // The location broadcast is skipped while RadarSpiderPresenter is active; EventBus
        // subscribers and the background manager still receive the fix.
        if( !RadarSpiderPresenter.Companion.isActive() ) {
            LocationMsg msg = new LocationMsg();
            msg.location = filterLocation;
            msg.lastKnownLocation = isStale;
            LocationBroadcastReceiver.sendMsg(getApplicationContext(), LocationMsgType.LOCATION_NORMAL,msg);
        }


        // Posts only when a subscriber exists, so no event object is created when nobody listens.
        if (EventBus.getDefault().hasSubscriberForEvent(EventLocationChanged.class)) {
            EventBus.getDefault().post(new EventLocationChanged(filterLocation));
        }

        // Stale or last-known fixes are broadcast and stored but not given to the background
        // manager.
        if( !isStale ) {
            LocationBackgroundManager.getShared().onLocationUpdate(filterLocation);
        }
    }

    @Deprecated
    private void registerPowerReceiver() {

        // The receiver is registered only when DeviceModelFilter.isExcludedModel() returns true;
        // otherwise powerReceiver stays null.
        if( !DeviceModelFilter.isExcludedModel() ) {
            return;
        }

        powerReceiver = new PowerBroadcastReceiver();
        powerReceiver.setListener(new PowerBroadcastReceiver.PowerListener() {
            @Override
            public void onPowerMessage(String providerType, boolean msgValue) {
                LogUtil2.errorTagged("PowerBroadcastReceiver","providerStateChanged type:" + providerType + " , msgValue:" + msgValue);
            }
        });

        PowerBroadcastReceiver.register(this, powerReceiver);
    }

    private void initServices() {
        EventBus.getDefault().register(this);

        //系统定位
        LocationManager locationManager = (LocationManager)
                getApplicationContext()
                        .getSystemService(Context.LOCATION_SERVICE);

        // 初始化统一卫星监测
        GnssSatelliteMonitor.getInstance().start(getApplicationContext(), locationManager);

        // These two settings feed the engine builder in createLocationEngine, so they must be set
        // before it runs: 0 * 1000 gives a 0 ms minimum interval and a 0 m minimum distance.
        AppConfig.smoothingFactor = 0;
        AppConfig.baseScale = 0;

        locationEngine = createLocationEngine();
        registerPowerReceiver();
        LocationLifecycle.INSTANCE.start();
    }

    private void startForegroundNotification() {
        foregroundNotification = this.buildNotification();
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // On Android Q and later the foreground types are declared explicitly as location
                // plus data sync.
                this.startForeground(100, foregroundNotification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC | ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                this.startForeground(100, foregroundNotification);
            }
        } catch (Exception e) {
            // If the service cannot enter the foreground, it stops itself instead of running in
            // the background.
            LogUtil2.errorTagged(TAG,"startForeground failed: " + e.getMessage());

            try {
                stopSelf();
            } catch(Exception ignored) {}
        }
    }

    private LocationClient2 createLocationEngine() {
        // Any running engine is stopped first, so a rebuild never leaves two engines delivering
        // fixes.
        stopLocationEngine();

        // Defaults to the HarmonyOS engine on HarmonyOS devices and to the system engine
        // elsewhere, used when no engine has been saved.
        final String defType = AppUtils.isHarmonyOs() ? MapLocationType.LOCATION_HarmonyOs.name() : MapLocationType.LOCATION_SYSTEM.name();
        final String currentLocationEngine = UserPrefs.getPref("CurrentLocationEngine", defType);
        LocationMsg msg = new LocationMsg();
        msg.locationType = currentLocationEngine;
        // Announces which engine type is about to start before it begins delivering fixes.
        LocationBroadcastReceiver.sendMsg(getApplicationContext(), LocationMsgType.LOCATION_TYPE, msg);
        final LocationClient2 client = new LocationClient2().toBuilder()
                .setContext(getApplicationContext())
                .setNotification(foregroundNotification)
                .setListener(this)
                .setMinIntervalMillis((long) (AppConfig.smoothingFactor * 1000))
                .setMinDistance((float) AppConfig.baseScale)
                .setLocationType(MapLocationType.valueOf(currentLocationEngine))
                .build();
        client.startLocation();
        return client;
    }

    private void stopLocationEngine() {
        if( locationEngine==null ) {
            return;
        }

        locationEngine.stopLocation();
        locationEngine = null;
    }


    @Override
    public void onError(String message) {

        // The failure is logged and broadcast as LOCATION_FAILURE; the engine is not restarted
        // here.
        LogUtil2.errorTagged(TAG, "onLocationFailure message:" + message);
        LocationMsg msg = new LocationMsg();
        msg.locationError = message;
        LocationBroadcastReceiver.sendMsg( getApplicationContext(), LocationMsgType.LOCATION_FAILURE, msg );
    }

    @Override
    public void deliverLocation(Location location, boolean isStale) {
        dispatchLocation(location,isStale);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        running = true;

        // Must come before initServices, because createLocationEngine passes
        // foregroundNotification to the engine.
        startForegroundNotification();
        initServices();
        LogUtil2.errorTagged(TAG, "LocationService>>>>>onCreate 开始上传服务");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // All teardown steps share one try, so an exception in one step skips those after it.
        try {
            running = false;

            PowerBroadcastReceiver.unregister(this, powerReceiver);

            // 停止统一卫星监测
            GnssSatelliteMonitor.getInstance().stop();
            stopLocationEngine();
            LocationBackgroundManager.getShared().release();
            EventBus.getDefault().unregister(this);
            LocationLifecycle.INSTANCE.stop();
            LogUtil2.errorTagged(TAG, "LocationService>>>>>onDestroy 结束上传服务");
        } catch( Exception ignored ) {}
    }

    @Override
    public void onLocationChanged(Location location) {
        // System location updates are always treated as fresh fixes.
        dispatchLocation(location,false);
    }

    @Override
    public void onProviderDisabled(String provider) {
        LogUtil2.errorTagged(TAG, "定位不可用 provider:" + provider);
        // Availability is only recorded in LocationManager2; dispatching continues unchanged.
        LocationManager2.getInstance().setReady(false);
    }

    @Override
    public void onProviderEnabled(String provider) {
        LogUtil2.errorTagged(TAG, "定位可用 provider:" + provider);
        LocationManager2.getInstance().setReady(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogUtil2.errorTagged(TAG, "LocationService>>>>>onStartCommand intent:" + intent);
        // Each start command builds a new notification and calls startForeground again, which also
        // covers a restart after the service was killed.
        startForegroundNotification();
        // The system recreates the service after a kill and may deliver a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LogUtil2.errorTagged(TAG, "onStatusChanged provider:" + provider + " status:" + status);
    }

    /**
     * 重新设置定位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventServiceLocation(EventLocation eventLocation) {
        // EventBus calls this on the main thread; createLocationEngine stops the old engine before
        // the new one is assigned.
        locationEngine = createLocationEngine();
    }
}
