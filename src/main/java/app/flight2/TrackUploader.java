/*
 * Turns pairs of consecutive location fixes into TrackPoint records on the disk executor. Each
 * record carries aircraft identity from the saved user model, or defaults when none is saved,
 * along with cell and satellite signal readings. The points go to the fragment's view model and,
 * when the registry mode is 1, to the map renderer. With fewer than two fixes it builds the
 * current-track JSON instead and sends it through the network executor, but only while a network
 * is available. startTracking and stopTracking attach the fragment to the shared renderer and
 * clear it.
 */
package app.flight2;

import android.text.TextUtils;

import com.brilator.app.BaseApplication;
import com.brilator.beans.ModelNumBean;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.RetrofitClient;
import com.brilator.tracks.TrackPoint;
import com.brilator.utils.AppUtils;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.TrackCollectUtils;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.module.ui.AppExecutors2;
import com.garsarel.utils.TopoUtils;

import app.location.GnssSatelliteMonitor;
import app.location.LocationPosition;
import app.tracks.TrackMapRenderer;
import app.tracks.TrackSourceRegistry;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：轨迹采集与上传逻辑
 */
public class TrackUploader {
    /**
     * The fragment is held weakly so this object does not keep it alive, and get() may return
     * null.
     */
    private final WeakReference<FlightFragment> fragment;
    private final DecimalFormat formatter;

    public TrackUploader(FlightFragment fragment) {
        this.fragment = new WeakReference<>(fragment);
        // US symbols make the decimal separator a '.', which Float.parseFloat in createTrackPoint
        // needs. The "#.##" pattern keeps at most two decimals: 3.14159 becomes "3.14" and 5.0
        // becomes "5".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        formatter = new DecimalFormat("#.##", symbols);
    }

    /**
     * 开始采集
     */
    public void startTracking() {
        // If the reference has already been cleared, null is passed on to the renderer.
        FlightFragment flightFragment = fragment.get();
        TrackMapRenderer.getInstance().attachFragment(flightFragment);
    }

    /**
     * 停止采集
     */
    public void stopTracking() {
        TrackMapRenderer.getInstance().clear();
    }

    /**
     * 提交轨迹点
     */
    public void submitPoints(List<LocationPosition> points) {
        // Nothing is processed while the registry reports no sources.
        if (!TrackSourceRegistry.getInstance().getHasSources()) return;
        AppExecutors2.getInstance().getDiskIO().execute(() -> processPoints(points));
    }

    /**
     * 处理轨迹点
     */
    private void processPoints(List points) {
        // The list is raw, so each element is cast to LocationPosition inside the loop.
        ModelNumBean user = UserPrefs.getSavedUserModel();
        String aircraftNum;
        String aircraftModelID ;
        String aircraftType;
        int source;
        int fourG = 0;
        int gpsSignal = 0;
        int satelliteCount = 0;
        String rspNum;
        int aircraftT ;
        // 如果 savedUserModel 为空，使用默认值
        if (user == null) {
            // Without a saved model, the aircraft number is built from the stored user id and the
            // other fields get fixed defaults.
            aircraftNum = "B-" + UserPrefs.getPref("userId", "");
            aircraftModelID = "dfModelId";
            aircraftType = "dfModel";
            source = 0;
            rspNum = "dfRspNum";
            aircraftT = 1;
        } else {
            // savedUserModel 不为空，使用 savedUserModel 中的属性
            aircraftNum = UserPrefs.getSavedUserModel().getNum();
            aircraftModelID = UserPrefs.getSavedUserModel().getAircraftId();
            aircraftType = UserPrefs.getSavedUserModel().getAircraft();
            source = UserPrefs.getSavedUserModel().getSource();
            rspNum = UserPrefs.getSavedUserModel().getRspNum();
            aircraftT = UserPrefs.getSavedUserModel().getType();
        }
        // 获取 4G 信号和 GPS 信号
        try {
            fourG = AppUtils.getCellSignalStrength2(BaseApplication.getAppContext());
            gpsSignal = GnssSatelliteMonitor.getInstance().getUsedInFixCount();
            satelliteCount = GnssSatelliteMonitor.getInstance().getSatelliteCount();
        } catch (Exception e) {
            e.printStackTrace(); // 处理异常
        }

        // 检查 points 是否有效
        if (points == null || points.size() < 2) {
            if (NetworkManager.isNetworkAvailable()) {
                String json = TrackCollectUtils.buildCurrentTrackJson(aircraftType, aircraftNum, aircraftModelID, source, rspNum, aircraftT, fourG, gpsSignal, satelliteCount);
                uploadAsync(json);
            }
            return;
        }
        List<TrackPoint> trackPoints = new ArrayList<>();

        // 遍历轨迹点
        for (int i = 1; i < points.size(); i++) {
            LocationPosition prev = (LocationPosition) points.get(i - 1);
            LocationPosition curr = (LocationPosition) points.get(i);

            // The nanosecond gap is truncated to milliseconds and then turned into seconds:
            // 1,500,000,000 ns gives 1.5 s. Gaps of zero or less are skipped, which avoids
            // dividing by zero.
            double deltaSeconds = TimeUnit.NANOSECONDS.toMillis(curr.getNanoTime() - prev.getNanoTime()) / 1_000.0;
            if (deltaSeconds <= 0) continue;

            String horizontalSpeed;
            if (curr.isSpeedEnabled()) {
                // The factor 3.6 converts metres per second to kilometres per hour.
                horizontalSpeed = formatter.format(curr.getCurrentSpeed() * 3.6);

            } else {
                double distance = TopoUtils.distance(prev.getLatLngPoint(), curr.getLatLngPoint());
                // Speed falls back to distance over time; for example, 30 in 1.5 s gives 20, times
                // 3.6 gives 72.
                horizontalSpeed = formatter.format(distance / deltaSeconds * 3.6);
            }

            // Vertical speed is the altitude change per second and is not scaled.
            String verticalSpeed = formatter.format((curr.getAltitude() - prev.getAltitude()) / deltaSeconds);
            String course = formatter.format(TopoUtils.angleOfNorth(prev.getLatLngPoint(), curr.getLatLngPoint()));

            trackPoints.add(createTrackPoint(
                    curr,
                    course,
                    fourG,
                    gpsSignal,
                    satelliteCount,
                    aircraftType,
                    aircraftNum,
                    aircraftModelID,
                    source,
                    rspNum,
                    aircraftT,
                    horizontalSpeed,
                    verticalSpeed,
                    TrackSourceRegistry.getInstance().getMode()
            ));
        }


        // This return is reached when every pair was skipped for a non-positive time gap.
        if (trackPoints.isEmpty()) return;

        FlightFragment flight = fragment.get();
        if (flight != null) {
            flight.getViewModel().setTrackPoints(trackPoints);
        }
        //飞给地图显示
        if ( TrackSourceRegistry.getInstance().getMode()==1) {
            LogUtil2.error("lanlan 如果是包含起飞状态 才绘制地图轨迹" + TrackSourceRegistry.getInstance().getMode());
            TrackMapRenderer.getInstance().addTrackPoints(trackPoints);
        }
    }

    /**
     * 创建轨迹点
     */
    private TrackPoint createTrackPoint(LocationPosition point, String course, int fourG, int gpsSignal, int gpsNum, String aircraftType, String aircraftNum,
                                        String aircraftModelID, int source, String rspNum, int aircraft,
                                        String horizontalSpeed, String verticalSpeed, int flyType) {

        // Course and speeds arrive as formatted strings and are parsed back, so the stored values
        // are rounded to two decimals. The creation time is the moment of building, not the fix's
        // own time.
        TrackPoint trackPoint = new TrackPoint();
        trackPoint.setId(point.getId());
        trackPoint.setLat((float) point.getLatLngPoint().lat);
        trackPoint.setLng((float) point.getLatLngPoint().lng);
        trackPoint.setHeight((float) point.getAltitude());
        trackPoint.setCourse(Float.parseFloat(course));
        trackPoint.setFourG(fourG);
        trackPoint.setGpsSignal(gpsSignal);
        trackPoint.setGpsNum(gpsNum);
        trackPoint.setAircraftModel(aircraftType);
        trackPoint.setNum(aircraftNum);
        trackPoint.setAircraftId(aircraftModelID);
        trackPoint.setSource(source);
        trackPoint.setRspNum(rspNum);
        trackPoint.setAircraftType(aircraft);
        trackPoint.setHorizontalSpeed(Float.parseFloat(horizontalSpeed));
        trackPoint.setVerticalSpeed(Float.parseFloat(verticalSpeed));
        trackPoint.setCreateTime(new Date());
        trackPoint.setFlyType(flyType);
        return trackPoint;
    }

    /**
     * 异步上传
     */
    private void uploadAsync(String json) {
        // Empty JSON is dropped before any network work is scheduled.
        if (TextUtils.isEmpty(json)) return;
        AppExecutors2.getInstance().getNetworkIO().execute(() -> uploadTrackPoints(json));
    }


    private void uploadTrackPoints(String jsonData) {
        // 取出 token
        String token = UserPrefs.getPref("token", "");
        // 执行网络请求
        Call<ObjectResponse<String>> call = RetrofitClient.getInstance().createService(HttpService.class).userTrackPoint(token, jsonData);
        // Retrofit's enqueue runs the call asynchronously and reports to the callback, so the
        // executor thread does not wait for the response.
        call.enqueue(new UploadCallback(this));
    }

    /**
     * 上传回调
     */
    class UploadCallback implements Callback<ObjectResponse<String>> {
        final TrackUploader uploader;

        UploadCallback(TrackUploader ud) {
            this.uploader = ud;
        }

        @Override
        public void onResponse(Call<ObjectResponse<String>> call, Response<ObjectResponse<String>> response) {
        }

        @Override
        public void onFailure(Call<ObjectResponse<String>> call, Throwable t) {
        }
    }
}
