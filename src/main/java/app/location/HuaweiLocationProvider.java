/*
 * Drives Huawei's fused location client for one PositionListener and keeps it alive with a
 * watchdog. start builds a LocationRequestCallback, configures SDK logging, requests 1 s
 * high-accuracy updates on the main looper, enables background location with the given
 * notification, asks once for the last known fix and starts a scheduled task. The callback and
 * onLastLocation share lastLocation and lastLocationTime, and a fix is forwarded only when its
 * coordinates differ from the stored one. Every second the background task checks the time since
 * the last accepted fix, polling LocationManager2 for a substitute after 2 s and restarting the
 * whole provider after 10 s.
 */
package app.location;

import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Environment;
import android.os.Looper;

import com.brilator.beans.event.EventLocation;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.utils.AppLog;
import com.brilator.utils.CoordinateUtils;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.location.LogConfig;
import com.huawei.hms.location.SettingsClient;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HuaweiLocationProvider {
    private String tag="HWLocationInstance";
    private FusedLocationProviderClient client;
    private PositionListener listener;
    /**
     * Holds the registered callback so stop can remove it and restartCallback can reach it; stop
     * sets it to null.
     */
    private LocationRequestCallback callback;
    private ScheduledExecutorService executor;
    /**
     * Last fix forwarded to the listener; both onLastLocation and onLocationResult compare against
     * it to drop repeated coordinates.
     */
    private volatile Location lastLocation;
    /**
     * Tick time when lastLocation was last replaced; 0 means no fix yet, which
     * getTimeSinceLastLocation reports as -1.
     */
    private volatile long lastLocationTime =0;
    /**
     * Most recent raw result from the callback, kept even when its fix is a repeat; the background
     * task does nothing while it is null.
     */
    private volatile LocationResult lastResult;

    /** 开始定位 */
    public void start(android.content.Context context, Notification notification, long minTime, PositionListener listener){

        // minTime is logged and kept in the callback so a restart can call start again with the
        // same arguments; the request below uses its own fixed interval.
        this.callback = new LocationRequestCallback(context,notification,minTime,listener);
        this.listener = listener;

        AppLog.infoTagged(tag,"华为定位服务 startLocation minTime:" + (minTime));

        try{
            SettingsClient settingsClient = LocationServices.getSettingsClient(context);
            final LogConfig logConfig = new LogConfig();
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/Location/HarmonyOs";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            logConfig.setLogPath(path);
            settingsClient.setLogConfig(logConfig);

            client = LocationServices.getFusedLocationProviderClient(context);

            // 间隔 1s，高精度
            LocationRequest request = new LocationRequest();
            request.setInterval(1000);
            request.setFastestInterval(1000);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            client.removeLocationUpdates(callback);
            // Updates are delivered on the main looper, so onLocationResult and
            // onLocationAvailability run on the main thread.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                    .addOnSuccessListener(ignored -> onLocationRequested(ignored))
                    .addOnFailureListener(e -> onRequestFailed(listener,e));

            // Uses notification id 100; enableBackground does nothing when client or notification
            // is null.
            enableBackground(100, notification);
        }catch (Exception e){
            AppLog.errorTagged(tag,"requestLocationUpdatesWithCallback exception:" + e.getMessage());
            if (listener != null) {
                listener.onError("华为定位服务 catch:"+e.getMessage());
            }
        }

        // 获取一次最后已知位置
        try {
            // Runs in its own try so a failure in the request above still lets the last-fix lookup
            // and the background task start; its own errors go to onError.
            client.getLastLocation().addOnSuccessListener(location -> onLastLocation(listener,location)).addOnFailureListener(e -> onLastLocationFailed(listener,e));
        }catch (Exception e){
            AppLog.errorTagged(tag,"getLastLocation exception:" + e.getMessage());
            if (listener != null) {
                listener.onError("华为定位服务 getLastLocation catch:"+e.getMessage());
            }
        }

        // 启动后台任务定时器；
        startBackgroundTask();
    }

    /** 开启后台定位*/
    public void enableBackground(int notificationId, Notification notification) {
        if (client != null && notification != null) {
            try {
                client.enableBackgroundLocation(notificationId, notification);
            } catch (Exception e) {
                AppLog.errorTagged(tag,"enableBackgroundLocation exception:" + e.getMessage());
            }
        }
    }


    public void stop() {
        try {
            // Shutting the executor down first stops further watchdog runs; a run already in
            // progress still finishes.
            shutdownExecutor();
            if(client!=null){
                if(callback!=null){
                    client.removeLocationUpdates(callback);
                    callback = null;
                }
                // Any exception in this block is ignored, so the fields after the failing call
                // keep their values.
                client.disableBackgroundLocation();
                client = null;
            }
        }catch (Exception e){
            // 忽略停止异常
        }
    }

    private void onLocationRequested(Void ignored) {
        AppLog.infoTagged(tag,"requestLocationUpdatesWithCallback onSuccess");
    }

    private void onRequestFailed(PositionListener listener, Exception e) {
        AppLog.errorTagged(tag,"requestLocationUpdatesWithCallback onFailure:" + e.getMessage());
        if (listener != null) {
            listener.onError("华为定位服务 FusedLocationProviderClient OnFailure:"+e.getMessage());
        }
    }



    /**
     * Forwards the last known fix with realtime=true only when none has been forwarded yet or its
     * latitude or longitude differs from lastLocation; a null result becomes an onError that
     * includes whether location services are on.
     */
    private void onLastLocation(PositionListener listener,Location location) {
        if (location == null) {
            AppLog.infoTagged(tag,"getLastLocation onSuccess location is null");
            if (listener != null) {
                listener.onError("华为定位服务 getLastLocation onSuccess location is null locationEnabled:"+ CoordinateUtils.isLocationEnabled());
            }
            return;
        }
        AppLog.infoTagged(tag,"getLastLocation onSuccess location[Longitude,Latitude]:" + (location.getLongitude() + "," + location.getLatitude()));
        if (listener != null) {
            if(lastLocation==null){
                listener.deliverLocation(location,true);
                lastLocation =location;
                lastLocationTime= TickClock.getInstance().getLastTickMillis();
            }else{
                // Coordinates are compared with exact double equality, so any change in either
                // value counts as a new fix.
                if(lastLocation.getLatitude()!=location.getLatitude() || lastLocation.getLongitude()!=location.getLongitude()){
                    listener.deliverLocation(location,true);
                    lastLocation =location;
                    lastLocationTime= TickClock.getInstance().getLastTickMillis();
                }
            }
        }
    }

    private void onLastLocationFailed(PositionListener listener, Exception e) {
        AppLog.errorTagged(tag,"getLastLocation onFailure:" + e.getMessage());
        if (listener != null) {
            listener.onError("华为定位服务 getLastLocation OnFailure:"+e.getMessage());
        }
    }

    // 获取最后一次上报的位置
    public Location getLastLocation2() {
        return lastLocation;
    }
    // 获取当前距离上次位置更新的时间差（毫秒）
    public Long getTimeSinceLastLocation() {
        // Example: a fix accepted at tick 50000 and a current tick of 53500 gives 3500 ms; before
        // any fix, or right after a restart, the result is -1.
        if (lastLocationTime ==0){
            return -1L; // 表示尚未更新
        }
        return TickClock.getInstance().getLastTickMillis() - lastLocationTime;
    }




































    /**
     * Receives Huawei updates for one start call and can rebuild the provider with the same
     * arguments. Context and notification are held weakly, so this callback does not keep them
     * alive; if the context is gone at restart time, an EventLocation is posted on the EventBus
     * instead of restarting.
     */
    public class LocationRequestCallback extends LocationCallback {

        private final WeakReference<android.content.Context> contextRef;
        private final WeakReference<Notification> notificationRef;
        private final long minTime;
        private final PositionListener listener;

        public LocationRequestCallback(android.content.Context context, Notification notificationRef, long minTime, PositionListener listener) {
            this.contextRef = new WeakReference<>(context);
            this.notificationRef = new WeakReference<>(notificationRef);
            this.minTime = minTime;
            this.listener = listener;
        }

        private void restart(){
            AppLog.errorTagged("LocationInstance","华为定位服务重启");
            // Resetting the time to 0 makes getTimeSinceLastLocation return -1, so the watchdog
            // neither polls nor restarts again until a new fix is accepted.
            lastLocationTime=0;
            // stop and start here are the outer provider's methods, so the client, executor and
            // callback are all replaced.
            stop();
            if(contextRef.get()==null){
                EventBus.getDefault().post(new EventLocation());
            }else {
                start(contextRef.get(),notificationRef.get(),minTime,listener);
            }
        }

        /**
         * 定位状态显示
         *
         * @param locationAvailability 定位状态信息
         */
        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            /* 定位结果由 LocationResult 获取 */
            AppLog.errorTagged(tag,"isHuawei onLocationAvailability:" + (locationAvailability==null?null:locationAvailability.isLocationAvailable()));
            if (listener != null) {
                // A null availability is treated as unavailable and reported through both
                // onProviderDisabled and onError.
                if(locationAvailability!=null && locationAvailability.isLocationAvailable()){
                    listener.onProviderEnabled("locationAvailability.isLocationAvailable true");
                }else{
                    listener.onProviderDisabled("locationAvailability.isLocationAvailable false");
                    listener.onError(locationAvailability == null ? "locationAvailability == null" : ("HWLocationInstance onLocationAvailability isLocationAvailable:" + locationAvailability.isLocationAvailable() + " describeContents:" + locationAvailability.describeContents()));
                }
            }
        }

        /**
         * 定位结果返回
         *
         * @param locationResult 定位结果
         */
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (listener == null) {
                return;
            }
            // Stored before the null checks, so the background task sees this result even when its
            // fix is rejected as a repeat.
            lastResult=locationResult;
            Location location = lastResult != null ? lastResult.getLastLocation() : null;
            if (location == null){
                listener.onError("华为定位回调 onLocationResult lastLocation == null");
                return;
            }
            if(lastLocation==null){
                listener.onLocationChanged(location);
                lastLocation =location;
                lastLocationTime= TickClock.getInstance().getLastTickMillis();
            }else{
                // A repeat does not update lastLocation or lastLocationTime, so the age seen by
                // the watchdog keeps growing.
                if(lastLocation.getLatitude()==location.getLatitude() && lastLocation.getLongitude()==location.getLongitude()){
                    listener.onError("华为定位回调 onLocationResult 重复回调:" );

                    // 位置重复且与上次定位时间相差 10s 以上时，改用 LocationManager2 的定位点
                    long timeDiff = location.getTime() - lastLocation.getTime();
                    // Example: the stored fix has time 100000 and the repeat has 112000, a 12000
                    // ms gap, so a LocationManager2 fix is forwarded in its place without being
                    // stored.
                    if(timeDiff>=1000*10){
                        Location newLocation = LocationManager2.getInstance().pollLocation();
                        if(newLocation!=null){
                            listener.onLocationChanged(newLocation);
                        }
                    }
                }else{
                    listener.onLocationChanged(location);
                    lastLocation =location;
                    lastLocationTime= TickClock.getInstance().getLastTickMillis();
                }
            }
        }

    }

    /**
     * Runs on the main thread when posted by runBackgroundTask; does nothing once stop has cleared
     * callback.
     */
    private void restartCallback() {
        if(callback!=null){
            callback.restart();
        }
    }

    private void deliverLocation(Location newLocation) {
        LocationListener current = listener;
        if(current!=null){
            current.onLocationChanged(newLocation);
        }
    }

    /**
     * Watchdog run on the executor. It does nothing until a result has arrived or while location
     * services are off; both of its actions are posted to the main thread, where the SDK callbacks
     * also run. Example: 4500 ms since the last fix polls LocationManager2, 10000 ms or more
     * restarts the provider.
     */
    private void runBackgroundTask() {
        try {

            boolean locationEnabled = CoordinateUtils.isLocationEnabled();
            Location location = lastResult != null ? lastResult.getLastLocation() : null;
            if (location == null) {
                return;
            }
            float speed = location.getSpeed();
            if (!locationEnabled) {
                return;
            }
            // 超过 10s 没有定位回调则重启华为定位
            Long timeSinceLastLocation = this.getTimeSinceLastLocation();
            if(timeSinceLastLocation>= 1000*10){
                // 切换主线程 restartCallback()
                HuaweiLocationProvider self = HuaweiLocationProvider.this;
                AppExecutors2.getInstance().getMainThread().execute(() -> self.restartCallback());

            }else if(timeSinceLastLocation!=-1L && timeSinceLastLocation>2000){

                // 距离上次定位更新超过 2s 时，改用 LocationManager2 的定位点
                Location newLocation = LocationManager2.getInstance().pollLocation();
                if(newLocation!=null){
                    // 切换主线程 deliverLocation(newLocation)
                    HuaweiLocationProvider self = HuaweiLocationProvider.this;
                    // The substitute fix is not stored in lastLocation, so the gap keeps growing
                    // and a later run can still restart.
                    AppExecutors2.getInstance().getMainThread().execute(() -> self.deliverLocation(newLocation));
                }
            }

        } catch (Throwable e) {

            AppLog.errorTagged(tag,"backgroundTask Throwable:"+e.getMessage());
        }
    }

    private void shutdownExecutor() {
        try {
            ExecutorService current = executor;
            if (current != null) {
                current.shutdown();
                executor = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Any previous scheduler is shut down first, so only one watchdog runs; the first run waits 2
     * s and later runs start 1 s after the previous one ends.
     */
    private void startBackgroundTask() {
        shutdownExecutor();
        executor = Executors.newSingleThreadScheduledExecutor();
        HuaweiLocationProvider self = HuaweiLocationProvider.this;
        executor.scheduleWithFixedDelay(() -> self.runBackgroundTask(), 2, 1, TimeUnit.SECONDS);
    }


    /**
     * Double-checked creation on the volatile field declared below.
     */
    public static HuaweiLocationProvider getInstance() {
        if (instance == null) {
            synchronized (HuaweiLocationProvider.class) {
                if (instance == null) {
                    instance = new HuaweiLocationProvider();
                }
            }
        }
        return instance;
    }

    private static volatile HuaweiLocationProvider instance;





}
