/*
 * Provides HH:MM string arithmetic and formatting helpers, greenDAO wrappers for
 * TimeCalculationBean rows that log or swallow exceptions, and a two-way sync with a server.
 * syncWithLifecycle loads rows whose insert or update flag is false on an IO thread. On the main
 * thread, startSync then posts them as JSON to computeTimeSynced, and the response handler
 * deletes, flags, inserts and updates local rows against the server's list. Both Rx chains sit in
 * one CompositeDisposable, which is disposed when the lifecycle owner reaches ON_DESTROY. One
 * static ProgressListener is shown when the upload starts and is given the result message.
 */
package com.brilator.utils;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import com.brilator.beans.ComputeTimeSyncedBean;
import com.brilator.beans.TimeCalculationBean;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.TimeCalculationBeanDao;
import com.brilator.entities.dao.TimeCalculationBeanDao.Properties;

import org.greenrobot.greendao.query.WhereCondition;
import com.brilator.entities.daoutil.DBController;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.net.observer.LoadingObserver;
import com.brilator.networks.RetrofitClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 同步时间工具类
 */
public class TimeUtils {

    /**
     * Sync UI callbacks: show() fires when the upload begins, and showMessage() receives the final
     * result text.
     */
    public interface ProgressListener {
        void show();
        void showMessage(String message);
    }

    /**
     * Shared by every sync run. A later setOnShowProgressListener call replaces it, and while it
     * is null, sync gives no UI feedback.
     */
    private static ProgressListener progressListener;

    static ProgressListener getProgressListener() {
        return progressListener;
    }

    /**
     * Package-level entry used by the observer in syncWithLifecycle. It only forwards to the
     * private syncToServer.
     */
    static void startSync(Context context, List<TimeCalculationBean> list, CompositeDisposable compositeDisposable) {
        syncToServer(context, list, compositeDisposable);
    }

    static TimeCalculationBean convertToLocal(ComputeTimeSyncedBean data, long id) {
        return buildLocalRecord(data, id);
    }

    /**
     * 相减
     */
    public static String subtractTimes(String timeA, String timeB) {
        try {
            String[] partsA = timeA.split(":");
            String[] partsB = timeB.split(":");
            // split drops trailing empty strings, so "5:" yields one part and is rejected here.
            // Non-numeric parts and null input land in the catch and give the same "Invalid
            // format".
            if (partsA.length != 2 || partsB.length != 2) return "Invalid format";

            long minutesA = Long.parseLong(partsA[0]) * 60 + Long.parseLong(partsA[1]);
            long minutesB = Long.parseLong(partsB[0]) * 60 + Long.parseLong(partsB[1]);

            // Works in total minutes and puts the sign in front. For example, "10:30" minus
            // "08:45" is 630 - 525 = 105, which gives "01:45", and the reverse order gives
            // "-01:45".
            long diff = minutesA - minutesB;
            long absDiff = Math.abs(diff);
            long hours = absDiff / 60;
            long minutes = absDiff % 60;
            String sign = diff < 0 ? "-" : "";

            return String.format("%s%02d:%02d", sign, hours, minutes);
        } catch (Exception e) {
            return "Invalid format";
        }
    }

    /**
     * 相加
     */
    public static String addTimes(String timeA, String timeB) {
        try {
            String[] partsA = timeA.split(":");
            String[] partsB = timeB.split(":");
            if (partsA.length != 2 || partsB.length != 2) return "Invalid format";

            // The minutes take the sign of the hour text, not of its parsed value, so "-00:30"
            // counts as -30 even though "-00" parses to 0. Example: "-01:30" + "02:15" = -90 + 135
            // = 45, which gives "00:45".
            long minutesA = Long.parseLong(partsA[0]) * 60 + (partsA[0].trim().startsWith("-") ? -1 : 1) * Long.parseLong(partsA[1]);
            long minutesB = Long.parseLong(partsB[0]) * 60 + (partsB[0].trim().startsWith("-") ? -1 : 1) * Long.parseLong(partsB[1]);

            long total = minutesA + minutesB;
            long hours = Math.abs(total) / 60;
            long minutes = Math.abs(total) % 60;

            return String.format("%s%02d:%02d", total < 0 ? "-" : "", hours, minutes);
        } catch (Exception e) {
            return "Invalid format";
        }
    }

    /**
     * 删除所有记录
     */
    public static void deleteAllRecords(TimeCalculationBeanDao timeCalculationBeanDao) {
        try {
            timeCalculationBeanDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间格式化,默认规则：00:00
     * <p>
     * 支持两种格式：
     * 1. 纯数字格式：两位以内按分钟换算，如 "6" -> "00:06"，"75" -> "01:15"；
     * 超过两位时末两位为分钟，其余为小时，如 "744" -> "07:44"
     * 2. 标准时间格式：如 "6:30" -> "06:30"
     *
     * @param input 输入的时间字符串
     * @return 格式化后的时间字符串 (HH:MM)
     */
    public static String normalizeTime(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }

        try {
            // 只处理数字输入，忽略其他字符
            String numericOnly = input.replaceAll("[^0-9]", "");

            // One or two digits are a plain minute count: "75" becomes 1 h 15 m, giving "01:15".
            // Input with no digits leaves an empty string, which parseLong rejects, so the result
            // is "Invalid format".
            if (numericOnly.length() <= 2) {
                long value = Long.parseLong(numericOnly);
                return String.format("%02d:%02d", value / 60, value % 60);
            } else {
                // 从右边开始读取2位作为分钟，剩下的作为小时
                long minutes = Long.parseLong(numericOnly.substring(numericOnly.length() - 2));
                // A digit string too long for a long throws NumberFormatException and ends in
                // "Invalid format".
                long hours = Long.parseLong(numericOnly.substring(0, numericOnly.length() - 2));
                return String.format("%02d:%02d", hours, minutes);
            }
        } catch (Exception e) {
            return "Invalid format";
        }
    }

    /**
     * 获取当前时间 格式：yyyy-MM-dd HH:mm:ss
     */
    public static String currentDateTime() {
        try {
            // A new formatter on each call, with the device's default time zone and locale, so no
            // formatter state is shared between calls.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 根据用户删除状态，查询所有数据
     *
     * @param timeCalculationBeanDao 数据库操作对象
     * @param isUserDelete           true 表示已删除，false 表示未删除（即未被用户删除）
     * @return 按 data 字段排序的 TimeCalculationBean 列表
     */
    public static List<TimeCalculationBean> queryByDeleteSynced(TimeCalculationBeanDao timeCalculationBeanDao, boolean isUserDelete) {
        try {
            // Exact match on the IsDeleteSynced column, ordered by Data ascending. On error it
            // falls through to an empty list, so callers never get null.
            return timeCalculationBeanDao
                    .queryBuilder()
                    .where(Properties.IsDeleteSynced.eq(isUserDelete))
                    .orderAsc(Properties.Data)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 根据同步或更新的状态，查询所有数据
     *
     * @param timeCalculationBeanDao 数据库操作对象
     * @param isInsertSynced         是否已被新增或更新
     * @param isUpdateSynced         是否已被修改
     * @return 同步列表
     */
    public static List<TimeCalculationBean> queryBySyncFlags(TimeCalculationBeanDao timeCalculationBeanDao, boolean isInsertSynced, boolean isUpdateSynced) {
        try {
            // The two flags are ORed. With (false, false), as loadUnsyncedRecords passes, this
            // selects every row not yet confirmed for insert or for update.
            WhereCondition condition = timeCalculationBeanDao.queryBuilder().or(
                    Properties.IsInsertSynced.eq(isInsertSynced),
                    Properties.IsUpdateSynced.eq(isUpdateSynced)
            );

            return timeCalculationBeanDao.queryBuilder()
                    .where(condition)
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Builds a row from server data with the server's id and both sync flags set true, so it will
     * not be uploaded again. A date that is not a plain number throws in parseLong and yields
     * null, and both callers skip a null result.
     */
    private static TimeCalculationBean buildLocalRecord(ComputeTimeSyncedBean data, long id) {
        TimeCalculationBean record = new TimeCalculationBean();
        try {
            record.setIsDeleteSynced(data.isUserDelete());
            record.setIsInsertSynced(true);
            record.setIsUpdateSynced(true);
            record.setTime(data.getTime());
            record.setData(Long.parseLong(data.getDate()));
            record.setId(id);
            record.setResult(data.getResult());
            record.setRemark(data.getRemark());
            record.setExpression(data.getExpression());
            return record;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * 根据未删除状态和符合时间前缀的数据，查询所有数据
     *
     * @param timeCalculationBeanDao 数据库操作对象
     * @param isUserDelete           true 表示已删除，false 表示未删除
     * @param timePrefix             时间前缀，如 "08" 匹配 "08:00"
     * @return 按照 data 字段排序的 TimeCalculationBean 列表
     */
    public static List<TimeCalculationBean> queryByTimePrefix(TimeCalculationBeanDao timeCalculationBeanDao, boolean isUserDelete, String timePrefix) {
        try {
            // The two conditions are ANDed. The prefix goes into a SQL LIKE pattern, so a '%' or
            // '_' inside it also acts as a wildcard.
            return timeCalculationBeanDao
                    .queryBuilder()
                    .where(
                            Properties.IsDeleteSynced.eq(isUserDelete),
                            Properties.Time.like(timePrefix + "%")
                    )
                    .orderAsc(Properties.Data)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private static void loadUnsyncedRecords(ObservableEmitter<List<TimeCalculationBean>> emitter) throws Throwable {
        try {
            DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
            // With no session, nothing is emitted, not even onComplete. The observer then gets no
            // callback and no upload happens.
            if (daoSession == null) return;
            TimeCalculationBeanDao dao = daoSession.getTimeCalculationBeanDao();
            List<TimeCalculationBean> records = queryBySyncFlags(dao, false, false);
            emitter.onNext(records);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * 插入记录
     */
    public static long insertRecord(TimeCalculationBeanDao timeCalculationBeanDao, TimeCalculationBean bean) {
        try {
            // Returns the row id that greenDAO assigns or keeps. Any insert error, such as an
            // existing primary key, is logged and turns into -1.
            return timeCalculationBeanDao.insert(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private static void syncToServer(Context context, List<TimeCalculationBean> list, CompositeDisposable compositeDisposable) {

        // The whole local list is sent as JSON even when it is empty. The server reply is still
        // used to pull remote rows.
        String json = com.blankj.utilcode.util.GsonUtils.toJson(list);
        Log.i("TimeUtils", "computeTimeSynced: " + json);
        if (progressListener != null) {
            progressListener.show();
        }
        // The request runs on the IO scheduler and its callbacks run on the main thread. Because
        // it sits in the caller's composite, disposing that composite drops the response
        // unhandled.
        compositeDisposable.add(RetrofitClient.getInstance().createService(HttpService.class)
                .computeTimeSynced(UserPrefs.getPref("token", ""), json)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<ObjectResponse<List<ComputeTimeSyncedBean>>>(context) {

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        if (TimeUtils.getProgressListener() != null) {
                            TimeUtils.getProgressListener().showMessage("同步失败");
                        }
                    }

                    @Override
                    public void onData(ObjectResponse<List<ComputeTimeSyncedBean>> notamResponse) {
                        if (notamResponse.getCode() == 200) {
                            try {
                                List<ComputeTimeSyncedBean> data = notamResponse.getData();
                                DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
                                if (daoSession == null) {
                                    if (TimeUtils.getProgressListener() != null) {
                                        TimeUtils.getProgressListener().showMessage("数据库发生异常，同步失败");
                                    }
                                    return;
                                }
                                TimeCalculationBeanDao dao = daoSession.getTimeCalculationBeanDao();

                                // Step 1: uploaded rows already flagged as deleted are removed
                                // locally once the server has accepted the upload, matched by id.
                                List<TimeCalculationBean> deleteisSyncedList = queryByDeleteSynced(dao, true);
                                if (deleteisSyncedList != null && !deleteisSyncedList.isEmpty()) {
                                    for (TimeCalculationBean resultBean : list) {
                                        for (TimeCalculationBean bean : deleteisSyncedList) {
                                            if (resultBean.getId() == bean.getId()) {
                                                deleteRecord(dao, bean);
                                            }
                                        }
                                    }
                                }

                                // Step 2: each uploaded row whose id appears in the server reply
                                // is marked as synced for both insert and update. A non-numeric
                                // server id throws here and jumps to the catch, and the steps
                                // already applied are not rolled back.
                                if (list != null && !list.isEmpty() && data != null) {
                                    for (TimeCalculationBean resultBean : list) {
                                        for (ComputeTimeSyncedBean bean : data) {
                                            if (resultBean.getId() == Long.parseLong(bean.getId())) {
                                                resultBean.setIsInsertSynced(true);
                                                resultBean.setIsUpdateSynced(true);
                                                updateRecord(dao, resultBean);
                                            }
                                        }
                                    }
                                }

                                // An empty server reply stops here, after steps 1 and 2, and the
                                // listener gets no success message.
                                if (data == null || data.isEmpty()) {
                                    return;
                                }
                                Log.d("TimeUtils", "从服务器获取的数据: " + data.size());

                                // Queried after steps 1 and 2, so it reflects those changes. Steps
                                // 3 to 5 all compare against this one snapshot.
                                List<TimeCalculationBean> localBeans = queryByDeleteSynced(dao, false);
                                List<Long> localBeansIds = new ArrayList<>();
                                for (TimeCalculationBean resultBean : localBeans) {
                                    localBeansIds.add(resultBean.getId());
                                }

                                // Step 3: server rows with no local non-deleted counterpart are
                                // inserted under their server id, unless the server marks them as
                                // user-deleted.
                                for (ComputeTimeSyncedBean bean : data) {
                                    long beanId = Long.parseLong(bean.getId());
                                    if (!localBeansIds.contains(beanId)) {
                                        if (!bean.isUserDelete()) {
                                            Log.d("TimeUtils", "从服务器获取的本地未存储数据: " + bean.getExpression());
                                            TimeCalculationBean timeCalculationBean = convertToLocal(bean, beanId);
                                            if (timeCalculationBean == null) continue;
                                            insertRecord(dao, timeCalculationBean);
                                        }
                                    }
                                }

                                List<Long> serverBeansIds = new ArrayList<>();
                                for (ComputeTimeSyncedBean bean : data) {
                                    serverBeansIds.add(Long.parseLong(bean.getId()));
                                }
                                // Step 4: a local row missing from the server list is deleted only
                                // if it was confirmed before, that is, IsUpdateSynced is true.
                                // Rows never confirmed stay and are uploaded on the next run.
                                for (TimeCalculationBean bean : localBeans) {
                                    if (!serverBeansIds.contains(bean.getId())) {
                                        if (bean.getIsUpdateSynced()) {
                                            bean.setIsDeleteSynced(true);
                                            bean.setIsUpdateSynced(false);
                                            deleteRecord(dao, bean);
                                        }
                                    }
                                }

                                // Step 5: for ids on both sides, only a differing remark makes the
                                // server copy overwrite the local row. Other fields are not
                                // compared. The replacement comes from convertToLocal, so it is
                                // also stored as fully synced.
                                for (ComputeTimeSyncedBean bean : data) {
                                    for (TimeCalculationBean resultBean : localBeans) {
                                        String resultBeanId = String.valueOf(resultBean.getId());
                                        if (bean.getId().equals(resultBeanId)) {
                                            if (!Objects.equals(bean.getRemark(), resultBean.getRemark())) {
                                                long beanId = Long.parseLong(bean.getId());
                                                TimeCalculationBean timeCalculationBean = convertToLocal(bean, beanId);
                                                if (timeCalculationBean == null) continue;
                                                updateRecord(dao, timeCalculationBean);
                                            }
                                        }
                                    }
                                }

                                if (TimeUtils.getProgressListener() != null) {
                                    TimeUtils.getProgressListener().showMessage("同步成功");
                                }
                            } catch (Exception e) {
                                Log.d("TimeUtils", "同步失败" + e.getMessage());
                                if (TimeUtils.getProgressListener() != null) {
                                    TimeUtils.getProgressListener().showMessage("同步失败");
                                }
                            }
                        } else {
                            Log.d("TimeUtils", "同步失败" + notamResponse.getMsg());
                            if (TimeUtils.getProgressListener() != null) {
                                TimeUtils.getProgressListener().showMessage("同步失败");
                            }
                        }
                    }
                }));
    }

    /**
     * 更新记录
     */
    public static void updateRecord(TimeCalculationBeanDao timeCalculationBeanDao, TimeCalculationBean bean) {
        try {
            // greenDAO updates by primary key. Errors are only printed.
            timeCalculationBeanDao.update(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步新增数据
     */
    public static CompositeDisposable syncWithLifecycle(LifecycleOwner owner, Context context) {
        // Returned so that the caller can also cancel the sync before the owner is destroyed.
        CompositeDisposable compositeDisposable = new CompositeDisposable();

        // 自动绑定生命周期，销毁时清理
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // 释放所有订阅
                    if (!compositeDisposable.isDisposed()) {
                        compositeDisposable.dispose();
                    }
                    // 解绑观察者
                    owner.getLifecycle().removeObserver(this);
                }
            }
        });
        // 执行同步
        compositeDisposable.add(
                Observable.<List<TimeCalculationBean>>create(emitter -> loadUnsyncedRecords(emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<TimeCalculationBean>>() {
                            @Override
                            public void onNext(List<TimeCalculationBean> list) {
                                Log.d("TimeUtils", "需要同步新增的数据: " + list.size());
                                // The network call joins the same composite, so one dispose
                                // cancels both chains. If the composite is already disposed, add
                                // disposes the new subscription at once.
                                TimeUtils.startSync(context, list, compositeDisposable);
                            }

                            @Override
                            public void onComplete() {
                                Log.d("TimeUtils", "同步新增数据完成");
                            }

                            @Override
                            public void onError(Throwable t) {
                                Log.e("TimeUtils", "同步新增数据出错: " + t.getMessage());
                            }
                        })
        );

        return compositeDisposable;
    }

    /**
     * 格式化时间（简化版）规则：
     * 总分钟数小于100时返回总分钟数，如 "1:05" -> "65"
     * 否则返回小时加两位数分钟，如 "2:30" -> "230"
     */
    public static String formatCompactTime(String timeStr) {
        if (timeStr == null || timeStr.isEmpty()) return "";
        try {
            String[] parts = timeStr.split(":");
            if (parts.length != 2) return "Invalid format";

            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);

            // Example: "1:40" gives 100 minutes. That is not below 100, so the result is "140",
            // and normalizeTime("140") turns it back into "01:40". Likewise "1:05" gives "65",
            // which normalizeTime maps back to "01:05".
            int totalMinutes = hours * 60 + minutes;

            if (totalMinutes < 100) {
                // 当分钟数小于100时直接返回
                return String.valueOf(totalMinutes);
            } else {
                // 返回小时+两位数分钟
                return String.format("%d%02d", hours, minutes);
            }
        } catch (Exception e) {
            return "Invalid format";
        }
    }

    /**
     * 删除记录
     */
    public static void deleteRecord(TimeCalculationBeanDao timeCalculationBeanDao, TimeCalculationBean bean) {
        try {
            // greenDAO deletes the row by the bean's key. Errors are only printed.
            timeCalculationBeanDao.delete(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置进度监听器
     */
    public static void setOnShowProgressListener(ProgressListener listener) {
        // Replaces the single static listener used by all later sync runs. Passing null turns off
        // progress and result feedback.
        progressListener = listener;
    }
}
