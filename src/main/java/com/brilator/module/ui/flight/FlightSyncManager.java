/*
 * Brings the flight map screen up to date once storage permission is held, then keeps it in step
 * with the network. refreshWithPermission hands a callback to UploadMapping, and that callback
 * runs the caller's work, prepares the item holder and bias manager, syncs airport runways and
 * starts watching connectivity. When the connection reports true and storage permission still
 * holds, UploadMapping's reconnection step gets a callback. That callback reloads the activated
 * line off the main thread and queues delayed upload and sync jobs on the shared TaskScheduler.
 * The fragment reaches these steps through a WeakReference, and the manager keeps no per-screen
 * fields.
 */
package com.brilator.module.ui.flight;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.brilator.app.BaseApplication;
import com.brilator.entities.Line;
import com.brilator.entities.daoutil.DBUtil;
import com.brilator.module.di.network.ConnectionLiveData;
import com.brilator.module.di.permission.PermissionXUtils;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.module.ui.flight.runway.AirportRunwaySyncPresenter;
import com.brilator.module.ui.meltano.FlightItemHolder;
import com.brilator.module.ui.meltano.line.FlightItemLinePresenter;
import com.brilator.module.ui.meltano.line.bias.BiasManager;
import com.brilator.module.ui.task.TaskItemKey;
import com.brilator.module.ui.task.TaskType;
import com.brilator.module.ui.upload.UploadCheckAndSpecial;
import com.brilator.module.ui.upload.UploadMapping;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.TimeUtils;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.fragment.flightmap.FlightItemMeltaNoFragment;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import scheduler.TaskScheduler;

public class FlightSyncManager {

    /**
     * Holder idiom: the JVM creates INSTANCE when this nested class is first loaded, on the first
     * getInstance call, so construction is lazy and happens once.
     */
    private static final class InstanceHolder {
        static final FlightSyncManager INSTANCE = new FlightSyncManager();
    }

    public static synchronized FlightSyncManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Acts only when the runway sync reported a change. It posts a RunwayRefresh event for
     * EventBus subscribers, then asks the layer fragment inside meltaNo to redraw runway state,
     * skipping that step when meltaNo or its layer fragment is absent.
     */
    private static void refreshRunwayLayer(@NonNull FlightFragment fragment,boolean needRefresh) {
        if (!needRefresh) {
            return;
        }
        EventBus.getDefault().post(new FlightEvent(EventBusEventType.RunwayRefresh));
        FlightItemMeltaNoFragment meltaNoFragment = fragment.meltaNo != null ? fragment.meltaNo.getLayerFragment() : null;
        if (meltaNoFragment != null) {
            meltaNoFragment.refreshRunwayState();
        }
    }

    /**
     * The caller's runnable runs before any layer set-up, and network observation starts last, so
     * reconnection callbacks can only arrive after the holder, bias manager and runway sync have
     * been started. The strong and weak references point to the same fragment; the weak one is
     * passed on to the connectivity observer.
     */
    private void runAndRefreshLayers(@NonNull Runnable runnable,@NonNull FlightFragment mFlightFragment,
                                     @NonNull WeakReference<FlightFragment> flightFragmentWeakReference, @NonNull Context context) {
        runnable.run();

        FlightItemHolder.getInstance().init(mFlightFragment);
        FlightItemHolder.getInstance().attachToFragment(mFlightFragment);
        BiasManager.obtain().initialize(mFlightFragment);
        BiasManager.obtain().observe(mFlightFragment);
        // The lambda receives the sync's needRefresh result, and the runway layer is redrawn only
        // when it is true.
        new AirportRunwaySyncPresenter(mFlightFragment).syncItems(false, (needRefresh) -> {
            refreshRunwayLayer(mFlightFragment, needRefresh);
        });

        this.observeNetworkConnection(flightFragmentWeakReference, context);
    }

    /**
     * Returns quietly when the fragment has been collected. The LiveData is bound to the view
     * lifecycle owner, so the observer is removed when the fragment's view is destroyed, not when
     * the fragment itself is.
     */
    private void observeNetworkConnection(@NonNull WeakReference<FlightFragment> flightFragmentWeakReference, @NonNull Context context) {
        FlightFragment mFlightFragment = flightFragmentWeakReference.get();
        if (mFlightFragment == null) return;

        final LifecycleOwner lifecycleOwner = mFlightFragment.getViewLifecycleOwner();
        new ConnectionLiveData(mFlightFragment.requireActivity()).observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean self) {
                LogUtil2.errorTagged("FlightUtil","网络连接状态处理 reconnect："+self);
                // Only a true value, with storage permission still granted, leads on to the
                // reconnection work; other values are just logged.
                if (!self) return;
                if (!PermissionXUtils.INSTANCE.hasStoragePermission(context)) return;
                UploadMapping.obtainInstance().reconnection(flightFragmentWeakReference, () -> reconnectTasks(mFlightFragment));
            }

            // Runs once the reconnection step calls back. The activated line is loaded on the disk
            // executor while seven jobs are queued with their own delays, from 1000 ms for the
            // local track upload up to 15000 ms for check papers, specials and time history.
            private void reconnectTasks(FlightFragment mFlightFragment) {
                AppExecutors2.getInstance().getDiskIO().execute(() -> loadActivatedLine(mFlightFragment));
                addTask(TaskItemKey.UploadSubmitCheck, TaskType.Add, 15_000L, () -> submitCheck(mFlightFragment));
                addTask(TaskItemKey.getCheckSheet, TaskType.Add, 6000, () -> checkSheet(mFlightFragment));
                addTask(TaskItemKey.getSpecial, TaskType.Add, 15_000L, () -> checkSpecial(mFlightFragment));
                addTask(TaskItemKey.UploadLocalTrack, TaskType.Add, 1000L, () -> uploadLocalTrack(mFlightFragment));
                addTask(TaskItemKey.UserSetAircraftModel, TaskType.Add, 5000L, () -> setAircraftModel(mFlightFragment));
                addTask(TaskItemKey.ManualPublic, TaskType.Add, 5000L, () -> manualPublic(mFlightFragment));
                addTask(TaskItemKey.SynchronizeTimeHistory, TaskType.Add, 15_000L, () -> syncTimeHistory(mFlightFragment));
            }

            // Reads the activated line from the database on the disk thread and, if there is one,
            // hands the refresh to the network executor; with no activated line nothing further
            // runs.
            private static void loadActivatedLine(FlightFragment mFlightFragment) {
                Line activatedLine = DBUtil.getActivatedLine();
                if (activatedLine == null) return;
                AppExecutors2.getInstance().getNetworkIO().execute(() -> refreshLine(mFlightFragment, activatedLine));
            }

            // Reads the view lifecycle owner LiveData instead of calling getViewLifecycleOwner,
            // which throws when no view exists; with no view or a detached fragment the sync is
            // skipped.
            private static void syncTimeHistory(FlightFragment mFlightFragment) {
                LifecycleOwner viewOwner = mFlightFragment.getViewLifecycleOwnerLiveData().getValue();
                if (mFlightFragment.isAdded() && viewOwner != null) {
                    Context context = mFlightFragment.getContext();
                    TimeUtils.syncWithLifecycle(viewOwner, context);
                }
            }

            // Like the other delayed jobs, this checks isAdded first because it runs seconds after
            // being queued, when requireActivity would throw on a detached fragment; the cast
            // requires the host activity to be an AppCompatActivity.
            private static void manualPublic(FlightFragment mFlightFragment) {
                if (mFlightFragment.isAdded()) {
                    UploadCheckAndSpecial.Companion.getInstance().loadPublicModels((AppCompatActivity) mFlightFragment.requireActivity());
                }
            }

            private static void setAircraftModel(FlightFragment mFlightFragment) {
                if (mFlightFragment.isAdded()) {
                    UploadCheckAndSpecial.Companion.getInstance().loadUserModelNum((AppCompatActivity) mFlightFragment.requireActivity());
                }
            }

            private static void uploadLocalTrack(FlightFragment mFlightFragment) {
                if (mFlightFragment.isAdded()) {
                    UploadCheckAndSpecial.Companion.getInstance().uploadLocalTrack((AppCompatActivity) mFlightFragment.requireActivity());
                }
            }

            private static void checkSpecial(FlightFragment mFlightFragment) {
                if (mFlightFragment.isAdded()) {
                    UploadCheckAndSpecial.Companion.getInstance().uploadSpecialDispositions();
                }
            }

            private static void checkSheet(FlightFragment mFlightFragment) {
                if (mFlightFragment.isAdded()) {
                    UploadCheckAndSpecial.Companion.getInstance().uploadCheckSheets();
                }
            }

            private static void submitCheck(FlightFragment mFlightFragment) {
                if (mFlightFragment.isAdded()) {
                    UploadCheckAndSpecial.Companion.getInstance().submitCheckPapers();
                }
            }

            private static void refreshLine(FlightFragment mFlightFragment, Line line) {
                FlightItemLinePresenter.setActiveState(mFlightFragment, line, true, true);
            }
        });
    }

    /**
     * Forwards key, type, delay and job unchanged to the shared TaskScheduler singleton; the key
     * may be null.
     */
    public void addTask(@Nullable TaskItemKey key,@NonNull TaskType type, long delay2Millis,@NonNull TaskScheduler.Task runnable) {
        TaskScheduler.getInstance().addTask(key,type, delay2Millis, runnable);
    }

    /**
     * Entry point. It does nothing when the fragment has been collected or storage permission is
     * missing, and it neither requests permission nor retries. The application context is used for
     * this check and later for the connectivity observer's permission check.
     */
    public void refreshWithPermission(@NonNull WeakReference<FlightFragment> flightFragmentWeakReference,@NonNull Runnable runnable) {
        FlightFragment mFlightFragment = flightFragmentWeakReference.get();
        if (mFlightFragment == null) return;
        Context context = BaseApplication.getAppContext().getApplicationContext();
        if (PermissionXUtils.INSTANCE.hasStoragePermission(context)) {
            UploadMapping.obtainInstance().initialize(new WeakReference<>(mFlightFragment), () -> this.runAndRefreshLayers(runnable, mFlightFragment, flightFragmentWeakReference, context));
        }
    }

}
