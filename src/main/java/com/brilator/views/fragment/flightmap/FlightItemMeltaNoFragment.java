/*
 * Wires the layer check boxes of the flight map. onCreateView binds the views, then initData
 * registers on EventBus, styles and listens on the general boxes, loads the config and schedules
 * the restore, and initRunwayCheckBox then sets up the runway box. That last step must come after
 * initData because it styles the box through naipManager. configBean and isRestoring are shared by
 * the delayed restore runnable and onCheckedChanged, so restored values go through the same save
 * and post path as user taps. Subscriptions to the PermissionPresenter chain and to the sticky
 * NAIP and GAAP events decide when NaipUpdater starts its checks, gated by the data sync
 * permission taken from HomeActivity.
 */
package com.brilator.views.fragment.flightmap;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.brilator.beans.ConfigJsonBean;
import com.brilator.beans.PermissionTreeBean;
import com.brilator.beans.event.EventFlightItemLayerMsg;
import com.brilator.beans.event.EventGaapDateUpdate;
import com.brilator.beans.event.EventShowNaip;
import com.brilator.module.ui.flight.EventBusEventType;
import com.brilator.module.ui.flight.FlightEvent;
import com.brilator.module.ui.flight.runway.AirportRunwaySyncPresenter;
import com.brilator.utils.ConfigManager;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.sanhu.R;

import app.map.layer.MapLayerVisibility;

import java.util.ArrayList;

import app.flight2.NaipUpdater;

import org.greenrobot.eventbus.ThreadMode;

import dialog.DownloadProgressDialog;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

/**
 * Layer toggles for the flight map. Each box change is saved to the config and sent on to
 * EventBus.getDefault().post as an EventFlightItemLayerMsg. The runway box is handled separately and kept in
 * UserPrefs.
 */
public class FlightItemMeltaNoFragment extends Fragment
        implements CompoundButton.OnCheckedChangeListener {
    private ProgressDialog progressDialog; //进度条
    private DownloadProgressDialog layerLoader; //进度条
    private View  rootView;
    private ConfigJsonBean configBean;
    private NaipUpdater naipManager;
    /**
     * Holds the delayed restore runnable; its queue is cleared in initData before scheduling and
     * again in onDestroyView, so the runnable cannot run against a destroyed view.
     */
    private Handler handler = new Handler();
    /**
     * True only while the restore runnable sets the boxes; onCheckedChanged posts !isRestoring, so
     * restored changes go out with false and user changes with true.
     */
    private boolean isRestoring = false;
    /**
     * Filled from HomeActivity.morePermissions by hasDataSyncPermission; when the host is another
     * activity, the list from an earlier call is kept.
     */
    private ArrayList<PermissionTreeBean> permissionTrees;
    private LinearLayout layerAllLayout;
    private AppCompatCheckBox stateCheckBox,voltageCheckBox ,obstacleCheckBox,
            airportCheckBox,vorCheckBox , ndbCheckBox,
            designatedPointCheckBox,airSpaceCheckBox,
            restrictedCheckBox,controlledCheckBox,
            controlledSectorCheckBox,controlledApproachCheckBox,
            controlledApproachSectorCheckBox,waitLineCheckBox , aviationLineCheckBox,commonAirportCheckBox,countyLineCheckBox,provinciaLineCheckBox;

    private void initData() {
        // The guard stops a second onCreateView on the same instance from registering twice, since
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Shown now and dismissed either by the restore runnable's finally block or by
        // onDestroyView.
        layerLoader = new DownloadProgressDialog(getActivity());
        layerLoader.showDeterminate();
        naipManager = new NaipUpdater(getContext());
        LogUtil2.error("feifei initData----");
        if (hasDataSyncPermission()) {
            LogUtil2.error("feifei 如果没有数据同步显示，无需调用此接口");
        }
        
        // 收集并批量绑定 CheckBox
        CheckBox[] layerCheckBoxes = {stateCheckBox ,voltageCheckBox,obstacleCheckBox,airportCheckBox,vorCheckBox ,
                ndbCheckBox,designatedPointCheckBox,airSpaceCheckBox,
                restrictedCheckBox,controlledCheckBox,
                controlledSectorCheckBox,controlledApproachCheckBox,
                controlledApproachSectorCheckBox,waitLineCheckBox ,aviationLineCheckBox,
                commonAirportCheckBox,countyLineCheckBox,provinciaLineCheckBox};
        // 批量应用样式
        naipManager.setupCheckBoxes(layerCheckBoxes);
        
        // 批量设置监听器
        bindListeners(layerCheckBoxes);

        // Listeners are already bound, so configBean must be set here before any box changes
        // state, because onCheckedChanged reads it. The state box set just below already saves and
        // posts through that path, with isRestoring still false.
        configBean = ConfigManager.loadConfig();
        ConfigJsonBean.ViewsControlBean viewsControlBean = configBean.getViewsControlBean();
        stateCheckBox.setChecked(viewsControlBean.isNotice());

        // 清理旧的延迟任务
        handler.removeCallbacksAndMessages(null);
        // ========== 从配置恢复图层选中状态到UI ==========
        isRestoring = true;
        // Restored 1.5 s later, then the loader shown above closes. The scale-sensitive boxes may
        // still be unchecked by onCheckedChanged if the map does not allow them.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each setChecked calls onCheckedChanged only when the state actually changes, so
                // only boxes whose saved value differs from the current one are saved again and
                // posted. A scale-sensitive box may be turned back off there, which also rewrites
                // its flag to false in the config.
                try {
                    // 航空要素 (6个)
                    obstacleCheckBox.setChecked(viewsControlBean.isObstacle());
                    voltageCheckBox.setChecked(viewsControlBean.isVoltage());
                    airportCheckBox.setChecked(viewsControlBean.isAirport());
                    vorCheckBox.setChecked(viewsControlBean.isVor());
                    ndbCheckBox.setChecked(viewsControlBean.isNdb());
                    designatedPointCheckBox.setChecked(viewsControlBean.isDpoint());

                    // 限制区域 (6个)
                    airSpaceCheckBox.setChecked(viewsControlBean.isAirspace());
                    restrictedCheckBox.setChecked(viewsControlBean.isRestrict());
                    controlledCheckBox.setChecked(viewsControlBean.isControl());
                    controlledSectorCheckBox.setChecked(viewsControlBean.isControlSector());
                    controlledApproachCheckBox.setChecked(viewsControlBean.isApproachControl());
                    controlledApproachSectorCheckBox.setChecked(viewsControlBean.isApproachControlSector());

                    // 航路要素 (2个)
                    waitLineCheckBox.setChecked(viewsControlBean.isWait());
                    aviationLineCheckBox.setChecked(viewsControlBean.isRoute());

                    // 其他要素 (3个)
                    commonAirportCheckBox.setChecked(viewsControlBean.isnAirport());
                    countyLineCheckBox.setChecked(viewsControlBean.isCounty());
                    provinciaLineCheckBox.setChecked(viewsControlBean.isProvincia());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // 恢复结束，重置标志位
                    isRestoring = false;
                    // The finally block always runs, so even if a setChecked throws, the flag is
                    // reset and the loader is closed.
                    layerLoader.dismiss();
                }
            }
        }, 1500);
    }

    /**
     * Returns the rule of the first permission whose alias is the data sync alias: true unless its
     * showType is 2. With no list, an empty list or no matching alias, the result is false.
     * Example: a matching entry with showType 1 gives true; with showType 2 it gives false.
     */
    private boolean hasDataSyncPermission() {
        if (requireActivity() instanceof HomeActivity){
            permissionTrees = ((HomeActivity) requireActivity()).morePermissions;
        }
        if (permissionTrees != null && permissionTrees.size() > 0)
            for (int i = 0; i < permissionTrees.size(); i++) {
                PermissionTreeBean permission = permissionTrees.get(i);
                String alias = permission.getAlias();
                int permissionIsVisible = permission.getShowType();
                if (alias != null && !alias.isEmpty()) {
                    if (alias.equals("数据同步")) {
                        return permissionIsVisible != 2;
                    }
                }
            }
        return false;
    }

    /**
     * Must run before initData, which reads every box field and would fail on null views.
     */
    private void bindViews(View rootView) {
        createProgressDialog();
        layerAllLayout = rootView.findViewById(R.id.ll_layer_all);
        stateCheckBox =  rootView.findViewById(R.id.cb_layer_state);
        controlledCheckBox=  rootView.findViewById(R.id.cb_layer_controlled);
        obstacleCheckBox=rootView.findViewById(R.id.cb_layer_obstacle);
        voltageCheckBox=rootView.findViewById(R.id.cb_layer_voltage);
        airportCheckBox=  rootView.findViewById(R.id.cb_layer_airport);
        vorCheckBox= rootView.findViewById(R.id.cb_layer_vor);
        ndbCheckBox=rootView.findViewById(R.id.cb_layer_ndb);
        designatedPointCheckBox=rootView.findViewById(R.id.cb_layer_designated_point);
        airSpaceCheckBox=rootView.findViewById(R.id.cb_layer_air_space);
        restrictedCheckBox=rootView.findViewById(R.id.cb_layer_restricted);
        controlledSectorCheckBox=rootView.findViewById(R.id.cb_layer_controlled_sector);
        controlledApproachCheckBox=rootView.findViewById(R.id.cb_layer_controlled_approach);
        controlledApproachSectorCheckBox=rootView.findViewById(R.id.cb_layer_controlled_approach_sector);
        waitLineCheckBox=rootView.findViewById(R.id.cb_layer_wait_line);
        aviationLineCheckBox=rootView.findViewById(R.id.cb_layer_aviation_line);
        commonAirportCheckBox =rootView.findViewById(R.id.cb_layer_common_airport);
        countyLineCheckBox=rootView.findViewById(R.id.cb_layer_county_line);
        provinciaLineCheckBox=rootView.findViewById(R.id.cb_layer_provincia_line);
    }


    /**
     * Kept in a field so setRunwayVisible can detach and reattach the same listener around its
     * silent uncheck.
     */
    private CompoundButton.OnCheckedChangeListener runwayListener;

    /**
     * Result callback of AirportRunwaySyncPresenter.syncItems. true saves the preference, posts
     * RunwayRefresh and shows the loaded toast; false saves false and unchecks the box.
     */
    private void setRunwayVisible(boolean visible) {
        if (visible) {
            UserPrefs.putPref("RunwayVisible", true);
            EventBus.getDefault().post(new FlightEvent(EventBusEventType.RunwayRefresh));
            ToastUtil.getDefault().showToast("跑道已加载");
        } else {
            UserPrefs.putPref("RunwayVisible", false);
            // The listener is removed around setChecked(false) so the uncheck does not re-enter
            // onRunwayToggled, which would post RunwayRefresh and show the hidden toast for a sync
            // that reported false.
            runwayCheckBox.setOnCheckedChangeListener(null);
            runwayCheckBox.setChecked(false);
            runwayCheckBox.setOnCheckedChangeListener(runwayListener);
        }
    }

    private AppCompatCheckBox runwayCheckBox;
    /**
     * Unchecking hides the runway at once, without the presenter. Checking only asks the presenter
     * to sync all items; the preference and the refresh follow in setRunwayVisible once it reports
     * a result.
     */
    private void onRunwayToggled(AirportRunwaySyncPresenter presenter,
                                 CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            UserPrefs.putPref("RunwayVisible", false);
            EventBus.getDefault().post(new FlightEvent(EventBusEventType.RunwayRefresh));
            ToastUtil.getDefault().showToast("跑道已隐藏");
        } else {
            presenter.syncItems(/* forceAll= */ true, this::setRunwayVisible);
        }
    }
    private void initRunwayCheckBox(View rootView) {
        runwayCheckBox = rootView.findViewById(R.id.cb_layer_airport_runway);
        // The saved state is applied before the listener is attached, so restoring a true value
        // does not start a sync.
        boolean runwayVisible = UserPrefs.getPref("RunwayVisible", false);
        runwayCheckBox.setChecked(runwayVisible);
        AirportRunwaySyncPresenter runwaySyncPresenter = new AirportRunwaySyncPresenter(this);
        runwayListener = (buttonView, isChecked) -> onRunwayToggled(runwaySyncPresenter, buttonView, isChecked);
        runwayCheckBox.setOnCheckedChangeListener(runwayListener);
        // 应用复选框样式到跑道复选框
        if (naipManager != null) {
            // naipManager is created by initData, which onCreateView runs before this method, so
            // the runway box gets the same styling as the others.
            naipManager.setupCheckBoxes(new CheckBox[]{runwayCheckBox});
        }
    }
    private void bindListeners(CheckBox[] layerCheckBoxes) {
        // 批量设置监听器
        for (CheckBox checkBox : layerCheckBoxes) {
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The scale check needs the parent FlightFragment's map; outside that parent, or for the
        // state box, every change goes straight to saving and posting.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FlightFragment && buttonView.getId() != R.id.cb_layer_state) {
            int id = buttonView.getId();
            // 只拦截比例尺敏感图层
            if (id == R.id.cb_layer_airport
                    ||  id == R.id.cb_layer_ndb
                    ||  id == R.id.cb_layer_vor
                    ||  id == R.id.cb_layer_voltage
                    ||  id == R.id.cb_layer_obstacle
                    ||  id == R.id.cb_layer_aviation_line
                    ||  id == R.id.cb_layer_county_line
                    ||  id == R.id.cb_layer_provincia_line
                    ||  id == R.id.cb_layer_wait_line
                    ||  id == R.id.cb_layer_designated_point
                    ||  id == R.id.cb_layer_common_airport
                    ||  id == R.id.cb_layer_restricted
            ) {
                FlightFragment flightFragment = (FlightFragment) parentFragment;
                // isChecked is passed along, so an uncheck is evaluated too, but only a rejected
                // check is acted on below.
                boolean supportZoomLevel = MapLayerVisibility.isScaleVisible(flightFragment.getEfbMap(), isChecked);
                LogUtil2.errorTagged("图层控制","supportZoomLevel:"+supportZoomLevel+" isChecked:"+isChecked);
                // Undoing a rejected check re-enters this method with isChecked false, which saves
                // false and posts 0; this call then returns before posting 1. Example: checking
                // the airport box when isScaleVisible returns false leaves the box off and airport
                // false in the config.
                if (!supportZoomLevel && isChecked) {
                    buttonView.setChecked(false);
                    return;
                }
            }
        }
        // The bean from configBean is changed in place, and each general box id maps to exactly
        // one flag.
        ConfigJsonBean.ViewsControlBean viewsControlBean = configBean.getViewsControlBean();
        switch (buttonView.getId()) {
            case R.id.cb_layer_state: { viewsControlBean.setNotice(isChecked); }break;
            case R.id.cb_layer_controlled:{ viewsControlBean.setControl(isChecked); }break;
            case R.id.cb_layer_obstacle:{ viewsControlBean.setObstacle(isChecked); }break;
            case R.id.cb_layer_voltage:{viewsControlBean.setVoltage(isChecked); }break;
            case R.id.cb_layer_airport: { viewsControlBean.setAirport(isChecked);} break;
            case R.id.cb_layer_vor: { viewsControlBean.setVor(isChecked);}break;
            case R.id.cb_layer_ndb: { viewsControlBean.setNdb(isChecked);}break;
            case R.id.cb_layer_designated_point: { viewsControlBean.setDpoint(isChecked); }break;
            case R.id.cb_layer_air_space: { viewsControlBean.setAirspace(isChecked); }break;
            case R.id.cb_layer_restricted: { viewsControlBean.setRestrict(isChecked);}break;
            case R.id.cb_layer_controlled_sector: {viewsControlBean.setControlSector(isChecked); }break;
            case R.id.cb_layer_controlled_approach: { viewsControlBean.setApproachControl(isChecked);}break;
            case R.id.cb_layer_controlled_approach_sector: { viewsControlBean.setApproachControlSector(isChecked);}break;
            case R.id.cb_layer_wait_line: { viewsControlBean.setWait(isChecked);} break;
            case R.id.cb_layer_aviation_line: { viewsControlBean.setRoute(isChecked); } break;
            case R.id.cb_layer_common_airport: { viewsControlBean.setnAirport(isChecked); } break;
            case R.id.cb_layer_county_line: { viewsControlBean.setCounty(isChecked); }  break;
            case R.id.cb_layer_provincia_line: { viewsControlBean.setProvincia(isChecked);}break;
        }
        // A failed save is only printed; the message below is still posted, so the saved config
        // may not match the box.
        try {
            configBean.setViewsControlBean(viewsControlBean);
            ConfigManager.saveConfig(configBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Carries the box id, 1 or 0 for the new state, and false while the restore runnable is
        // running, true otherwise.
        EventFlightItemLayerMsg message = new EventFlightItemLayerMsg(buttonView.getId(),isChecked?1:0,
                !isRestoring);
        EventBus.getDefault().post(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 加载自定义布局
        rootView = inflater.inflate(R.layout.fragment_flight_layer, container, false);
        // These three calls must stay in this order: first the boxes, then naipManager and the
        // listeners, then the runway box, which is styled by naipManager.
        bindViews(rootView);
        initData();
        // 初始化并绑定跑道复选框
        initRunwayCheckBox(rootView);
        return rootView;
    }

    /**
     * Handles one link of the PermissionPresenter chain on the main thread. Only LAYER_READY is
     * acted on; other stages return without calling dispatchNext here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatabaseReady(PermissionPresenter data) {
        if (data == null || data.stage != PermissionPresenter.Stage.LAYER_READY) {
            return;
        }
        LogUtil2.error("feifei 收到全局数据库就绪通知，开始加载 NAIP 数据");
        // 检查数据同步权限
        if (hasDataSyncPermission()) {
            if (naipManager != null) {
                naipManager.startNaipCheck();
            }
        }
        // Passes the chain on after the NAIP check has started; dispatchNext posts the next stage
        // at most once per instance.
        data.dispatchNext();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with EventBus.getDefault().register(this) in initData.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroyView() {
        // Cancels a restore that is still pending, so it cannot set boxes on a destroyed view, and
        // closes the loader that restore would have dismissed.
        handler.removeCallbacksAndMessages(null);
        if (layerLoader != null) {
            layerLoader.dismiss();
        }
        super.onDestroyView();
    }
    //通用的进度条方法
    public void createProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        // setCancelable(false) stops a back press from closing the dialog.
        progressDialog.setCancelable(false);
    }
    /**
     * naip 监听显示数据
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    public void showNaip(EventShowNaip flightNaipEvent){
        // Being sticky, the last event is delivered inside register in initData, before the
        // listeners and configBean exist. That first call changes the airport box without saving
        // or posting, and the restore runnable later sets the box from the config. A null event,
        // or any state other than 1, unchecks it.
        if(layerAllLayout!=null&&airportCheckBox!=null){
            layerAllLayout.setVisibility(View.VISIBLE);
            airportCheckBox.setChecked(flightNaipEvent!=null&&flightNaipEvent.getCheckState()==1);
        }
    }

    /**
     * 接收GAAP数据更新事件
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    public void updateDataGaapAirport(EventGaapDateUpdate updateEvent ){
        // 粘性事件可能在注册时、naipManager 创建前就送达
        if (naipManager != null) {
            naipManager.startGaapCheck();
        }
    }

    /**
     * 刷新跑道复选框状态
     *
     * 仅更新复选框状态，不重复绑定事件监听器。
     */
    public void refreshRunwayState() {
        // Skips unless the fragment is resumed and visible. The runway listener stays attached, so
        // a stored value that differs from the box runs onRunwayToggled: true starts a sync, while
        // false posts RunwayRefresh and shows the hidden toast.
        if (runwayCheckBox != null && isResumed() && isVisible()) {
            boolean runwayVisible = UserPrefs.getPref("RunwayVisible", false);
            runwayCheckBox.setChecked(runwayVisible);
        }
    }

}
