/*
 * Polls a single state string from the server every ten seconds and fans it out to the listeners
 * collected by its Builder. The constructor copies the builder's owner, user id and listeners,
 * subscribes to the owner's lifecycle and posts a self-rescheduling runnable on a main-thread
 * Handler. Each run issues one request whose result is delivered on the main thread. ON_DESTROY
 * triggers release, which cancels the pending run, removes the observer and clears the listeners.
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class StateRequestManager implements LifecycleEventObserver {

    /**
     * Per instance: release() clears only the listeners added through this manager's Builder.
     */
    private final List<StateDataListener> listeners = new ArrayList<>();

    /**
     * Main-looper handler, so fetchState and the rescheduling both happen on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pollRunnable;
    private LifecycleOwner lifecycleOwner;

    private String userId;

    /**
     * Gets either the server's data string or the literal "-1" when a request fails.
     */
    public interface StateDataListener {
        void onDataReceived(String state);
    }

    // 通知所有监听器
    private void dispatchState(String state) {
        // Callbacks run while the lock is held, so a release on another thread blocks until the
        // loop ends.
        synchronized (listeners) {
            for (StateDataListener listener : listeners) {
                listener.onDataReceived(state);
            }
        }
    }

    private void fetchState(){
        // The lifecycle owner doubles as the Context for the progress observer, so it must be a
        // Context such as an Activity. The company id falls back to an empty string when the
        // preference is absent.
        RetrofitClient.getInstance().createService(HttpService.class)
                .cooperationTask(PreferenceUtils.getPref("companyId",""), userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<String>>(((Context) lifecycleOwner),false,true,true){
                    @Override
                    public void onSuccess(ObjectResponse<String> listObjectResponse) {
                        // For any other code nothing is dispatched, and listeners keep the last
                        // value they received.
                        if (listObjectResponse.getCode() == 200) {
                            String state = listObjectResponse.getData();
                            dispatchState(state);
                        }
                    }
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        ToastUtil.getDefault().showToast(throwable.getMessage());
                        // "-1" is the failure marker that listeners see in place of a server
                        // value.
                        dispatchState("-1");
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

    private void release() {
        // Removing the callback also drops a run already queued, so no further fetch starts after
        // release.
        handler.removeCallbacks(pollRunnable);
        lifecycleOwner.getLifecycle().removeObserver(this);
        // 清空所有监听器
        synchronized (listeners) {
            listeners.clear();
        }
    }


    /**
     * A null builder leaves the manager with no owner, no listeners and no polling.
     */
    private StateRequestManager(Builder builder) {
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
                    fetchState();
                    // Scheduled right after the request is sent, not when it completes, so slow
                    // replies can overlap the next request.
                    handler.postDelayed(this, 10000); // 间隔10秒
                }
            };
            // The first fetch happens on the next main-loop pass, after construction returns.
            handler.post(pollRunnable);
        }
    }

    // 构建者类
    public static class Builder {
        private final List<StateDataListener> listeners = new ArrayList<>();
        private LifecycleOwner lifecycleOwner;
        private String userId;

        // 添加监听器
        public Builder addListener(StateDataListener listener) {
            synchronized (listeners) {
                // Uses equals, so re-adding the same listener has no effect.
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
        public StateRequestManager build() {
            // The owner must already be set; the constructor registers with its lifecycle at once.
            return new StateRequestManager(this);
        }
    }
}
