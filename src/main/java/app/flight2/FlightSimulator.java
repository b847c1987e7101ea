/*
 * Replays a recorded list of track points as an aircraft marker moving along a line on the map.
 * load derives each point's second offset from its creation time and adds the layers. It then
 * draws a downsampled line on a background thread, adds the marker on the main thread, and starts
 * a Timer. Every 100 ms the timer task advances a playback clock and finds the current segment. It
 * then interpolates the position, computes the heading, notifies the listener and moves and
 * rotates the marker. This work runs on the Timer's own thread. pause, resume, seekTo and load
 * share the instance lock with the tick, and reset and release tear the playback down.
 */
package app.flight2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.brilator.tracks.TrackPoint;
import com.brilator.utils.LogUtil2;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLine;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMarkerLayer;
import com.garsarel.map.EfbVectorLayer;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbVectorLayer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import observer.ResponseObserver;
import map.control.MapControl;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class FlightSimulator {


    private MapControl host;
    private EfbMap map;
    private Resources resources;

    /**
     * A java.util.Timer cannot be scheduled again after cancel, so restartTimer always builds a
     * new one.
     */
    private Timer timer;     //定时
    private TimerTask timerTask;

    /**
     * load stores the caller's list itself here. Indexes in this list line up with those in
     * timeOffsets.
     */
    private List<TrackPoint> trackPoints = new ArrayList<>();
    private List<TrackPoint> pendingPoints = new ArrayList<>();

    private List<EfbMarker> markers = new ArrayList<>();

    /**
     * This is the whole-second part of elapsedSeconds, and it is used for progress reports and
     * segment lookup.
     */
    private int currentSecond;  // 当前播放的秒数
    /**
     * This is the span from the first to the last point's creation time in whole seconds, and load
     * never lets it fall below 1.
     */
    private long durationSeconds; //总时长

    private Map<String, Object> extras = new HashMap<>();

    private long startTime;

    private double speed = 0.0;
    private Date lastUpdate = null;

    /**
     * This is the heading the current icon bitmap was rotated to. The icon is rebuilt only when
     * the heading moves more than 0.5 away from it.
     */
    private double lastRotation;
    double rotation;
    private double latitude, longitude;

    /**
     * The field is volatile because isPlaying reads it without taking the lock, while the timer
     * thread and the control methods write it.
     */
    private volatile boolean playing = true;

    /**
     * This is the fractional playback clock. Each tick adds to it, seekTo sets it and reset zeroes
     * it.
     */
    private double elapsedSeconds;

    /**
     * Entry i holds the whole seconds between point 0 and point i, with sub-second parts
     * truncated.
     */
    private List<Long> timeOffsets = new ArrayList<>(); // 每个点相对开始的秒数
    private List<Double> progressTimes = new ArrayList<>();
    private float stepRatio = 0.1f;


    private int segmentIndex = 0; // 当前在哪个区间
    private EfbMarker aircraftMarker = null;
    private EfbMarkerLayer markerLayer = null;
    private EfbLine trackLine = null;
    private EfbVectorLayer lineLayer = null;


    Drawable icon;

    private final int pointLimit = 100;
    Bitmap iconBitmap;  // 当前使用的图标

    // 定义播放速度
    private int playbackSpeed = 1;  // 默认速度 1 倍速

    //监听更新Ui
    private SimulationListener listener;

    /**
     * Nothing is drawn or scheduled until load is called.
     */
    public FlightSimulator(MapControl host, EfbMap map, Resources resources) {
        this.host = host;
        this.map = map;
        this.resources = resources;
    }

    /**
     * The tick calls these callbacks from the Timer thread, not the main thread. onFinished
     * follows one last onProgress call with a ratio of 1.0.
     */
    public interface SimulationListener {
        void onProgress(int current, int total, double progress);
        void onMarkerMoved(EfbMarker aircraftMarker, int segmentIndex);
        void onFinished();
    }

    /**
     * 添加Marker
     */
    private synchronized void addMarker() {
        // This is called from drawTrackLine's onNext on the main thread. It creates a fresh marker
        // at the first point, replacing whatever marker object aircraftMarker held before.
        if (trackPoints == null || trackPoints.isEmpty()) return;

        // 获取第一个点，作为初始位置
        TrackPoint start = trackPoints.get(0);
        aircraftMarker = new EfbMarker();
        aircraftMarker.point = new EfbLatLngPoint(start.getLat(), start.getLng());
        if (icon != null) {
            // rotation holds whatever the latest tick computed, and it is 0 before any tick has
            // run.
            iconBitmap = rotateBitmap(drawableToBitmap(icon), (float) rotation);  //按当前航向旋转
            aircraftMarker.icon =toDrawable(resources,iconBitmap);
            lastRotation = rotation;
        }

        //***添加到地图***
        markerLayer.add(aircraftMarker);
    }
    /**
     * 释放图标
     */
    private void releaseIcon() {
        if (iconBitmap != null) {
            if (!iconBitmap.isRecycled()) {
                iconBitmap = null;
            }
        }
    }

    /**
     * 旋转图标
     */
    private static Bitmap rotateBitmap(Bitmap source, float angle) {
        // createBitmap with a matrix sizes the new bitmap to the rotated bounds; for example, a
        // 40×20 source rotated 90 becomes 20×40. The filter flag smooths the result.
        if (source == null) return null;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * 定时任务
     */
    private void restartTimer() {
        // The old timer is cancelled first so that only one tick task ever runs. The 100 ms period
        // matches the 0.1 s the task adds on each tick.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        createTimerTask();
        timer.scheduleAtFixedRate(timerTask, 0, 100);  // 每100毫秒更新一次
    }

    /**
     * 更新Marker
     */
    private void updateMarker() {
        // This runs on the Timer thread from the tick, and it needs the layer and marker that load
        // and addMarker set up.
        if (aircraftMarker != null && markerLayer != null) {
            if (currentPoint != null) {
                aircraftMarker.point = currentPoint;

                // 更新旋转
                if (Math.abs(lastRotation - rotation) > 0.5) {
                    if (iconBitmap != null && !iconBitmap.isRecycled()) {
                    }
                    // 重新创建旋转后的 bitmap
                    Bitmap originalBitmap = drawableToBitmap(icon);
                    iconBitmap = rotateBitmap(originalBitmap, (float) rotation);

                    aircraftMarker.icon = toDrawable(resources,iconBitmap);
                    lastRotation = rotation;
                }
                aircraftMarker.point = currentPoint;
                // Exceptions are logged here, because an exception escaping a TimerTask would end
                // the Timer thread and stop playback.
                try {
                    markerLayer.update(aircraftMarker);
                    markerLayer.update();
                } catch (Exception e) {
                    LogUtil2.error("刷新地图Marker失败: " + e.getMessage());
                }
            }
        }
    }
    // 将Bitmap转换为BitmapDrawable
    public static Drawable toDrawable(Resources resources, Bitmap bitmap) {
        return new BitmapDrawable(resources, bitmap);
    }
    /**
     * 绘制线
     */
    private void drawTrackLine() {
        // 后台线程生成轨迹线（降采样）
        Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {

                        // Returning without emitting means onNext never runs, so no line or marker
                        // is added.
                        if (trackPoints == null || trackPoints.isEmpty()) {
                            return;
                        }
                        List<EfbLatLngPoint> latLngs = new ArrayList<>();
                        // With 2,500 points the step is 2, giving indexes 0, 2, …, 2498 (1,250
                        // points). Under 2,000 points the step is 1 and every point is kept.
                        int step = Math.max(1, trackPoints.size() / 1000); // 每隔多少个点取一个
                        for (int i = 0; i < trackPoints.size(); i += step) {
                            TrackPoint p = trackPoints.get(i);
                            latLngs.add(new EfbLatLngPoint(p.getLat(), p.getLng()));
                        }
                        // 最后一个点一定要加
                        TrackPoint last = trackPoints.get(trackPoints.size() - 1);
                        latLngs.add(new EfbLatLngPoint(last.getLat(), last.getLng()));
                        //***画线***
                        EfbLine path = new EfbLine();
                        path.lineColor = Color.parseColor("#80FF83FA");
                        path.lineWidth = 5;
                        path.points = latLngs;
                        // The line travels to the main-thread observer under the key "line" and is
                        // read back in onNext.
                        Map<String, Object> paths = new HashMap<>();
                        paths.put("line", path);
                        emitter.onNext(paths);
                        emitter.onComplete();

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Map<String, Object>>() {
                    // Layer updates happen here on the main thread. The marker is added only after
                    // the line has been placed.
                    @Override
                    public void onNext(Map<String, Object> result) {
                        //***画线***
                        if (lineLayer != null) {
                            lineLayer.clear();
                            lineLayer.add((EfbLine) result.get("line"));
                            lineLayer.update();
                        }

                        addMarker();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 处理绘制失败
                        Log.e("Simulate", "绘制失败", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * drawable 转图片
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new
        // bitmap at its intrinsic size, using RGB_565 when opaque and ARGB_8888 otherwise so that
        // transparency is kept.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
        );
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 查找当前所在区间
     * @param currentSecond 当前秒数
     * @return 区间起始索引
     */
    private int findSegmentIndex(long currentSecond) {
        // The method returns the first i whose next offset is beyond the given second. With
        // offsets [0, 5, 12], second 3 gives 0 and second 7 gives 1. Second 12 or later falls
        // through to n - 2, which is also 1, so index + 1 always stays inside the list.
        int n = timeOffsets.size();
        if (n < 2) {
            return 0;
        }

        for (int i = 0; i < n - 1; i++) {
            if (timeOffsets.get(i + 1) > currentSecond) {
                return i;
            }
        }
        return n - 2;
    }


    /**
     * 定时任务
     */
    private void createTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Locking on the simulator stops pause, seekTo and load from changing state
                // halfway through a tick.
                synchronized (FlightSimulator.this) {
                if (!playing) {
                    return;
                }

                if (trackPoints.size() < 2 || timeOffsets.size() < 2) {
                    return;
                }

                float secondsPerTick = 0.1f;
                // At speed 2 each 100 ms tick adds 0.2 s. A speed of 0 leaves the clock frozen
                // while the timer keeps firing.
                elapsedSeconds += secondsPerTick * playbackSpeed;
                currentSecond = (int) elapsedSeconds;
                // 检查是否到结尾
                if (currentSecond >= durationSeconds) {
                    currentSecond = (int) durationSeconds;
                    pause();
                    if (listener != null) {
                        listener.onProgress(currentSecond, (int) durationSeconds, 1.0);
                        listener.onFinished();
                    }
                    return;
                }

                // 动态计算段落索引
                int segIndex = findSegmentIndex(currentSecond);
                segmentIndex = segIndex;

                TrackPoint p1 = trackPoints.get(segIndex);
                TrackPoint p2 = trackPoints.get(segIndex + 1);

                long t1 = timeOffsets.get(segIndex);
                long t2 = timeOffsets.get(segIndex + 1);

                // Alpha uses the fractional clock rather than currentSecond, so the marker moves
                // smoothly within a second. With t1 = 5, t2 = 12 and elapsed 8.5, alpha is 0.5.
                // When two points share a second, alpha is set to 0, which avoids dividing by
                // zero.
                float alpha = (t2 == t1) ? 0 : (float) (elapsedSeconds - t1) / (float) (t2 - t1);
                // Clamping keeps the interpolated position between the segment's two endpoints.
                if (alpha > 1f) {
                    alpha = 1f;
                }
                if (alpha < 0f) {
                    alpha = 0f;
                }

                double lat = p1.getLat() + (p2.getLat() - p1.getLat()) * alpha;
                double lng = p1.getLng() + (p2.getLng() - p1.getLng()) * alpha;

                // The heading comes from the segment's endpoints, so it stays the same for the
                // whole segment.
                rotation = map.angleOfNorth(
                        new EfbLatLngPoint(p1.getLat(), p1.getLng()),
                        new EfbLatLngPoint(p2.getLat(), p2.getLng())
                );

                currentPoint = new EfbLatLngPoint(lat, lng);

                if (listener != null) {
                    // The ratio uses whole seconds; for example, 30 of 120 gives 0.25.
                    listener.onProgress(currentSecond, (int) durationSeconds, (double) currentSecond / durationSeconds);
                    // The listener receives the marker before updateMarker sets this tick's point
                    // on it.
                    listener.onMarkerMoved(aircraftMarker, segIndex);
                }

                updateMarker();
                }
            }
        };
    }



    public boolean isPlaying() {
        return playing;
    }

    /**
     * 暂停
     */
    public synchronized void pause() {
        // A cancelled timer cannot restart, so resume builds a new one through restartTimer.
        if (timer != null) {
            timer.cancel();
        }
        playing = false;
    }

    /**
     * 继续播放
     */
    public synchronized void resume() {
        // playing starts out true and load sets it to true, so resume does nothing unless pause or
        // reset ran first.
        if (playing) {
            return;
        }
        playing = true;
        restartTimer();
    }

    /**
     * 跳转到指定位置
     */
    public synchronized void seekTo(double progressPercent) {
        // The value is used as a fraction of the duration: 0.5 on a 120 s track sets the clock to
        // 60 s.
        elapsedSeconds = durationSeconds * progressPercent;
        currentSecond = (int) elapsedSeconds;

        int segIndex = findSegmentIndex(currentSecond);
        if (segIndex < 0 || segIndex >= trackPoints.size()) {
            return;
        }

        // The marker jumps to the segment's start point, and the next tick interpolates from the
        // clock.
        TrackPoint p = trackPoints.get(segIndex);
        currentPoint = new EfbLatLngPoint(p.getLat(), p.getLng());

        // markerLayer is created by initLayers during load, so a marker without a prior load would
        // fail here.
        if (aircraftMarker != null) {
            aircraftMarker.point = currentPoint;
            markerLayer.update(aircraftMarker);
            markerLayer.update();
        }

        if (listener != null) {
            listener.onMarkerMoved(aircraftMarker, segIndex);
        }
    }


    /**
     * 设置回放速度
     */
    public void setPlaybackSpeed(int speed) {
        // The new speed takes effect on the next tick, with no restart needed.
        playbackSpeed = speed;
    }

    /**
     * 加载数据
     */
    public synchronized void load(List<TrackPoint> points, double progress) {
        // Fewer than two points leave every earlier state untouched.
        if (points == null || points.size() < 2) {
            return;
        }
        this.trackPoints = points;
        icon = resources.getDrawable(R.mipmap.helicopter_mini);
        // 计算总时长（秒）并构建时间轴
        startTime = points.get(0).getCreateTime().getTime();
        long endTime = points.get(points.size() - 1).getCreateTime().getTime();
        // Integer division drops milliseconds: 90,500 ms gives 90 s. A track recorded within one
        // second is clamped to 1.
        durationSeconds = (endTime - startTime) / 1000;
        if (durationSeconds <= 0) {
            durationSeconds = 1;
        }

        timeOffsets.clear();
        for (TrackPoint p : points) {
            long offset = (p.getCreateTime().getTime() - startTime) / 1000;
            timeOffsets.add(offset);
        }

        // 根据进度设置当前秒
        currentSecond = (int) (durationSeconds * progress);

        playing = true;
        // initLayers adds both layers to the map on every load, and clearing them then removes the
        // previous track.
        initLayers();
        lineLayer.clear();
        markerLayer.clear();
        if (!points.isEmpty()) {
            TrackPoint p = points.get(0);
            // A marker already kept from an earlier load is reused here, and addMarker later
            // creates a new one.
            if (aircraftMarker == null) {
                aircraftMarker = new EfbMarker();
                aircraftMarker.point = new EfbLatLngPoint(p.getLat(), p.getLng());
            }

        }
        // 在地图上绘制轨迹
        drawTrackLine();
        // The timer starts at once, while the line and marker are still being built on the
        // background thread.
        restartTimer();
    }



    /**
     * 重置回放
     */
    public void reset() {
        // 1. 停止定时器
        playing = false;
        // Unlike pause, reset also drops the timer and task references, and it does not take the
        // instance lock.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // 2. 清除定时任务
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        // 3. 重置状态变量
        elapsedSeconds = 0;
        currentSecond = 0;
        segmentIndex = 0;
        // A value of -1 makes the next update rebuild the icon once the heading differs from it by
        // more than 0.5.
        lastRotation = -1;

        releaseIcon();
        LogUtil2.debug("回放已停止并清理资源");
    }


    /**
     * 释放资源
     */
    public void release() {
        // Ticks stop before the layers are taken off the map, so no tick can update a layer that
        // has been removed.
        reset();

        try{
            // *** 清空轨迹图层 ***
            if (lineLayer != null) {
                lineLayer.clear();
                // The layer objects stay in their fields, so a later load adds these same layers
                // back through initLayers.
                map.removeLayer(lineLayer);
            }
            if (markerLayer != null) {
                markerLayer.clear();
                map.removeLayer(markerLayer);
            }
            // *** 清空轨迹点列表 ***
            pendingPoints.clear();
            timeOffsets.clear();
            progressTimes.clear();
        } catch (Exception e){
            LogUtil2.error("清空轨迹图层异常: " + e.getMessage());
        }
    }


    /**
     * 设置监听器
     */
    public void setOnUIUpdateListener(SimulationListener callback) {
        this.listener = callback;
    }

    /**
     * 获取当前纬度
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 获取当前经度
     */
    public double getLongitude() {
        return longitude;
    }

    // 当前播放的位置
    EfbLatLngPoint currentPoint;

    /**
     * The map must be a VtmEfbMap, because both layers are built with that cast.
     */
    public void initLayers() {
        Log.d("模拟飞行", "init");
        if (markerLayer == null) {
            markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
        }
        if (lineLayer == null) {
            lineLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
        }

        // The line layer is added to the map before the marker layer.
        map.addLayer(lineLayer);  // 添加轨迹图层（会画线）

        map.addLayer(markerLayer); // 添加飞机Marker图层
    }


}
