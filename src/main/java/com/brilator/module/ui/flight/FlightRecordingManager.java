/*
 * Keeps one shared flight-recording state in UserPrefs under three keys (a flag, the chronometer
 * base and the wall-clock start time) so a running takeoff timer can be rebuilt after a restart.
 * startRecording starts the chronometer, saves the state and reports a type 1 sortie;
 * stopRecording reports a type 2 sortie, resets the chronometer and clears the keys.
 * restoreRecordingState rebuilds the chronometer from the saved wall-clock start, while
 * saveCurrentState and saveStateUrgently rewrite the keys during a flight. uploadSortie fills a
 * ManualSortieBean from user prefs and the stored user model, and reportSortie adds the last
 * location and posts it asynchronously, with the outcome only logged. The start, stop and restore
 * methods catch their own exceptions and pass them to Callback2.onError when a callback is given.
 */
package com.brilator.module.ui.flight;

import android.location.Location;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.Chronometer;

import com.blankj.utilcode.util.GsonUtils;
import com.brilator.app.BaseApplication;
import com.brilator.beans.ManualSortieBean;
import com.brilator.beans.ModelNumBean;
import com.brilator.module.ui.track.TrackSource;
import com.brilator.networks.GaeacAdsbClient;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpServiceAdsb;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.utils.DateUtils;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.wx.android.common.util.StringUtils;

import app.location.LocationManager2;
import app.tracks.TrackSourceRegistry;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 飞行记录管理类 - 用于管理起飞/降落按钮的状态持久化
 * 单例模式，统一管理飞行状态逻辑
 */
public class FlightRecordingManager {
    private static final String TAG = "FlightRecordingManager";
    /**
     * volatile makes the instance written inside the lock visible, fully constructed, to threads
     * that read it in the unlocked first check of getInstance.
     */
    private static volatile FlightRecordingManager instance;

    // 回调接口：用于处理异步操作结果
    public interface Callback2 {
        /**
         * 状态恢复成功回调
         * @param timeElapsed 已流逝的时间
         */
        void onRestored(long timeElapsed);

        /**
         * 开始记录成功回调
         */
        void onStarted();

        /**
         * 停止记录成功回调
         */
        void onStopped();

        /**
         * 操作失败回调
         * @param e 异常信息
         */
        void onError(Exception e);
    }

    // 私有构造函数，确保单例
    private FlightRecordingManager() {
    }

    /**
     * 获取单例实例
     */
    public static FlightRecordingManager getInstance() {
        // Double-checked locking: the unlocked check skips synchronization once the instance
        // exists, and the second check inside the lock stops two threads that both saw null from
        // each creating one.
        if (instance == null) {
            synchronized (FlightRecordingManager.class) {
                if (instance == null) {
                    instance = new FlightRecordingManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清除飞行状态持久化数据
     * 重置所有飞行状态相关的SharedPreferences
     */
    private void clearRecordingState() {
        // Writes false and zeros instead of removing the keys; restoreRecordingState reads a false
        // flag as nothing to restore, and both restore and saveStateUrgently treat a zero time as
        // incomplete data. Failures are only logged.
        try {
            // 清除所有状态
            UserPrefs.putPref("flight_recording_state", false);
            UserPrefs.putPref("flight_recording_base_time", 0L);
            UserPrefs.putPref("flight_recording_start_time", 0L);

            LogUtil2.debugTagged(TAG, "已清除飞行状态");
        } catch (Exception e) {
            LogUtil2.errorTagged(TAG, "清除飞行状态失败: " + e.getMessage());
        }
    }

    /**
     * 上报架次信息到服务器
     *
     * @param sortieBean ManualSortieBean 架次信息实体
     * @param token      用户token
     * @param type       类型：1=起飞，2=降落
     */
    private void reportSortie(ManualSortieBean sortieBean, String token, int type) {
        try {
            // Location is optional: without a last known fix the sortie is still sent, with empty
            // strings for longitude and latitude.
            Location location = LocationManager2.getInstance().getLastLocation();
            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                sortieBean.setLng(String.valueOf(longitude));
                sortieBean.setLat(String.valueOf(latitude));
            } else {
                // 定位不可用时，使用空值
                sortieBean.setLng("");
                sortieBean.setLat("");
            }

            // Serialised only after the coordinates are set, so the JSON carries them; the same
            // string is both logged and sent.
            String reportJson = GsonUtils.toJson(sortieBean);
            LogUtil2.debugTagged(TAG, "上报" + (type == 1 ? "起飞" : "降落") + "架次: " + reportJson);

            // The request runs on the io scheduler and its result is delivered on the main thread;
            // nothing is returned to the caller, no retry is made, and success or failure ends in
            // a log line only.
            GaeacAdsbClient.getInstance()
                    .createService(HttpServiceAdsb.class)
                    .manualSortie(reportJson, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver<ObjectResponse<Object>>(
                            BaseApplication.getAppContext(), false, false, false) {
                        @Override
                        public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                            LogUtil2.errorTagged(TAG, (type == 1 ? "起飞" : "降落") + "架次上报失败: " +
                                    (responeThrowable != null ? responeThrowable.getMessage() : "unknown"));
                        }

                        @Override
                        public void onSuccess(ObjectResponse<Object> objectResponse) {
                            // Only a non-null response with code 200 counts as success; any other
                            // code is logged with the response data as the failure reason.
                            if (objectResponse != null && objectResponse.getCode() == 200) {
                                LogUtil2.infoTagged(TAG, (type == 1 ? "起飞" : "降落") + "架次上报成功");
                            } else {
                                LogUtil2.errorTagged(TAG, (type == 1 ? "起飞" : "降落") + "架次上报失败: " +
                                        (objectResponse != null ? objectResponse.getData() : "unknown"));
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            // Catches failures while building or subscribing to the request; failures of the
            // request itself arrive later in onFailed.
            LogUtil2.errorTagged(TAG, "上报架次失败: " + e.getMessage());
        }
    }

    /**
     * 上报架次到服务器
     *
     * @param type 类型：1=起飞，2=降落
     */
    private void uploadSortie(int type) {
        // Without a network the sortie is dropped, not queued, so a takeoff or landing made
        // offline is not reported by this class.
        if (!NetworkManager.isNetworkAvailable()) {
            LogUtil2.debugTagged(TAG, "网络不可用，跳过架次上报");
            return;
        }

        try {
            String companyId = UserPrefs.getPref("companyId", "");
            String realName = UserPrefs.getPref("realName", "");
            String strUserId = UserPrefs.getPref("userId", "");
            String token = UserPrefs.getPref("token", "");

            // An empty userId becomes 0; a non-numeric one throws NumberFormatException, which
            // lands in the outer catch, and no sortie is reported.
            int userId = strUserId.isEmpty() ? 0 : Integer.parseInt(strUserId);

            ManualSortieBean manualSortieBean = new ManualSortieBean();
            manualSortieBean.setCompanyId(companyId);
            manualSortieBean.setName(realName);
            manualSortieBean.setUserId(userId);
            manualSortieBean.setType(type);

            // The same moment is formatted twice: the compact yyyyMMdd day goes into dateTime, and
            // the full yyyy-MM-dd HH:mm:ss timestamp into eventTime.
            String nowDateTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            String nowDate = DateUtils.formatNow("yyyyMMdd");
            manualSortieBean.setDateTime(nowDate);
            manualSortieBean.setEventTime(nowDateTime);

            try {
                // 获取 userModel 数据
                String str = StringUtils.getStored(strUserId, "userModel");
                ModelNumBean modelNumBean = GsonUtils.fromJson(str, ModelNumBean.class);
                manualSortieBean.setAircraft(modelNumBean.getAircraft());
                manualSortieBean.setNum(modelNumBean.getNum());

                reportSortie(manualSortieBean, token, type);
            } catch (Exception e) {
                // 获取机型机号失败，使用默认值
                LogUtil2.errorTagged(TAG, "获取机型机号失败: " + e.getMessage());
                manualSortieBean.setAircraft("");
                manualSortieBean.setNum("异常编号_Android硬编码编号");
                reportSortie(manualSortieBean, token, type);
                LogUtil2.errorTagged(TAG, "获取机型机号失败: " + e.getMessage());
            }

        } catch (Exception e) {
            LogUtil2.errorTagged(TAG, "上报架次失败: " + e.getMessage());
        }
    }

    /**
     * 保存飞行状态到SharedPreferences
     *
     * @param isRecording 是否正在记录
     * @param baseTime    计时器基准时间（仅在记录时有效）
     */
    private void saveRecordingState(boolean isRecording, long baseTime) {
        try {
            // When isRecording is false only the flag is written, and the saved times are left as
            // they were.
            UserPrefs.putPref("flight_recording_state", isRecording);

            // start_time is recomputed from baseTime on every save. Example: elapsedRealtime is
            // 500,000 and baseTime is 410,000, so the timer has run 90,000 ms and start_time
            // becomes the current wall-clock time minus 90,000. The wall clock is stored because
            // elapsedRealtime counts from boot, so a base alone would mean nothing after a reboot.
            if (isRecording) {
                // 保存基准时间和当前系统时间
                UserPrefs.putPref("flight_recording_base_time", baseTime);
                // start_time is the wall-clock time of takeoff, derived from the chronometer base.
                // restoreRecordingState measures elapsed time from it.
                UserPrefs.putPref("flight_recording_start_time",
                        System.currentTimeMillis() - (SystemClock.elapsedRealtime() - baseTime));
            }

            LogUtil2.debugTagged(TAG, "保存飞行状态: isRecording=" + isRecording + ", baseTime=" + baseTime);
        } catch (Exception e) {
            LogUtil2.errorTagged(TAG, "保存飞行状态失败: " + e.getMessage());
        }
    }

    /**
     * 【紧急】重新写入已保存的飞行状态
     */
    public void saveStateUrgently() {
        // 仅在开始记录时保存状态
        try {
            // Only rewrites values already stored and computes nothing new. With the flag false
            // nothing is written, and with either time at zero the write is skipped and logged.
            boolean isRecording = UserPrefs.getPref("flight_recording_state", false);
            if (isRecording) {
                // 从 SharedPreferences 读取已保存的基准时间和开始时间
                Long baseTime = UserPrefs.getPref("flight_recording_base_time", 0L);
                Long startTime = UserPrefs.getPref("flight_recording_start_time", 0L);

                // 状态数据完整时才重新写入
                if (baseTime > 0 && startTime > 0) {
                    // 确保状态一致，重新写入以强制刷新
                    UserPrefs.putPref("flight_recording_state", true);
                    UserPrefs.putPref("flight_recording_base_time", baseTime);
                    UserPrefs.putPref("flight_recording_start_time", startTime);
                    LogUtil2.infoTagged(TAG, "紧急保存飞行状态成功");
                } else {
                    LogUtil2.errorTagged(TAG, "紧急保存失败：状态数据不完整");
                }
            }
        } catch (Exception e) {
            LogUtil2.errorTagged(TAG, "紧急保存飞行状态失败: " + e.getMessage());
        }
    }

    /**
     * 从 SharedPreferences 中读取并恢复飞行状态
     * 增强自检：对异常或失效数据进行清洗，防止状态错乱
     *
     * @param chronometer 计时器视图
     * @param checkBox    按钮视图（用于显示文字变化）
     * @param callback    回调接口
     * @return 是否成功恢复
     */
    public boolean restoreRecordingState(Chronometer chronometer, CheckBox checkBox, Callback2 callback) {
        try {
            // Example: start_time is 90,000 ms before now and elapsedRealtime is now 500,000. The
            // chronometer base becomes 410,000, so the timer shows 01:30 and keeps counting.
            boolean isRecording = UserPrefs.getPref("flight_recording_state", false);

            // Returns false before touching the views, so the caller keeps its default
            // not-recording UI.
            if (!isRecording) {
                LogUtil2.debugTagged(TAG, "无需恢复飞行状态");
                return false;
            }

            // 读取记录的基准时间
            long baseTime = UserPrefs.getPref("flight_recording_base_time", 0L);
            long startTime = UserPrefs.getPref("flight_recording_start_time", 0L);

            // 【自检】验证数据有效性
            if (baseTime <= 0 || startTime <= 0) {
                LogUtil2.infoTagged(TAG, "飞行状态数据异常，已清除");
                clearRecordingState();
                return false;
            }

            // 计算已流逝的时间（从上次启动到现在的时间）
            long currentTime = System.currentTimeMillis();
            // Elapsed time comes from the wall clock, not from the saved base, because the saved
            // base is only meaningful within the boot in which it was taken.
            long elapsedTime = currentTime - startTime;

            // 基于 SystemClock.elapsedRealtime() 设置 Chronometer 基准
            // 使得计时器能从正确的时刻开始滚动
            long chronometerBase = SystemClock.elapsedRealtime() - elapsedTime;

            // Checked after the prefs are validated but before any UI change. Returning here
            // clears nothing and calls no callback, so the saved state stays for a later call with
            // real views.
            if (checkBox == null || chronometer == null) {
                return false;
            }

            // No user click happened, so the box is checked here; saveCurrentState only saves
            // while it is checked.
            checkBox.setChecked(true);
            checkBox.setText("降落");

            // 设置计时器基准时间并启动
            chronometer.setBase(chronometerBase);
            // After starting, the takeOff track source is re-added as startRecording does, and the
            // state is re-saved. Re-saving with the new base gives the same wall-clock start: base
            // 410,000 with elapsedRealtime 500,000 again yields now minus 90,000.
            chronometer.start();

            // 恢复状态时也把起飞轨迹加入到集合中
            TrackSourceRegistry.getInstance().add(TrackSource.takeOff);

            // 更新状态持久化记录
            saveRecordingState(true, chronometerBase);

            if (callback != null) {
                // The callback gets the wall-clock milliseconds since takeoff, the same value used
                // to set the base.
                callback.onRestored(elapsedTime);
            }

            ToastUtil.getDefault().showToast("已恢复上次飞行记录");

            LogUtil2.debugTagged(TAG, "飞行状态恢复成功，已流逝时间: " + elapsedTime + "ms");
            return true;

        } catch (Exception e) {
            // Any failure, even after the views were changed, clears the saved state so a bad
            // entry is not replayed on the next launch; onError is then called.
            LogUtil2.errorTagged(TAG, "恢复飞行状态失败: " + e.getMessage());

            // 清除错误的状态数据
            clearRecordingState();

            if (callback != null) {
                callback.onError(e);
            }
            return false;
        }
    }

    /**
     * 保存当前飞行状态（包括基准时间）
     * 将计时器的当前状态保存到 SharedPreferences
     *
     * @param chronometer 计时器视图
     * @param checkBox    按钮视图
     */
    public void saveCurrentState(Chronometer chronometer, CheckBox checkBox) {
        try {
            // Saves only while the box is checked and a chronometer is given; otherwise nothing is
            // written and nothing is cleared. The chronometer's base is passed on, so start_time
            // is derived from what the timer shows.
            if (checkBox != null && checkBox.isChecked() && chronometer != null) {
                // 获取当前计时器的基准时间
                long currentBase = chronometer.getBase();
                saveRecordingState(true, currentBase);
                LogUtil2.debugTagged(TAG, "已保存当前飞行状态");
            }
        } catch (Exception e) {
            LogUtil2.errorTagged(TAG, "保存飞行状态失败: " + e.getMessage());
        }
    }

    /**
     * 开始飞行记录
     *
     * @param chronometer 计时器视图
     * @param checkBox    按钮视图（用于显示文字变化）
     * @param callback    回调接口
     */
    public void startRecording(Chronometer chronometer, CheckBox checkBox, Callback2 callback) {
        // There are no null checks: a null chronometer or checkBox throws, and the catch reports
        // it through onError.
        try {
            // 1. 更新UI
            // 添加到全局轨迹中
            TrackSourceRegistry.getInstance().add(TrackSource.takeOff);
            // 更新计时器
            long base = SystemClock.elapsedRealtime();
            // A base equal to now makes the timer start from 00:00; the same base is saved below
            // so restore can rebuild it.
            chronometer.setBase(base);
            chronometer.start();
            // 显示降落
            checkBox.setText("降落");

            // 2. 保存状态到 SharedPreferences
            saveRecordingState(true, base);

            // 3. 上报起飞架次
            uploadSortie(1);

            // 4. 触发回调
            if (callback != null) {
                // Fires as soon as the report is queued; uploadSortie returns before the server
                // answers, and its result never reaches the callback.
                callback.onStarted();
            }

            LogUtil2.debugTagged(TAG, "飞行记录已启动");
        } catch (Exception e) {
            LogUtil2.errorTagged(TAG, "启动飞行记录失败: " + e.getMessage());
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    /**
     * 停止飞行记录
     *
     * @param chronometer 计时器视图
     * @param checkBox    按钮视图（用于显示文字变化）
     * @param callback    回调接口
     */
    public void stopRecording(Chronometer chronometer, CheckBox checkBox, Callback2 callback) {
        // The landing is reported before the local state is cleared; the report does not read the
        // flight keys, and its result is only logged.
        try {
            // 1. 上报降落架次
            uploadSortie(2);

            // 2. 重置计时器
            chronometer.setBase(SystemClock.elapsedRealtime());
            // 显示起飞
            checkBox.setText("起飞");
            // The base is reset before stopping so the frozen timer reads 00:00.
            chronometer.stop();
            // 从全局轨迹中删除起飞轨迹
            TrackSourceRegistry.getInstance().remove(TrackSource.takeOff);

            // 3. 清除 SharedPreferences 数据
            clearRecordingState();

            // 4. 触发回调
            if (callback != null) {
                callback.onStopped();
            }

            LogUtil2.debugTagged(TAG, "飞行记录已停止");
        } catch (Exception e) {
            LogUtil2.errorTagged(TAG, "停止飞行记录失败: " + e.getMessage());
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    /**
     * 空实现回调 - 用于不需要处理回调结果的场景
     */
    public static class NoOpCallback implements Callback2 {
        /**
         * Every method is empty, so errors passed to onError are dropped and only the manager's
         * own log lines remain.
         */
        @Override
        public void onRestored(long elapsedTime) {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onError(Exception e) {
        }
    }
}
