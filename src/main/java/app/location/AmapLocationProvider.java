/*
 * Wraps the AMap location client as a process-wide singleton that feeds fixes to one
 * PositionListener. start stores the listener, accepts the privacy terms, builds a continuous
 * high-accuracy client with the caller's interval, registers this object as the AMap callback and
 * then replays the last known fix. Each later fix arrives in onLocationChanged, is converted by
 * LocationManager2.fromAMapLocation and routed by its type to either deliverLocation or
 * onLocationChanged, while failures become onError strings. stop unregisters and destroys the
 * client, so start and stop are meant to be called in pairs.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brilator.module.ui.location.CustomLocation;
import com.brilator.utils.AppLog;

import java.text.SimpleDateFormat;

public class AmapLocationProvider implements AMapLocationListener {
    private final String tag = "GDLocationInstance";

    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");

    private AMapLocationClient client;
    /**
     * Set by start and read on every callback; stop does not clear it.
     */
    private PositionListener listener;


    public AmapLocationProvider() {
    }

    // ===========================================
    // 单例区域
    // ===========================================
    private static volatile AmapLocationProvider instance;

    public static AmapLocationProvider getInstance() {
        if (instance == null) {
            synchronized (AmapLocationProvider.class) {
                if (instance == null) {
                    instance = new AmapLocationProvider();
                }
            }
        }
        return instance;
    }

    // ===========================================
    // 公开 API 方法
    // ===========================================
    public void start(Context context,long minTime,PositionListener listener){
        // Every failure during setup is swallowed, so a caller gets no onError when the client
        // cannot be created or started.
        try {
            AppLog.errorTagged(tag,"startLocation minTime:" + (minTime));
            this.listener = listener;

            // 设置您从高德申请的key
            AMapLocationClient.setApiKey("YOUR_AMAP_API_KEY");
            // 定位前必须调用的初始化的方法
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            // Each start builds a fresh client; the previous one is only released through stop.
            client = new AMapLocationClient(context);
            //初始化定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次,默认为false
            option.setOnceLocation(false);
            //设置是否开启传感器,默认为false
            option.setSensorEnable(true);
            // minTime is in milliseconds and sets the gap between continuous fixes, for example
            // 1000 gives about one callback per second.
            option.setInterval(minTime);
            option.setNeedAddress(true);
            //设置定位监听
            client.setLocationListener(this);
            client.setLocationOption(option);
            client.startLocation();

            // 启动后先回调一次最后已知位置
            AMapLocation lastLocation = client.getLastKnownLocation();
            // The replayed fix is marked realtime=true, the same flag used for the selected
            // location types in onLocationChanged.
            if (lastLocation != null && listener != null) {
                CustomLocation location = LocationManager2.fromAMapLocation(lastLocation);
                listener.deliverLocation(location,true);
            }
        }catch (Exception e){
            // 忽略启动异常
        }

    }

    public void stop() {

        try {
            if (client != null) {
                client.unRegisterLocationListener(this);
                client.stopLocation();
                client.onDestroy();
                client = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means a valid fix; any other code, or a null result, goes to the
        // error branch.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            if (listener != null) {
                CustomLocation l = LocationManager2.fromAMapLocation(amapLocation);
                // Type values 2, 4, 8, 9 and 11 are sent through deliverLocation with
                // realtime=true; every other type, for example 1, goes to the plain
                // LocationListener callback.
                if (l.getType() == 2 || l.getType() == 4 || l.getType() == 8 || l.getType() == 9 || l.getType() == 11) {
                    listener.deliverLocation(l, true);
                } else {
                    listener.onLocationChanged(l);
                }
            }

        }else {
            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
            if (amapLocation != null) {
                AppLog.errorTagged(tag,
                        "AmapError location Error, ErrCode:" +
                                amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                if(listener!=null){
                    listener.onError("高德定位异常"+" AmapError location Error, ErrCode:" +
                            amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }else {
                // A null result has no code to report, so a fixed message is logged and forwarded
                // instead.
                AppLog.errorTagged(tag,"高德定位异常"+" AMapLocation amapLocation == null");
                if(listener!=null){
                    listener.onError("高德定位异常"+" AMapLocation amapLocation == null");
                }
            }
        }
    }
}
