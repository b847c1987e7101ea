/*
 * Polls a staff list from the server every ten seconds on the main thread and passes each result
 * to the listeners collected by its Builder. Building an instance registers it as an observer of
 * the lifecycle owner and posts the first poll. Each poll run sends one request and schedules the
 * next. When the owner reaches ON_DESTROY, release stops the polling, unregisters the observer and
 * empties the listener list.
 */
package com.brilator.module.ui.plot.chat.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.PreferenceUtils;
import com.brilator.utils.ToastUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import model.StaffItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PeopleRequestManager implements LifecycleEventObserver {

    /**
     * Per instance: release() clears only the listeners added through this manager's Builder.
     */
    private final List<PeopleDataListener> listeners = new ArrayList<>();

    /**
     * Bound to the main looper, so pollRunnable and every rescheduled run execute on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pollRunnable;
    private LifecycleOwner lifecycleOwner;

    private String userId;

    /**
     * Receives null instead of a list when the request fails, so implementations must handle null.
     */
    public interface PeopleDataListener {
        void onPeopleDataReceived(List<StaffItem> infoList);
    }

    // 通知所有监听器
    private void dispatchPeopleData(List<StaffItem> infoList) {
        // The lock is held for the whole loop, so a release arriving during dispatch waits until
        // every listener has returned.
        synchronized (listeners) {
            for (PeopleDataListener listener : listeners) {
                listener.onPeopleDataReceived(infoList);
            }
        }
    }

    private void fetchPeople(){
        // The company id comes from preferences with an empty default. The lifecycle owner is cast
        // to Context for the progress observer, so the owner given to the Builder must also be a
        // Context, such as an Activity.
        RetrofitClient.getInstance().createService(HttpService.class)
                .getTaskUser(PreferenceUtils.getPref("companyId",""), userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<List<StaffItem>>>(((Context) lifecycleOwner),false,true,true){
                    @Override
                    public void onSuccess(ObjectResponse<List<StaffItem>> listObjectResponse) {
                        // Any other code is dropped without a callback: listeners hear nothing for
                        // that cycle, and the next poll still runs.
                        if (listObjectResponse.getCode() == 200) {
                            dispatchPeopleData(listObjectResponse.getData());
                        }
                    }
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        ToastUtil.getDefault().showToast(throwable.getMessage());
                        // Null tells listeners this cycle failed; the message has already been
                        // shown as a toast.
                        dispatchPeopleData(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // 组件销毁时释放资源
            release();
        }
    }

    /**
     * Relies on the constructor having run with a builder, since pollRunnable and lifecycleOwner
     * are assigned only there.
     */
    private void release() {
        handler.removeCallbacks(pollRunnable);
        lifecycleOwner.getLifecycle().removeObserver(this);
        // 清空所有监听器
        synchronized (listeners) {
            listeners.clear();
        }
    }


    private PeopleRequestManager(Builder builder) {
        if (builder != null) {
            lifecycleOwner = builder.lifecycleOwner;
            userId = builder.userId;
            synchronized (builder.listeners) {
                listeners.addAll(builder.listeners);
            }
            lifecycleOwner.getLifecycle().addObserver(this);
            pollRunnable = new Runnable() {
                @Override
                public void run() {
                    fetchPeople();
                    // The delay counts from when the request is sent, not from its reply, so a
                    // reply slower than 10 s overlaps the next request.
                    handler.postDelayed(this, 10000); // 间隔10秒
                }
            };
            // post defers the first fetch to a later main-loop pass instead of running it inside
            // the constructor.
            handler.post(pollRunnable);
        }
    }

    // 构建者类
    public static class Builder {
        private final List<PeopleDataListener> listeners = new ArrayList<>();
        private LifecycleOwner lifecycleOwner;
        private String userId;

        // 添加监听器
        public Builder addListener(PeopleDataListener listener) {
            synchronized (listeners) {
                // Duplicates are judged by equals, so a listener added twice is still notified
                // once per result.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
            return this;
        }

        // 设置参数
        public Builder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        // 构建实例
        public PeopleRequestManager build() {
            // setLifecycleOwner must be called before this, because the constructor dereferences
            // the owner immediately.
            return new PeopleRequestManager(this);
        }
    }
}
