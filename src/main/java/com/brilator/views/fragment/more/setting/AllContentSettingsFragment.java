/*
 * Runs a settings screen whose controls read and write three stores: the ConfigJsonBean loaded
 * through ConfigManager (thresholds, units, speed-line and corner settings), the UserPrefs
 * key-value store (alerts, location engine, map search, runway, durations, distance unit), and
 * per-user UserCacheUtils entries that hold the aircraft model, number and transponder record.
 * onCreateView runs bindViews, then loadConfigValues, then initListeners. The order matters
 * because the radio-group listeners attached in bindViews already fire while loadConfigValues
 * checks the saved buttons. Network calls fill the local model tables and submit the model record,
 * and every subscription goes into one CompositeDisposable that is cleared on exit and when the
 * view is destroyed.
 */
package com.brilator.views.fragment.more.setting;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilator.beans.ConfigJsonBean;
import com.brilator.beans.LocationType;
import com.brilator.beans.ModelNumBean;
import com.brilator.beans.SpeedType;
import com.brilator.beans.event.EventLocation;
import com.brilator.entities.MachineModel;
import com.brilator.entities.MachineModelQuick;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.module.di.permission.PermissionXUtils;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.module.ui.account.PlotDataSyncSwitch;
import com.brilator.module.ui.airnavigation.JalreNorType;
import com.brilator.module.ui.flight.EventBusEventType;
import com.brilator.module.ui.flight.FlightEvent;
import com.brilator.module.ui.meltano.distance.DistanceRingSettingFragment;
import com.brilator.module.ui.location.MapLocationType;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.AppConfig;
import com.brilator.utils.AppUtils;
import com.brilator.utils.BrightnessUtils;
import com.brilator.utils.ConfigManager;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.StringUtils;
import com.brilator.utils.TextType;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.more.setting.PermissionApplyActivity;
import com.brilator.views.customview.StatusBarView;
import com.brilator.views.sanhu.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.wx.android.common.util.UserCacheUtils;

import app.jalrenor.WarningManager;
import app.permission.PermissionUtils2;
import com.permissionx.guolindev.callback.RequestCallback;
import dialog.ColorPickerDialog;
import dialog.EditTextDialog;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.greenrobot.greendao.AbstractDao;
import io.reactivex.rxjava3.schedulers.Schedulers;
import ui.tabs.ThemeUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is itself the click listener for the corner, speed-line distance, width and color
 * views, and the checked-change listener for the speed, trajectory and coordinate-format groups.
 * So onClick and onCheckedChanged both branch on view or group ids, and a new control wired to
 * `this` needs a matching case there.
 */
public class AllContentSettingsFragment extends BaseFragment
        implements  View.OnClickListener, RadioGroup.OnCheckedChangeListener  {
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroyView releases it after
     * clearing the subscriptions.
     */
    Unbinder butterKnifeUnbinder;
    private View rootView;
    private boolean hidden;

    /**
     * Loaded once in loadConfigValues. Every editor on the screen changes this same instance and
     * writes the whole object back with ConfigManager.saveConfig, so one save also stores any
     * change another control made earlier.
     */
    private ConfigJsonBean config;

    /** 颜色* */
    private int lineColor;
    /**
     * These four are read from config in loadConfigValues and copied into AppConfig; no control on
     * this screen assigns them afterwards.
     */
    private int lineWidth;
    private int areaLineColor;
    private int areaWidth;

    @BindView(R.id.et_pianli_yuzhi_setting)
    EditText etPianliYuzhiSetting;

    @BindView(R.id.edNoFlyZone)
    EditText edNoFlyZone;

    @BindView(R.id.edGroundProximity)
    EditText edGroundProximity;

    @BindView(R.id.edObstacle)
    EditText edObstacle;

    @BindView(R.id.edTTS)
    EditText edTTS;

    @BindView(R.id.rb_unit_setting_speed)
    RadioGroup rbUnitSettingSpeed;
    @BindView(R.id.rb_trajectory)
    RadioGroup rbTrajectory;

    @BindView(R.id.et_corner_setting)
    TextView etCornerSetting;

    @BindView(R.id.img_corner_setting)
    ImageView imgCornerSetting;

    @BindView(R.id.tv_corner_setting)
    TextView tvCornerSetting;

    @BindView(R.id.tv_distance_setting)
    TextView tvDistanceSetting;

    @BindView(R.id.et_distance_setting)
    TextView etDistanceSetting;

    @BindView(R.id.tv_speed_line_width)
    TextView tvSpeedLineWidth;

    @BindView(R.id.et_speed_line_width)
    TextView etSpeedLineWidth;

    @BindView(R.id.tv_speed_line_color)
    TextView tvSpeedLineColor;

    @BindView(R.id.et_speed_line_color)
    TextView etSpeedLineColor;


    @BindView(R.id.rb_unit_setting_locations)
    RadioGroup rbUnitSettingLocations;
    @BindView(R.id.unit_du)
    RadioButton unitDu;
    @BindView(R.id.unit_dufen)
    RadioButton unitDufen;
    @BindView(R.id.unit_dufenmiao)
    RadioButton unitDufenmiao;

    @BindView(R.id.unit_mile_per_hour)
    RadioButton unitMilePerHour;
    @BindView(R.id.unit_knots)
    RadioButton unitKnots;
    @BindView(R.id.unit_kilometre_per_hour)
    RadioButton unitKilometrePerHour;


    @BindView(R.id.manual_set)
    RadioButton manualSet;

    @BindView(R.id.quick_set)
    RadioButton quickSet;


    @BindView(R.id.rg_selector)
    RadioGroup rgSelector;

    @BindView(R.id.et_machine_models)
    EditText etMachineModels;

    @BindView(R.id.tv_b)
    TextView tvB;

    @BindView(R.id.et_machine_number)
    EditText etMachineNumber;


    @BindView(R.id.et_yingdaji_num_setting)
    EditText etYingdajiNumSetting;

    @BindView(R.id.tv_manual_notify)
    TextView tvManualNotify;

    @BindView(R.id.switch_night_mode)
    Switch switchNightMode;

    @BindView(R.id.seekbar_brightness_regulation)
    SeekBar seekbarBrightnessRegulation;

    @BindView(R.id.tv_night_model)
    TextView tvNightModel;

    @BindView(R.id.tv_brightness_regulation)
    TextView tvBrightnessRegulation;

    @BindView(R.id.tipsTypeVoice)
    Switch tipsTypeVoice;

    @BindView(R.id.tipsTypeVibrate)
    Switch tipsTypeVibrate;

    @BindView(R.id.tipsTypeBlink)
    Switch tipsTypeBlink;

    @BindView(R.id.tipsYawWarning)
    Switch tipsYawWarning;

    @BindView(R.id.tipsGroundProximity)
    Switch tipsGroundProximity;

    @BindView(R.id.tipsAdvanceTime)
    Switch tipsAdvanceTime;

    @BindView(R.id.tipsNoFlyZoneWarning)
    Switch tipsNoFlyZoneWarning;

    @BindView(R.id.tipsObstacleWarning)
    Switch tipsObstacleWarning;

    @BindView(R.id.standard_turnon)
    RadioButton standardTurnon;

    @BindView(R.id.standard_turnoff)
    RadioButton standardTurnoff;

    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    private StatusBarView statusBar;
    private ImageView backImage;
    private FrameLayout backLayout;
    private ImageView selectDateImage;
    private ImageView speedLineColorImage;
    private ImageView selectDateEndImage;
    private ImageView addImage;
    private MaterialButton titleRightButton;
    private RelativeLayout titleCardView;
    private TextView distanceMeterText;
    private ImageView manualSelectModelsImage;
    private LinearLayout manualModelLayout;
    private LinearLayout manualNumLayout;
    TextView quickModelText;
    private ImageView quickSelectModelsImage;
    private LinearLayout quickNumLayout;
    TextView quickNumberText;

    private LinearLayout quickModelLayout;

    private RadioButton unitKmRadio;
    private RadioButton unitNmRadio;
    private RadioButton unitMiRadio;
    private RadioGroup distanceUnitGroup;

    private Switch arriveSwitch;
    private Switch unifiedCancellationSwitch;
    private RelativeLayout permissionLayout;

    private RelativeLayout distanceRingItem;
    private RelativeLayout unifiedCancellationItem;

    private EditText runwayExtendEdit;
    private RadioGroup itemLocationGroup;
    private Switch runwaySwitch;

    private RadioButton searchTdRadio;
    private RadioButton searchGdRadio;
    private RadioButton searchBdRadio;

    /**
     * Runs parallel to distanceMeterLabels: entry i is in kilometres and its label shows the same
     * value in metres. For example, index 3 gives 3 km and "3000米". The chosen value becomes
     * AppConfig.defaultRatio and the config's corner setting.
     */
    public static final double[] zoomDistancesKm = {
            0.1, 0.5, 1, 3, 5, 10, 15
    };
    private final CharSequence[] distanceMeterLabels = {
            "100米", "500米", "1000米", "3000米",
            "5000米", "10000米", "15000米"
    };
    /**
     * The first four entries are fixed distances and the rest are durations. The onClick dialog
     * turns each label into one number for setArriveSecond: kilometres become metres (固定5公里
     * becomes 5000) and minutes become seconds (显示5分钟长度 becomes 300). loadConfigValues reverses
     * this to build the label it shows.
     */
    private CharSequence[] distanceLabels = {
            "固定1公里", "固定5公里", "固定10公里", "固定50公里",
            "显示1分钟长度", "显示2分钟长度", "显示5分钟长度",
            "显示10分钟长度", "显示20分钟长度", "显示30分钟长度",
            "显示60分钟长度"
    };
    /**
     * Entry i stands for a speed-line width of i + 1 pixels; the onClick dialog stores it as
     * AppConfig.markerSize.
     */
    private CharSequence[] pixelLabels = {
            "1像素", "2像素", "3像素", "4像素", "5像素"
    };

    /**
     * Maps each region's name TextView to its color swatch TextView. loadConfigValues fills it,
     * and RegionColorClickListener finds the swatch by comparing the name text.
     */
    private HashMap<TextView, TextView> regionColorViews = new HashMap<>(10);

    /**
     * Every network subscription on this screen is added here. exitPage and onDestroyView clear
     * it, which disposes any requests still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The three model-list observers are kept as fields so refreshModelCaches and onHiddenChanged
     * can dispose each one before asking again or when the screen is hidden.
     */
    private ProgressObserver<ObjectResponse<List<MachineModelQuick>>> quickModelsRequest;
    private ProgressObserver<ObjectResponse<List<MachineModel>>> privateModelsRequest;
    private ProgressObserver<ObjectResponse<List<MachineModel>>> publicModelsRequest;
    /**
     * Per-user key for the UserCacheUtils entries "userModel" and "userModelSelect", read from
     * UserPrefs at the start of loadConfigValues.
     */
    String userId;

    private TextView titleNameText;
    /**
     * 0 selects manual entry and 1 selects the quick list. showModelNum and the rgSelector
     * listener set it, and submitModelNumber branches on it; any other value submits nothing.
     */
    private int modelType = 0;
    /**
     * Set while the plot-sync off-confirmation is being shown, so a switch change during that call
     * is ignored by onPlotSyncSwitchChanged.
     */
    private boolean ignoreCheck = false;
    private int nightModeFlag;
    /**
     * Seek-bar position saved when a drag starts without write-settings permission;
     * applyBrightness snaps the bar back to it on each move until permission is held.
     */
    private int progressBrightness = 0;
    private SeekBar.OnSeekBarChangeListener brightnessListener;
    ModelSetPop modelSetPop;

    /**
     * Clears pending requests before popping the back stack, so no network callback touches this
     * fragment's views after it leaves. It then hides the soft keyboard for the host activity.
     */
    private void exitPage(View view) {
        disposables.clear();
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
        AppUtils.hideSoftInputActivity(requireActivity());
    }

    private static void dismissDialog(Dialog dialog, int which, String text) {
        dialog.dismiss();
    }

    /**
     * The dialog text is in metres and is stored as kilometres. For example, "250" gives d = 0.25,
     * the label "250米" and defaultRatio 0.25. Empty text counts as "0". Text that does not parse
     * throws inside the try, so nothing is stored.
     */
    private void saveCornerRadius(Dialog dialog, int which, String text) {
        try {
            ToastUtil.getDefault().showToast("保存成功");
            double d = Double.parseDouble(text.isEmpty() ? "0" : text) / 1000.0d;

            etCornerSetting.setText((int) (d * 1000) + "米");
            AppConfig.defaultRatio = d;
            config.setAcessCorner(AppConfig.defaultRatio);

            ConfigManager.saveConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * `which` indexes both arrays at once. For example, 1 shows "500米" and stores 0.5 km, the same
     * units saveCornerRadius uses.
     */
    private void onCornerOptionSelected(DialogInterface dialog, int which) {
        try {
            etCornerSetting.setText(this.distanceMeterLabels[which]);
            AppConfig.defaultRatio = zoomDistancesKm[which];
            config.setAcessCorner(AppConfig.defaultRatio);
            ConfigManager.saveConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private void initSyncSwitch() {
        // The lookup is by id at runtime, so if the inflated layout has no such switch the sync
        // feature is simply not wired.
        Switch sw = rootView.findViewById(R.id.switchPlotDataSync);
        if (sw == null) return;
        sw.setChecked(PlotDataSyncSwitch.INSTANCE.isEnabled());
        sw.setOnCheckedChangeListener((buttonView, isChecked) -> onPlotSyncSwitchChanged(sw, buttonView, isChecked));
    }

    /**
     * Switching on enables sync at once. Switching off changes nothing until the dialog answer
     * arrives in onSwitchDialogResult. ignoreCheck only surrounds the call that shows the dialog,
     * and that call returns right away.
     */
    private void onPlotSyncSwitchChanged(Switch sw, CompoundButton buttonView, boolean isChecked) {
        if (ignoreCheck) return;
        if (isChecked) {
            PlotDataSyncSwitch.INSTANCE.setEnabled(true);
        } else {
            ignoreCheck = true;
            confirmSyncChange(sw);
            ignoreCheck = false;
        }
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private void confirmSyncChange(Switch sw) {
        CommonUiHelper.Companion.showConfirmDialog(
                requireContext(),
                "标绘数据同步",
                "关闭后标绘数据将只保存在当前设备,确定关闭吗?",
                (dialog, which) -> onSwitchDialogResult(sw, dialog, which));
    }

    /**
     * A positive answer turns sync off. Any other answer re-checks the switch. Since ignoreCheck
     * is false by then, that re-check runs onPlotSyncSwitchChanged again with isChecked true,
     * which calls setEnabled(true) and leaves sync on.
     */
    private void onSwitchDialogResult(Switch sw, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            PlotDataSyncSwitch.INSTANCE.setEnabled(false);
        } else {
            sw.setChecked(true);
        }
        ignoreCheck = false;
    }

    /**
     * The bar runs 0–100 to match BrightnessUtils.getBrightnessPercent, which sets its start
     * position. Without write-settings permission, onStartTrackingTouch asks for it and
     * applyBrightness keeps undoing the user's moves.
     */
    private void initBrightnessSeekBar() {
        seekbarBrightnessRegulation.setMax(100);
        seekbarBrightnessRegulation.setProgress(BrightnessUtils.getBrightnessPercent(requireContext()));
        brightnessListener = new SeekBar.OnSeekBarChangeListener() {
            // canWrite is sampled only when a drag starts, so permission granted during a drag
            // takes effect on the next drag. permissionRequesting stops a second request from
            // starting while one is open, and the callback resets it whatever the result.
            boolean canWrite = false;
            boolean permissionRequesting = false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyBrightness(canWrite, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                canWrite = BrightnessUtils.canWriteSettings(requireContext());
                if (!canWrite && !permissionRequesting) {
                    // The position is saved before asking, so applyBrightness has a value to
                    // return to on every move during this drag.
                    progressBrightness = seekBar.getProgress();
                    permissionRequesting = true;
                    PermissionUtils2.forActivity(requireActivity())
                            .createRequestForPermissions("android.permission.WRITE_SETTINGS")
                            .onExplainRequestReason(AllContentSettingsFragment::showBrightnessPermissionRationale)
                            .onForwardToSettings(AllContentSettingsFragment::showBrightnessSettingsRationale)
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean isAllGranted, List<String> grantedList, List<String> deniedList) {
                                    permissionRequesting = false;
                                }
                            });
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
        seekbarBrightnessRegulation.setOnSeekBarChangeListener(brightnessListener);
    }

    /**
     * Static PermissionX callbacks: one explains why brightness needs WRITE_SETTINGS, the other
     * sends the user to the system settings page when the request cannot be shown in the app.
     */
    private static void showBrightnessPermissionRationale(ExplainScope scope, List<String> deniedPermissions) {
        scope.showRequestReasonDialog(deniedPermissions, "修改亮度需要权限", "允许", "拒绝");
    }

    private static void showBrightnessSettingsRationale(ForwardScope scope, List<String> deniedPermissions) {
        scope.showForwardToSettingsDialog(deniedPermissions, "需要打开设置页面以修改亮度权限", "允许", "拒绝");
    }

    /**
     * With permission, the value is written as this window's brightness. Without it, the bar is
     * reset to progressBrightness with the listener removed, so the reset does not call
     * onProgressChanged again. The listener is then put back and animation is turned off.
     */
    private void applyBrightness(boolean canWrite, int progress) {
        if (canWrite) {
            BrightnessUtils.setWindowBrightness(requireActivity(), progress);
        } else {
            seekbarBrightnessRegulation.setOnSeekBarChangeListener(null);
            seekbarBrightnessRegulation.setProgress(progressBrightness, false);
            seekbarBrightnessRegulation.setOnSeekBarChangeListener(brightnessListener);
        }
    }


    /**
     * The listener is removed and the radio group is reset to the saved engine before the dialog
     * opens, so the old choice stays shown until the user confirms. The 高德 option gets its own
     * coordinate-offset warning; every other id gets the power-use warning.
     */
    private void confirmLocationChange(RadioGroup group, int checkedId) {
        group.setOnCheckedChangeListener(null);
        refreshLocationSelection();
        String title = "融合定位";
        String message = "融合定位模式将增加耗电量,确定开启吗?";
        if (checkedId == R.id.itemLocationGD) {
            title = "高德定位";
            message = "高德定位服务坐标系转换可能在地图上存在误差，确定开启吗?";
        }
        CommonUiHelper.Companion.showConfirmDialog(
                requireContext(),
                title,
                message,
                (dialog, which) -> onLocationConfirmed(group, checkedId, dialog, which));
    }

    /**
     * applyLocationEngine checks the new button while the listener is still removed, so the check
     * does not start the permission flow again. The listener is put back whatever the answer.
     */
    private void onLocationConfirmed(RadioGroup group, int checkedId, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            applyLocationEngine(group, checkedId);
        }
        group.setOnCheckedChangeListener(locationCheckListener);
    }


    /**
     * Must run after bindViews, because it writes into the bound views. Besides filling the form,
     * it copies colors, widths, units and the yaw threshold into the AppConfig statics used
     * elsewhere.
     */
    private void loadConfigValues(LayoutInflater inflater) {
       userId = UserPrefs.getPref("userId", "userId");
       config = ConfigManager.loadConfig();

       lineColor = config.getLineColor();
       lineWidth = config.getLineWidth();
       AppConfig.colorText = lineColor;
       AppConfig.strokeWidth = lineWidth;

        areaLineColor = config.getAreaLineColor();
        areaWidth = config.getAreaWidth();
        AppConfig.colorPrimary = areaLineColor;
        AppConfig.strokeWidthSelected = areaWidth;


        View containerLayout;
        LinearLayout.LayoutParams params;
        TextView regionNameView;

        for(int i = 0; i < AppConfig.pendingUploads.size(); i++) {

            // One row per name in AppConfig.pendingUploads. The swatch color comes from
            // AppConfig.indexByName for that name and is unboxed to int, so every listed name
            // needs an entry in that map.
            containerLayout = ((RelativeLayout) inflater.inflate(R.layout.include_ragion_colors, null));
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            String key = AppConfig.pendingUploads.get(i);
            regionNameView = (TextView) containerLayout.findViewById(R.id.tv_ragion_color);
            regionNameView.setText(key);

            TextView colorView = (TextView) containerLayout.findViewById(R.id.tv_ragion_color_choose);
            colorView.setBackgroundColor(AppConfig.indexByName.get(key));
            colorView.setOnClickListener(new RegionColorClickListener(key));

            regionColorViews.put(regionNameView,colorView);
        }

        // 偏航距阈值
        int yawDistanceThreshold = config.getYawDistanceThreshold();
        AppConfig.displayMode = yawDistanceThreshold;
        etPianliYuzhiSetting.setText(yawDistanceThreshold + "");

        edNoFlyZone.setText(String.valueOf(config.getNoFlyZoneThreshold()));

        edGroundProximity.setText(String.valueOf(config.getGroundProximityThreshold()));

        edObstacle.setText(String.valueOf(config.getObstacleThreshold()));

        edTTS.setText(String.valueOf(config.getTtsThreshold()));

        // 經緯度類型
        LocationType locationType = config.getLocationType();

        // 速度類型
        SpeedType speedType = config.getSpeedType();

        // 設定全局變量
        AppConfig.locationUnit = locationType;
        AppConfig.speedUnit = speedType;

        // 設定經緯度類型
        switch (locationType) {
            // Each check() here fires onCheckedChanged, because bindViews already attached the
            // listener, and that handler saves the config. AppConfig's units were set from the
            // same config just above, so the saved speed and coordinate types do not change.
            case DEGRESS:
                rbUnitSettingLocations.check(R.id.unit_dufen);
                break;
            case DEGRESS_AND_SECONDS:
                rbUnitSettingLocations.check(R.id.unit_dufenmiao);
                break;
            case NUMBER:
                rbUnitSettingLocations.check(R.id.unit_du);
                break;
        }

        // 設定速度類型
        switch (speedType) {
            case KM_H:
                rbUnitSettingSpeed.check(R.id.unit_kilometre_per_hour);
                break;
            case KN:
                rbUnitSettingSpeed.check(R.id.unit_knots);
                break;
            case MILES_H:
                rbUnitSettingSpeed.check(R.id.unit_mile_per_hour);
                break;
        }

        // Reverses the dialog's encoding: 1000, 5000, 10000 and 50000 are treated as metres. Any
        // other value is read as seconds and divided by 60 with integer division. For example, 600
        // gives "显示10分钟" and 90 gives "显示1分钟".
        if (config.getArriveSecond()==5000) {
            etDistanceSetting.setText("显示5公里");
        }else if(config.getArriveSecond()==10000){
            etDistanceSetting.setText("显示10公里");
        } else if (config.getArriveSecond()==1000) {
            etDistanceSetting.setText("显示1公里");
        }else if (config.getArriveSecond()==50000) {
            etDistanceSetting.setText("显示50公里");
        }
        else {
            etDistanceSetting.setText("显示"+config.getArriveSecond()/60+"分钟");
        }

        etSpeedLineWidth.setText((int)config.getArriveLineWidth()+"像素");

        etSpeedLineColor.setBackgroundColor(config.getArriveLINEColor());

        // Stored kilometres are shown as whole metres with truncation: 0.5 gives "500米" and 0.0015
        // gives "1米".
        double ratio = config.getAcessCorner();
        etCornerSetting.setText((int)(ratio*1000)+"米");
        // Checking either radio button fires onCheckedChanged for rb_trajectory, which writes the
        // track setting and saves the config again.
        if (config.isTrackSetting()){
            standardTurnon.setChecked(true);
        }else {
            standardTurnoff.setChecked(true);
        }

        // Checks the local model tables first, then fills the model, number and code fields from
        // the per-user cache or the server.
        refreshModelCaches();
        loadModelNum();
    }

    /**
     * Disposes any earlier model-list requests, so re-entering the screen never leaves two of the
     * same request running. Without storage permission it only shows a toast. Public and private
     * lists are fetched only when the MachineModel table is empty, and the quick list only when
     * its own table is empty. Failures are printed, not shown.
     */
    private void refreshModelCaches() {
        try {
            if (quickModelsRequest != null) {
                quickModelsRequest.dispose();
            }
            if (privateModelsRequest != null) {
                privateModelsRequest.dispose();
            }
            if (publicModelsRequest != null) {
                publicModelsRequest.dispose();
            }
            if (!PermissionXUtils.INSTANCE.hasStoragePermission(requireContext())) {
                ToastUtil.getDefault().showToast("暂未授权存储相关权限");
                return;
            }
            DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
            if (daoSession == null) return;
            List<MachineModel> all = daoSession.getMachineModelDao()
                        .queryBuilder()
                        .list();
            if (all == null || all.isEmpty()) {
                requestPublicModels();
                requestPrivateModels();
            }
            List<MachineModelQuick> quicks = daoSession.getMachineModelQuickDao()
                        .queryBuilder()
                        .list();
            if (quicks == null || quicks.isEmpty()) {
                requestQuickModels();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the quick list with the trimmed number field and the saved token. Results are
     * written on the disk-IO executor, not on the main thread where the observer runs.
     */
    private void requestQuickModels() {
        quickModelsRequest =
                new ProgressObserver<ObjectResponse<List<MachineModelQuick>>>(getContext(), false, false, true) {
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable t) {
                        ToastUtil.getDefault().showToast(t.getMessage());

                        // Hides the quick option and its notice when the failure text says the
                        // user is not an enterprise user, and shows both for any other failure.
                        if (t.getMessage().contains("不是企业用户")){
                            quickSet.setVisibility(View.GONE);
                            tvManualNotify.setVisibility(View.GONE);
                        }else {
                            quickSet.setVisibility(View.VISIBLE);
                            tvManualNotify.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(ObjectResponse<List<MachineModelQuick>> response) {
                        if (response.getData() != null && response.getData().size() != 0) {
                            AppExecutors2.getInstance().getDiskIO().execute(() -> saveQuickModels(response));
                        }
                        onComplete();
                    }
                };
        RetrofitClient.getInstance()
                .createService(HttpService.class)
                .getQuickModel(
                        etMachineNumber.getText().toString().trim(),
                        UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quickModelsRequest);
        disposables.add(quickModelsRequest);
    }

    /**
     * Static and run on the disk-IO executor. insertOrReplace overwrites rows that share a primary
     * key, so fetching again updates records rather than adding duplicates. Exceptions are only
     * logged, so the user gets no notice when a save fails.
     */
    private static void saveQuickModels(ObjectResponse<List<MachineModelQuick>> response) {
        try {
            DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
            if (daoSession == null) return;
            AbstractDao dao = daoSession.getMachineModelQuickDao();
            List<MachineModelQuick> quicks = response.getData();
            for (MachineModelQuick quick : quicks) {
                dao.insertOrReplace(quick);
            }
        } catch (Exception e) {
            LogUtil2.errorTagged("AllContentSettings", "保存快速机型失败: " + e.getMessage());
        }
    }

    /**
     * Sends empty strings for both filter arguments, so the request is not narrowed by the form
     * fields.
     */
    private void requestPublicModels() {
        publicModelsRequest =
                new ProgressObserver<ObjectResponse<List<MachineModel>>>(getContext(), false, false, true) {
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable t) {
                        ToastUtil.getDefault().showToast(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(ObjectResponse<List<MachineModel>> response) {
                        if (response.getData() != null && response.getData().size() != 0) {
                            AppExecutors2.getInstance().getDiskIO().execute(() -> savePublicModels(response));
                        }
                    }
                };
        RetrofitClient.getInstance()
                .createService(HttpService.class)
                .getPublicModel(
                        "",
                        "",
                        UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(publicModelsRequest);
        disposables.add(publicModelsRequest);
    }

    /**
     * Filters the private list by the trimmed model field, which is usually empty on first load
     * because loadModelNum fills it later.
     */
    private void requestPrivateModels() {
        privateModelsRequest =
                new ProgressObserver<ObjectResponse<List<MachineModel>>>(getContext(), false, false, true) {
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable t) {
                        ToastUtil.getDefault().showToast(t.getMessage());
                    }
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onSuccess(ObjectResponse<List<MachineModel>> response) {
                        if (response.getData() != null && response.getData().size() != 0) {
                            AppExecutors2.getInstance().getDiskIO().execute(() -> savePrivateModels(response));
                        }
                    }
                };
        RetrofitClient.getInstance()
                .createService(HttpService.class)
                .getEnterprisePrivateModel(
                        etMachineModels.getText().toString().trim(),
                        "",
                        UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(privateModelsRequest);
        disposables.add(privateModelsRequest);
    }

    /**
     * Public and private models share one table. typeSet 0 marks rows from the public list and
     * savePrivateModels marks its rows with 1, so readers can tell the two apart.
     */
    private static void savePublicModels(ObjectResponse<List<MachineModel>> response) {
        try {
            DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
            if (daoSession == null) return;
            AbstractDao dao = daoSession.getMachineModelDao();
            List<MachineModel> models = response.getData();
            for (MachineModel m : models) {
                m.setTypeSet(0);
                dao.insertOrReplace(m);
            }
        } catch (Exception e) {
            LogUtil2.errorTagged("AllContentSettings", "保存公有机型失败: " + e.getMessage());
        }
    }

    private static void savePrivateModels(ObjectResponse<List<MachineModel>> response) {
        try {
            DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
            if (daoSession == null) return;
            AbstractDao dao = daoSession.getMachineModelDao();
            List<MachineModel> models = response.getData();
            for (MachineModel m : models) {
                m.setTypeSet(1);
                dao.insertOrReplace(m);
            }
        } catch (Exception e) {
            LogUtil2.errorTagged("AllContentSettings", "保存私有机型失败: " + e.getMessage());
        }
    }

    /**
     * A cached JSON record under "userModel" for this user is used as-is with no network call.
     * Only an empty or missing cache triggers requestUserModel.
     */
    private void loadModelNum() {
        String modelCache = UserCacheUtils.getCache(userId, "userModel");
        if (!TextUtils.isEmpty(modelCache)) {
            ModelNumBean modelNumBean = new Gson().fromJson(modelCache, ModelNumBean.class);
            showModelNum(modelNumBean);
        } else {
            requestUserModel();
        }
    }

    /**
     * subscribeWith returns the observer, so it can be added to disposables and cancelled on exit.
     * On success the record is shown, its transponder code is written, and it is cached as
     * "userModel" for the next visit.
     */
    private void requestUserModel() {
        disposables.add(RetrofitClient.getInstance()
                .createService(HttpService.class)
                .getUserSetAircraftModelNum(UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new ProgressObserver<ObjectResponse<ModelNumBean>>(
                                getContext(),
                                false,
                                false,
                                true) {
                            @Override
                            public void onFailed(ExceptionHandle.ResponeThrowable t) {
                                ToastUtil.getDefault().showToast(t.getMessage());
                            }
                            @Override
                            public void onComplete() {
                            }
                            @Override
                            public void onSuccess(ObjectResponse<ModelNumBean> response) {
                                ModelNumBean data = response.getData();
                                if (data != null) {
                                    if (data.getAircraftId().equals(data.getAircraft())) {
                                        data.setTypeSet("0");
                                    }
                                    // Whatever the line above set, typeSet ends up "1" when the
                                    // number contains "B" and "0" otherwise. For example, "B-1234"
                                    // gives "1" and shows the quick layout.
                                    if (data.getNum().contains("B-") || data.getNum().contains("B")) {
                                        data.setTypeSet("1");
                                    } else {
                                        data.setTypeSet("0");
                                    }
                                    showModelNum(data);
                                    etYingdajiNumSetting.setText(data.getRspNum());
                                    UserCacheUtils.putCache(userId, "userModel", new Gson().toJson(data));
                                }
                                onComplete();
                            }
                        }));
    }

    /**
     * typeSet "0" shows the manual fields and "1" shows the quick fields; any other value only
     * sets the transponder code. tvB is hidden when the number already contains "B", and shown
     * otherwise.
     */
    private void showModelNum(ModelNumBean data) {
        if ("0".equals(data.getTypeSet())) {
            modelType = 0;
            manualSet.setChecked(true);
            manualModelLayout.setVisibility(View.VISIBLE);
            manualNumLayout.setVisibility(View.VISIBLE);
            quickModelLayout.setVisibility(View.GONE);
            quickNumLayout.setVisibility(View.GONE);
            etMachineNumber.setText(data.getNum());
            etMachineModels.setText(data.getAircraft());
            if (data.getNum().contains("B")){
                tvB.setVisibility(View.GONE);
            }else {
                tvB.setVisibility(View.VISIBLE);
            }
        } else if ("1".equals(data.getTypeSet())) {
            modelType = 1;
            quickSet.setChecked(true);
            manualModelLayout.setVisibility(View.GONE);
            manualNumLayout.setVisibility(View.GONE);
            quickModelLayout.setVisibility(View.VISIBLE);
            quickNumLayout.setVisibility(View.VISIBLE);
            quickNumberText.setText(data.getNum());
            quickModelText.setText(data.getAircraft());
        }
        etYingdajiNumSetting.setText(data.getRspNum());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated once and ButterKnife is bound to it before bindViews, whose own
        // lookups assume rootView is set.
        rootView = inflater.inflate(R.layout.fragment_all_contentl_settings, container, false);
        butterKnifeUnbinder = ButterKnife.bind(this, rootView);

        bindViews(rootView);
        // 从配置文件填充配置界面
        loadConfigValues(inflater);
        // 添加相关的事件监听
        initListeners();

        return rootView;
    }

    /**
     * Wires the title bar, the threshold editors and the radio-group listeners. It then looks up,
     * by id, the views that initListeners and loadConfigValues use. The temporary-duration views
     * are only found here, so initListeners depends on this running first.
     */
    private void bindViews(View rootView) {
        View navigationContainer = rootView.findViewById(R.id.commonTitle);
        View backButton = navigationContainer.findViewById(R.id.commonTitleBackView);
        TextView titleLabel = navigationContainer.findViewById(R.id.commonTitleTV);
        titleLabel.setText(R.string.setting);

        backButton.setOnClickListener(this::exitPage);

        runwayExtendEdit = rootView.findViewById(R.id.runwayExtendDistance);
        temporaryDurationText = rootView.findViewById(R.id.tvTemporaryLookDuration);
        temporaryDurationImage = rootView.findViewById(R.id.imgTemporaryLookDuration);

        rbUnitSettingSpeed.setOnCheckedChangeListener(this);
        rbTrajectory.setOnCheckedChangeListener(this);
        rbUnitSettingLocations.setOnCheckedChangeListener(this);
        // 偏航距输入框添加数值监听
        etPianliYuzhiSetting.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    AppConfig.displayMode = Integer.valueOf(s.toString().trim());
                    config.setYawDistanceThreshold(AppConfig.displayMode);
                    ConfigManager.saveConfig(config);
                } catch (Exception e) {
                    LogUtil2.error("偏航距修改异常>>>>>" + e.getMessage());
                }
            }
        });
        // 拐点距离设置
        etCornerSetting.setOnClickListener(this);

        // 拐点距离设置
        imgCornerSetting.setOnClickListener(this);

        // 速度线显示设置
        etDistanceSetting.setOnClickListener(this);

        // 速度线宽设置
        etSpeedLineWidth.setOnClickListener(this);

        // 速度线颜色设置
        etSpeedLineColor.setOnClickListener(this);

        // 滚动时其它输入框清除焦点
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboardFor(etPianliYuzhiSetting);
                hideKeyboardFor(edNoFlyZone);
                hideKeyboardFor(edGroundProximity);
                hideKeyboardFor(edObstacle);
                hideKeyboardFor(edTTS);
                return false;
            }
        });

        // Each field is linked to the JalreNorType that decides which config setter its input
        // reaches.
        bindThresholdEdit(etPianliYuzhiSetting, JalreNorType.yawWarning);
        bindThresholdEdit(edNoFlyZone, JalreNorType.noFlyZoneWarning);
        bindThresholdEdit(edGroundProximity, JalreNorType.groundProximity);
        bindThresholdEdit(edObstacle, JalreNorType.obstacleWarning);
        bindThresholdEdit(edTTS, JalreNorType.tts);

        arriveSwitch = rootView.findViewById(R.id.sw_arrive);
        unifiedCancellationSwitch = rootView.findViewById(R.id.sw_unified_cancellation);
        statusBar = (StatusBarView) rootView.findViewById(R.id.statusBarView);
        backImage = (ImageView) rootView.findViewById(R.id.commonTitleIVBack);
        backLayout = (FrameLayout) rootView.findViewById(R.id.commonTitleBackView);
        selectDateImage = (ImageView) rootView.findViewById(R.id.img_btn_select_date);
        selectDateEndImage = rootView.findViewById(R.id.img_btn_select_date_end);
        addImage = rootView.findViewById(R.id.img_btn_add);
        titleRightButton = rootView.findViewById(R.id.commonTitleRight);
        titleCardView = rootView.findViewById(R.id.commonTitleCardView);
        tvManualNotify = rootView.findViewById(R.id.tv_manual_notify);
        distanceMeterText = rootView.findViewById(R.id.distace_m);
        manualSet = rootView.findViewById(R.id.manual_set);
        quickSet = rootView.findViewById(R.id.quick_set);
        rgSelector = rootView.findViewById(R.id.rg_selector);
        etMachineModels = rootView.findViewById(R.id.et_machine_models);
        manualSelectModelsImage = rootView.findViewById(R.id.manual_select_machine_models);
        manualModelLayout = rootView.findViewById(R.id.ll_manual_model);
        tvB = rootView.findViewById(R.id.tv_b);
        etMachineNumber = rootView.findViewById(R.id.et_machine_number);
        manualNumLayout = rootView.findViewById(R.id.ll_manual_num);
        quickModelText = rootView.findViewById(R.id.quick_machine_models);
        quickSelectModelsImage = rootView.findViewById(R.id.quick_select_machine_models);
        quickNumLayout = rootView.findViewById(R.id.ll_quick_num);
        quickNumberText = rootView.findViewById(R.id.quick_machine_number);
        quickModelLayout = rootView.findViewById(R.id.ll_quick_model);
        etYingdajiNumSetting = rootView.findViewById(R.id.et_yingdaji_num_setting);
        btSubmit = rootView.findViewById(R.id.bt_submit);
        tvNightModel = rootView.findViewById(R.id.tv_night_model);
        switchNightMode = rootView.findViewById(R.id.switch_night_mode);
        tvBrightnessRegulation = rootView.findViewById(R.id.tv_brightness_regulation);
        seekbarBrightnessRegulation = rootView.findViewById(R.id.seekbar_brightness_regulation);

        etPianliYuzhiSetting = rootView.findViewById(R.id.et_pianli_yuzhi_setting);
        edNoFlyZone = rootView.findViewById(R.id.edNoFlyZone);
        edGroundProximity = rootView.findViewById(R.id.edGroundProximity);
        edObstacle = rootView.findViewById(R.id.edObstacle);
        edTTS = rootView.findViewById(R.id.edTTS);
        tipsTypeVoice = rootView.findViewById(R.id.tipsTypeVoice);
        tipsTypeVibrate = rootView.findViewById(R.id.tipsTypeVibrate);
        tipsTypeBlink = rootView.findViewById(R.id.tipsTypeBlink);
        tipsYawWarning = rootView.findViewById(R.id.tipsYawWarning);
        tipsGroundProximity = rootView.findViewById(R.id.tipsGroundProximity);
        tipsAdvanceTime = rootView.findViewById(R.id.tipsAdvanceTime);
        tipsNoFlyZoneWarning = rootView.findViewById(R.id.tipsNoFlyZoneWarning);
        tipsObstacleWarning = rootView.findViewById(R.id.tipsObstacleWarning);
        tvCornerSetting = rootView.findViewById(R.id.tv_corner_setting);
        etCornerSetting = rootView.findViewById(R.id.et_corner_setting);
        imgCornerSetting = rootView.findViewById(R.id.img_corner_setting);


        unitKmRadio = rootView.findViewById(R.id.rb_unit_distance_km);
        unitNmRadio = rootView.findViewById(R.id.rb_unit_distance_nm);
        unitMiRadio = rootView.findViewById(R.id.rb_unit_distance_mi);
        distanceUnitGroup = rootView.findViewById(R.id.radioGroupDistance);
        unitKilometrePerHour = rootView.findViewById(R.id.unit_kilometre_per_hour);
        unitKnots = rootView.findViewById(R.id.unit_knots);
        unitMilePerHour = rootView.findViewById(R.id.unit_mile_per_hour);
        rbUnitSettingSpeed = rootView.findViewById(R.id.rb_unit_setting_speed);
        unitDufenmiao = rootView.findViewById(R.id.unit_dufenmiao);
        unitDu = rootView.findViewById(R.id.unit_du);
        unitDufen = rootView.findViewById(R.id.unit_dufen);
        rbUnitSettingLocations = rootView.findViewById(R.id.rb_unit_setting_locations);
        searchTdRadio = rootView.findViewById(R.id.rbSearchTD);
        searchGdRadio = rootView.findViewById(R.id.rbSearchGD);
        searchBdRadio = rootView.findViewById(R.id.rbSearchBD);
        itemLocationGroup = rootView.findViewById(R.id.itemLocationRG);
        titleNameText = rootView.findViewById(R.id.tv_title_name);
        tvDistanceSetting = rootView.findViewById(R.id.tv_distance_setting);
        etDistanceSetting = rootView.findViewById(R.id.et_distance_setting);
        tvSpeedLineWidth = rootView.findViewById(R.id.tv_speed_line_width);
        etSpeedLineWidth = rootView.findViewById(R.id.et_speed_line_width);
        tvSpeedLineColor = rootView.findViewById(R.id.tv_speed_line_color);
        etSpeedLineColor = rootView.findViewById(R.id.et_speed_line_color);
        speedLineColorImage = rootView.findViewById(R.id.iv_speed_line_color);
        standardTurnon = rootView.findViewById(R.id.standard_turnon);
        standardTurnoff = rootView.findViewById(R.id.standard_turnoff);
        rbTrajectory = rootView.findViewById(R.id.rb_trajectory);
        runwaySwitch = rootView.findViewById(R.id.runwaySwitch);
        permissionLayout = rootView.findViewById(R.id.rl_permission);
        distanceRingItem = rootView.findViewById(R.id.itemDistanceRing);
        unifiedCancellationItem = rootView.findViewById(R.id.itemUnifiedCancellation);
        scrollview = rootView.findViewById(R.id.scrollview);
    }

    /**
     * Saves each valid integer as it is typed, and shows the saved value again when the field
     * loses focus. Half-typed or empty input is therefore never left in the field, though each
     * valid partial value is stored as it appears.
     */
    private void bindThresholdEdit(EditText editText, JalreNorType type) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty input returns without saving, so the user can clear the field to type
                    // again. The focus listener below puts the saved number back if it is left
                    // empty.
                    if (TextUtils.isEmpty(s.toString())) return;
                    int value = Integer.valueOf(s.toString().trim());
                     switch(type){
                        case yawWarning:
                            AppConfig.displayMode = value;
                            config.setYawDistanceThreshold(AppConfig.displayMode);
                            break;
                        case noFlyZoneWarning:
                            config.setNoFlyZoneThreshold(value);
                            break;
                        case groundProximity:
                            config.setGroundProximityThreshold(value);
                            break;
                        case obstacleWarning:
                            config.setObstacleThreshold(value);
                            break;
                        case tts:
                            config.setTtsThreshold(value);
                            break;
                        default:
                            break;
                    }
                    ConfigManager.saveConfig(config);
                } catch (Exception e) {
                    // Reached when the text does not parse as an int, for example a value beyond
                    // Integer.MAX_VALUE. The config keeps its last saved value.
                    ToastUtil.getDefault().showToast("请输入错误");
                }
            }
        });
        // 失去焦点时恢复为已保存的值
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focus) {
                // The setText calls below fire afterTextChanged again, which saves the same value
                // once more.
                if (!focus) {
                    switch (v.getId()) {
                        case R.id.et_pianli_yuzhi_setting:
                            // 重置偏航距配置
                            AppConfig.displayMode = config.getYawDistanceThreshold();
                            etPianliYuzhiSetting.setText(AppConfig.displayMode + "");
                            break;
                        case R.id.edNoFlyZone:
                            edNoFlyZone.setText(String.valueOf(config.getNoFlyZoneThreshold()));
                            break;
                        case R.id.edGroundProximity:
                            edGroundProximity.setText(String.valueOf(config.getGroundProximityThreshold()));
                            break;
                        case R.id.edObstacle:
                            edObstacle.setText(String.valueOf(config.getObstacleThreshold()));
                            break;
                        case R.id.edTTS:
                            edTTS.setText(String.valueOf(config.getTtsThreshold()));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Seconds offered by the temporary-view picker. The default of 15 used in initListeners and
     * showDurationPicker is in this list, so it shows as highlighted.
     */
    private final int[] durationOptions = {10, 15, 20, 25, 30, 35, 40, 60};
    private TextView temporaryDurationText;
    private View temporaryDurationImage;

    /**
     * The arrive and unified-cancellation switches store their state under the TextType names;
     * initListeners reads them with defaults of true and false.
     */
    private static void onArriveChanged(CompoundButton buttonView, boolean isChecked) {
        UserPrefs.putPref(TextType.ArriveType.name(), isChecked);
    }

    private static void onUnifiedCancellationChanged(CompoundButton buttonView, boolean isChecked) {
        UserPrefs.putPref(TextType.UnifiedCancellationType.name(), isChecked);
    }

    private void openPermissionApply(View view) {
        startActivity(new Intent(getActivity(), PermissionApplyActivity.class));
    }

    /**
     * Stores the checked child's position, not its id, so the order of buttons in the layout
     * decides what each stored index means. initListeners reads it back with getChildAt.
     */
    private static void onMapSearchChanged(RadioGroup group, int checkedId) {
        int index = group.indexOfChild(group.findViewById(checkedId));
        UserPrefs.putPref("MapSearchEngine", index);
    }

    /**
     * Kept as a field because the location flow detaches and reattaches this exact listener around
     * programmatic checks.
     */
    private RadioGroup.OnCheckedChangeListener locationCheckListener;

    /**
     * Both paths ask for location permission first. The system and HarmonyOS engines are applied
     * as soon as permission is granted, and every other engine goes through the confirmation
     * dialog in confirmLocationChange.
     */
    private void onLocationChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.itemLocationSystem || checkedId == R.id.itemLocationHarmonyOs) {
            PermissionXUtils.requestLocationPermissions(
                    this,
                    "定位相关权限使用说明：用于切换定位设置等场景",
                    (granted, grantedList, deniedList) -> onLocationPermissionGranted(group, checkedId, granted, grantedList, deniedList)
            );
            return;
        }
        PermissionXUtils.requestLocationPermissions(
                this,
                "定位相关权限使用说明：用于切换定位设置等场景",
                (granted, grantedList, deniedList) -> onLocationPermissionResult(group, checkedId, granted, grantedList, deniedList)
        );
    }

    /**
     * On denial, the radio group goes back to the saved engine with the listener removed, so the
     * reset does not start another permission request.
     */
    private void onLocationPermissionGranted(RadioGroup group, int checkedId, boolean granted, List<String> grantedList, List<String> deniedList) {
        if (granted) {
            applyLocationEngine(group, checkedId);
        } else {
            itemLocationGroup.setOnCheckedChangeListener(null);
            refreshLocationSelection();
            itemLocationGroup.setOnCheckedChangeListener(locationCheckListener);
        }
    }

    private void onLocationPermissionResult(RadioGroup group, int checkedId, boolean granted, List<String> grantedList, List<String> deniedList) {
        if (granted) {
            confirmLocationChange(group, checkedId);
        } else {
            itemLocationGroup.setOnCheckedChangeListener(null);
            refreshLocationSelection();
            itemLocationGroup.setOnCheckedChangeListener(locationCheckListener);
        }
    }

    /**
     * The engine is chosen by the button's position. For example, the third child maps to
     * MapLocationType.values()[2], so the layout order must match the enum order. The choice is
     * always saved, but EventLocation is posted only when both location and notification
     * permissions are held.
     */
    private void applyLocationEngine(RadioGroup group, int checkedId) {
        RadioButton button = group.findViewById(checkedId);
        int index = group.indexOfChild(button);
        group.check(button.getId());
        UserPrefs.putPref("CurrentLocationEngine", MapLocationType.values()[index].name());
        if (PermissionXUtils.INSTANCE.hasLocationPermission(requireContext())
                && PermissionXUtils.INSTANCE.hasNotificationPermission(requireContext())) {
            EventBus.getDefault().post(new EventLocation());
        }
    }

    private void openDistanceRing(View view) {
        // The status-bar style is set before the child dialog opens, so the dialog starts with
        // that appearance.
        CommonUiHelper.Companion.setStatusBarStyle(requireActivity(), true);
        DistanceRingSettingFragment.Launcher.showDialog(getChildFragmentManager());
    }

    private static void onUnifiedItemClick(View view) {

    }

    /**
     * Each control gets its saved state before its listener is attached, so loading does not run
     * handlers, save preferences or post events. initBrightnessSeekBar runs first, and
     * initSyncSwitch runs last.
     */
    private void initListeners() {
        // 夜间模式
        initBrightnessSeekBar();
        // Reads the current configuration's night bit; the switch shows on only for
        // UI_MODE_NIGHT_YES, and both other values show it off.
        nightModeFlag = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlag != Configuration.UI_MODE_NIGHT_YES) {
            switchNightMode.setChecked(false);
        } else {
            switchNightMode.setChecked(true);
        }
        switchNightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice, sets the app-wide AppCompat mode and sets "isIntent" to 1
                // before ThemeUtils.applyNightMode applies the mode to the activity.
                UserPrefs.putPref("nightMode", isChecked);
                if (isChecked) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                UserPrefs.putPref("isIntent", 1);
                ThemeUtils.applyNightMode(requireActivity());
            }
        });

        arriveSwitch.setChecked(UserPrefs.getPref(TextType.ArriveType.name(), true));
        arriveSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onArriveChanged(buttonView, isChecked));
        unifiedCancellationSwitch.setChecked(UserPrefs.getPref(TextType.UnifiedCancellationType.name(), false));
        unifiedCancellationSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                onUnifiedCancellationChanged(buttonView, isChecked));

        // Preference keys are the JalreNorType names. Defaults: vibration and ground
        // proximity off, all others on.
        tipsTypeVoice.setChecked(UserPrefs.getPref(JalreNorType.tts.name(), true));
        tipsTypeVibrate.setChecked(UserPrefs.getPref(JalreNorType.vibration.name(), false));
        tipsTypeBlink.setChecked(UserPrefs.getPref(JalreNorType.blinking.name(), true));
        tipsYawWarning.setChecked(UserPrefs.getPref(JalreNorType.yawWarning.name(), true));
        tipsGroundProximity.setChecked(UserPrefs.getPref(JalreNorType.groundProximity.name(), false));
        tipsAdvanceTime.setChecked(UserPrefs.getPref(JalreNorType.advanceTime.name(), true));
        tipsNoFlyZoneWarning.setChecked(UserPrefs.getPref(JalreNorType.noFlyZoneWarning.name(), true));
        tipsObstacleWarning.setChecked(UserPrefs.getPref(JalreNorType.obstacleWarning.name(), true));

        //声音
        tipsTypeVoice.setOnCheckedChangeListener((buttonView, isChecked) -> onVoiceTipChanged(buttonView, isChecked));

        //震动
        tipsTypeVibrate.setOnCheckedChangeListener((buttonView, isChecked) -> onVibrateTipChanged(buttonView, isChecked));

        //闪烁
        tipsTypeBlink.setOnCheckedChangeListener((buttonView, isChecked) -> onBlinkTipChanged(buttonView, isChecked));

        //航迹偏移提醒
        tipsYawWarning.setOnCheckedChangeListener((buttonView, isChecked) -> onYawTipChanged(buttonView, isChecked));

        //接近地面提醒
        tipsGroundProximity.setOnCheckedChangeListener((buttonView, isChecked) -> onGroundTipChanged(buttonView, isChecked));

        //预提醒时间
        tipsAdvanceTime.setOnCheckedChangeListener((buttonView, isChecked) -> onAdvanceTipChanged(buttonView, isChecked));

        //禁飞区预警
        tipsNoFlyZoneWarning.setOnCheckedChangeListener((buttonView, isChecked) -> onNoFlyTipChanged(buttonView, isChecked));

        //障碍物预警
        tipsObstacleWarning.setOnCheckedChangeListener((buttonView, isChecked) -> onObstacleTipChanged(buttonView, isChecked));

        // 跳转权限申请页面
        rootView.findViewById(R.id.rl_permission)
                .setOnClickListener((view) -> openPermissionApply(view));

        // 地图搜索
        RadioGroup mapSearchGroup = rootView.findViewById(R.id.rgMapSearch);
        // Defaults to index 1, the second child, when nothing has been stored.
        int index = UserPrefs.getPref("MapSearchEngine", 1);
        RadioButton button = (RadioButton) mapSearchGroup.getChildAt(index);
        button.setChecked(true);
        mapSearchGroup.setOnCheckedChangeListener((group, checkedId) -> onMapSearchChanged(group, checkedId));

        itemLocationGroup = rootView.findViewById(R.id.itemLocationRG);
        // The saved engine is checked before locationCheckListener is attached, so opening the
        // screen does not start the permission flow.
        refreshLocationSelection();
        this.locationCheckListener = (group, checkedId) -> onLocationChecked(group, checkedId);
        itemLocationGroup.setOnCheckedChangeListener(locationCheckListener);

        distanceRingItem.setOnClickListener((view) -> openDistanceRing(view));

        unifiedCancellationItem.setOnClickListener((view) -> onUnifiedItemClick(view));

        // 跑道
        runwayExtendEdit.setText(String.valueOf(UserPrefs.getPref("RunwayExtendDistance", 3)));
        runwayExtendEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String inputValue = runwayExtendEdit.getText().toString();
                    if (!TextUtils.isEmpty(inputValue)) {
                        // Each valid keystroke saves the value and posts a refresh. An empty field
                        // is skipped, and an out-of-range number lands in the
                        // NumberFormatException branch.
                        int value = Integer.parseInt(inputValue); // 将输入框中的值转换为整数类型
                        UserPrefs.putPref("RunwayExtendDistance", value);
                        EventBus.getDefault().post(new FlightEvent(EventBusEventType.RunwayRefresh));
                        ToastUtil.getDefault().showToast("跑道已更新");
                    }
                } catch (NumberFormatException e) {
                    // 处理无法解析为整数的异常
                    ToastUtil.getDefault().showToast("请输入有效的整数");
                }
            }
        });

        // 临时查看时长配置
        int currentDuration = UserPrefs.getPref("TemporaryLookDuration", 15);
        // The label is set from the stored duration, with a default of 15 seconds. The text and
        // the icon share one listener that opens showDurationPicker.
        temporaryDurationText.setText(currentDuration + "秒");
        View.OnClickListener temporaryDurationClick = (view) -> onDurationClick(view);
        temporaryDurationText.setOnClickListener(temporaryDurationClick);
        temporaryDurationImage.setOnClickListener(temporaryDurationClick);

        // 整个APP的距离单位配置
        RadioGroup distanceUnitGroup = rootView.findViewById(R.id.radioGroupDistance);
        // The stored value is a layout view id, not an index, and the kilometre button is the
        // default. It is copied to AppConfig.distanceUnitId before the group is checked.
        Integer distanceUnitId = UserPrefs.getPref("Unit_Distance", R.id.rb_unit_distance_km);
        AppConfig.distanceUnitId = distanceUnitId;
        distanceUnitGroup.check(distanceUnitId);
        String[] units = {"千米(km)", "海里(nmi)", "英里(mi)"};
        // units is read by the checked child's position, so the three buttons must be in
        // kilometre, nautical-mile, mile order.
        distanceUnitGroup.setOnCheckedChangeListener((group, checkedId) -> onDistanceUnitChanged(units, group, checkedId));

        rgSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checked) {
                // Switching mode clears "userModelSelect", which drops any quick pick not yet
                // submitted. restoreModelNum then refills from the submitted record if it matches
                // this mode, or clears the fields.
                if (checked == R.id.manual_set) {
                    manualModelLayout.setVisibility(View.VISIBLE);
                    manualNumLayout.setVisibility(View.VISIBLE);
                    quickModelLayout.setVisibility(View.GONE);
                    quickNumLayout.setVisibility(View.GONE);
                    modelType = 0;
                    manualSet.setTextColor(getResources().getColor(R.color.colorPointOk));
                    quickSet.setTextColor(getResources().getColor(R.color.colorGray6));
                    UserCacheUtils.putCache(userId, "userModelSelect", "");
                    restoreModelNum(0);
                }else if(checked == R.id.quick_set) {
                    manualModelLayout.setVisibility(View.GONE);
                    manualNumLayout.setVisibility(View.GONE);
                    quickModelLayout.setVisibility(View.VISIBLE);
                    quickNumLayout.setVisibility(View.VISIBLE);
                    modelType = 1;
                    manualSet.setTextColor(getResources().getColor(R.color.colorGray6));
                    quickSet.setTextColor(getResources().getColor(R.color.colorPointOk));
                    UserCacheUtils.putCache(userId, "userModelSelect", "");
                    restoreModelNum(1);
                }
            }
        });

        manualSelectModelsImage.setOnClickListener((view) -> onModelSetClick(view));

        quickNumLayout.setOnClickListener((view) -> {
            onNumModelSetClick(view);
        });

        initSyncSwitch();
    }

    private void onDurationClick(View view) {
        showDurationPicker();
    }

    private static void onDistanceUnitChanged(String[] units, RadioGroup group, int checkedId) {
        AppConfig.distanceUnitId = checkedId;
        UserPrefs.putPref("Unit_Distance", checkedId);
        int index = group.indexOfChild(group.findViewById(checkedId));
        ToastUtil.getDefault().showToast("距离单位更新为:" + units[index]);
        EventBus.getDefault().post(new FlightEvent(EventBusEventType.DistanceUnitRefresh));
    }

    /**
     * A new sheet is made on every click and the item listener is set after showSheet.
     */
    private void onModelSetClick(View view) {
        modelSetPop = new ModelSetPop();
        modelSetPop.showSheet(getChildFragmentManager());
        modelSetPop.setmOnItemlickListener(new ModelSelectListener(this));
    }

    /**
     * Each alert switch stores its state under its JalreNorType name, matching the reads in
     * initListeners. Turning one off also calls its WarningManager method; turning it on only
     * stores the flag.
     */
    private static void onVoiceTipChanged(CompoundButton buttonView, boolean isChecked) {
        UserPrefs.putPref(JalreNorType.tts.name(), isChecked);
        if (!isChecked) {
            WarningManager.getInstance().resetWarnings();
        }
    }

    /**
     * A new quick-number sheet is made on every click; the listener gets both this fragment and
     * the sheet.
     */
    private void onNumModelSetClick(View view) {
        NumModelSetPop quickPop = new NumModelSetPop();
        quickPop.showSheet(getChildFragmentManager());
        quickPop.setmOnItemlickListener(new QuickModelSelectListener(this, quickPop));
    }

    private static void onVibrateTipChanged(CompoundButton buttonView, boolean isChecked) {
        UserPrefs.putPref(JalreNorType.vibration.name(), isChecked);
        if (!isChecked) {
            WarningManager.getInstance().clearAlerts();
        }
    }

    private static void onBlinkTipChanged(CompoundButton buttonView, boolean isChecked) {
        {UserPrefs.putPref(JalreNorType.blinking.name(), isChecked);
            if (!isChecked) {
                WarningManager.getInstance().stopItemBlink();
            }}
    }

    private static void onYawTipChanged(CompoundButton buttonView, boolean isChecked) {
        {UserPrefs.putPref(JalreNorType.yawWarning.name(), isChecked);
            if (!isChecked) {
                WarningManager.getInstance().startYawAlert();
            }}
    }

    private static void onGroundTipChanged(CompoundButton buttonView, boolean isChecked) {
        {UserPrefs.putPref(JalreNorType.groundProximity.name(), isChecked);
            if (!isChecked) {
                WarningManager.getInstance().startGroundProximityAlert();
            }}
    }

    private static void onAdvanceTipChanged(CompoundButton buttonView, boolean isChecked) {
        {UserPrefs.putPref(JalreNorType.advanceTime.name(), isChecked);
            if (!isChecked) {
                WarningManager.getInstance().startAdvanceTimeAlert();
            }}
    }

    private static void onNoFlyTipChanged(CompoundButton buttonView, boolean isChecked) {
        {UserPrefs.putPref(JalreNorType.noFlyZoneWarning.name(), isChecked);
            if (!isChecked) {
                WarningManager.getInstance().startNoFlyZoneAlert();
            }}
    }

    private static void onObstacleTipChanged(CompoundButton buttonView, boolean isChecked) {
        {
            UserPrefs.putPref(JalreNorType.obstacleWarning.name(), isChecked);
            if (!isChecked) {
                WarningManager.getInstance().startObstacleAlert();
            }
    }
    }

    /**
     * Returns early when the fragment is detached. currentDuration is read once when the sheet
     * opens and is used only to highlight the stored row.
     */
    private void showDurationPicker() {
        if (getActivity() == null) {
            return;
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_temporary_look_duration, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rvDurationList);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // 获取当前存储的值
        int currentDuration = UserPrefs.getPref("TemporaryLookDuration", 15);

        // 创建适配器
        RecyclerView.Adapter<RecyclerView.ViewHolder> durationAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = getLayoutInflater().inflate(R.layout.item_temporary_look_duration, parent, false);
                return new RecyclerView.ViewHolder(itemView) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // position indexes durationOptions directly, which getItemCount bounds.
                int duration = durationOptions[position];
                TextView textView = holder.itemView.findViewById(R.id.tvDurationItem);
                textView.setText(duration + "秒");

                // 高亮当前选中的值
                if (duration == currentDuration) {
                    textView.setTextColor(getResources().getColor(R.color.colorBlueSky));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.colorSettingsText));
                    textView.setTypeface(Typeface.DEFAULT);
                }

                // 点击事件
                holder.itemView.setOnClickListener(v -> {
                    UserPrefs.putPref("TemporaryLookDuration", duration);
                    temporaryDurationText.setText(duration + "秒");
                    ToastUtil.getDefault().showToast("已设置为" + duration + "秒");
                    bottomSheetDialog.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return durationOptions.length;
            }
        };

        recyclerView.setAdapter(durationAdapter);
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    /**
     * The default engine is HarmonyOS on HarmonyOS devices and the system engine otherwise.
     * MapLocationType.valueOf throws for a stored name that is not in the enum. The loop checks
     * the child whose position equals the enum's ordinal, so the layout order must match the enum.
     */
    private void refreshLocationSelection() {
        if (itemLocationGroup == null) return;
        String currentValue = UserPrefs.getPref(
                "CurrentLocationEngine",
                AppUtils.isHarmonyOs() ?
                        MapLocationType.LOCATION_HarmonyOs.name() :
                        MapLocationType.LOCATION_SYSTEM.name()
        );
        MapLocationType currentLocation = MapLocationType.valueOf(currentValue);
        for (int i = 0; i < MapLocationType.values().length; ++i) {
            if (isLocationType(currentLocation, i)) {
                ((RadioButton) itemLocationGroup.getChildAt(i)).setChecked(true);
                break;
            }
        }
    }

    /**
     * True when the enum constant at this position is the given type.
     */
    private static boolean isLocationType(MapLocationType currentLocationType, int position) {
        return MapLocationType.values()[position] == currentLocationType;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shared by the speed, trajectory and coordinate-format groups. Speed and coordinate
        // choices only update AppConfig here; the trajectory choice saves the config at once.
        switch (group.getId()) {
            case R.id.rb_unit_setting_speed:
                switch (checkedId) {
                    case R.id.unit_mile_per_hour:
                        AppConfig.speedUnit = SpeedType.MILES_H;
                        break;
                    case R.id.unit_knots:
                        AppConfig.speedUnit = SpeedType.KN;
                        break;
                    case R.id.unit_kilometre_per_hour:
                        AppConfig.speedUnit = SpeedType.KM_H;
                        break;
                }

                break;

            case R.id.rb_trajectory:
                switch (checkedId) {
                    case R.id.standard_turnon:
                        try {
                            config.setTrackSetting(true);
                            ConfigManager.saveConfig(config);
                        } catch (Exception e) {
                            ToastUtil.getDefault().showToast("存储配置文件异常");
                            e.printStackTrace();
                        }
                        break;
                    case R.id.standard_turnoff:
                        try {
                            config.setTrackSetting(false);
                            ConfigManager.saveConfig(config);
                        } catch (Exception e) {
                            ToastUtil.getDefault().showToast("存储配置文件异常");
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case R.id.rb_unit_setting_locations:
                switch (checkedId) {
                    case R.id.unit_dufen:
                        AppConfig.locationUnit = LocationType.DEGRESS;
                        break;
                    case R.id.unit_du:
                        AppConfig.locationUnit = LocationType.NUMBER;
                        break;
                    case R.id.unit_dufenmiao:
                        AppConfig.locationUnit = LocationType.DEGRESS_AND_SECONDS;
                        break;
                }
                break;
        }
        // Runs after every branch, trajectory included, and writes AppConfig's current speed and
        // coordinate units into the config before saving.
        try {
            saveSpeedLocationType();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存速度和经纬度单位配置
     *
     * @throws IOException
     * @throws JSONException
     */
    private void saveSpeedLocationType() throws IOException, JSONException {
        config.setSpeedType(AppConfig.speedUnit);
        config.setLocationType(AppConfig.locationUnit);
        ConfigManager.saveConfig(config);
    }

    @Override
    public void onClick(View view) {
        // Handles the corner radius editor and preset list, plus the speed-line distance, width
        // and color pickers. Each stores its result in AppConfig and in config.
        switch (view.getId()) {
            // 通过航点半径设置里的输入框
            case R.id.et_corner_setting:
                // Shows the current radius in whole metres, so 0.25 km appears as "250".
                // Confirming passes the typed text to saveCornerRadius.
                new EditTextDialog.Builder(getActivity())
                        .setTitle("通过航点半径设置(米)")
                        .setInputType(InputType.TYPE_CLASS_NUMBER)
                        .setText((int) (AppConfig.defaultRatio * 1000) + "")
                        .setHint("请输入")
                        .setCancelListener((dialog, which, text) -> dismissDialog(dialog, which, text))
                        .setConfirmListener((dialog, which, text) -> saveCornerRadius(dialog, which, text))
                        .build().show();
                break;

            // 通过航点半径图标
            case R.id.img_corner_setting:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("通过航点半径设置"); // 设置对话框标题
                builder.setItems(distanceMeterLabels, (dialog, which) -> onCornerOptionSelected(dialog, which));
                builder.show();
                break;

            // 速度延长线显示距离设置
            case R.id.et_distance_setting:

                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                builder2.setTitle("速度延长线距离设置"); // 设置对话框标题

                builder2.setItems(distanceLabels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etDistanceSetting.setText(distanceLabels[which]);
                        // Compares the label text rather than the index, so renaming an entry in
                        // distanceLabels without changing it here leaves timeoutMillis unchanged
                        // for that choice. The value from the earlier choice would be saved
                        // instead.
                        if ("显示1分钟长度".equals(distanceLabels[which])) {
                            AppConfig.timeoutMillis = 60;
                        } else if ("显示2分钟长度".equals(distanceLabels[which])) {
                            AppConfig.timeoutMillis = 120;
                        } else if ("显示5分钟长度".equals(distanceLabels[which])) {
                            AppConfig.timeoutMillis = 60*5;
                        } else if ("显示10分钟长度".equals(distanceLabels[which])) {
                            AppConfig.timeoutMillis = 60*10;
                        } else if ("显示20分钟长度".equals(distanceLabels[which])) {
                            AppConfig.timeoutMillis = 60*20;
                        } else if ("显示30分钟长度".equals(distanceLabels[which])) {
                            AppConfig.timeoutMillis = 60*30;
                        } else if ("显示60分钟长度".equals(distanceLabels[which])) {
                            AppConfig.timeoutMillis = 60*60;
                        }else if ("固定1公里".equals(distanceLabels[which])) {
                            AppConfig.timeoutMillis = 1000;
                        }else if ("固定5公里".equals(distanceLabels[which])) {
                            AppConfig.timeoutMillis = 5000;
                        }else if ("固定10公里".equals(distanceLabels[which])) {
                            AppConfig.timeoutMillis = 10000;
                        }else if ("固定50公里".equals(distanceLabels[which])) {
                            AppConfig.timeoutMillis = 50000;
                        }

                        try {
                            config.setArriveSecond(AppConfig.timeoutMillis);
                            ConfigManager.saveConfig(config);
                        } catch (Exception e) {
                            ToastUtil.getDefault().showToast("存储配置文件异常");
                            e.printStackTrace();
                        }
                    }
                });

                builder2.show();

                break;
            // 速度延长线宽度设置
            case R.id.et_speed_line_width:
                AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                builder3.setTitle("速度延长线宽度设置"); // 设置对话框标题
                builder3.setItems(pixelLabels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etSpeedLineWidth.setText(pixelLabels[which]);
                        // The same text-based match applies: each label gives its pixel count as a
                        // float, which is saved as the speed-line width.
                        if ("1像素".equals(pixelLabels[which])) {
                            AppConfig.markerSize = 1.0F;
                        } else if ("2像素".equals(pixelLabels[which])) {
                            AppConfig.markerSize = 2.0F;
                        } else if ("3像素".equals(pixelLabels[which])) {
                            AppConfig.markerSize = 3.0F;
                        } else if ("4像素".equals(pixelLabels[which])) {
                            AppConfig.markerSize = 4.0F;
                        } else if ("5像素".equals(pixelLabels[which])) {
                            AppConfig.markerSize = 5.0F;
                        }

                        try {
                            config.setArriveLineWidth(AppConfig.markerSize);
                            ConfigManager.saveConfig(config);
                        } catch (Exception e) {
                            ToastUtil.getDefault().showToast("存储配置文件异常");
                            e.printStackTrace();
                        }
                    }
                });
                builder3.show();
                break;
            // 速度延长线颜色设置
            case R.id.et_speed_line_color:
                // Every color change updates the swatch, AppConfig.colorOverlay and the config at
                // once. The confirm callback does nothing, so the last color moved to stays saved.
                ColorPickerDialog colorDialog = new ColorPickerDialog(getContext(), 0, new ColorPickerDialog.ColorChangeListener() {
                    @Override
                    public void onColorChanged(ColorPickerDialog dialog, int color) {
                        etSpeedLineColor.setBackgroundColor(color);
                        AppConfig.colorOverlay = color;
                        try {
                            config.setArriveLINEColor(color);
                            ConfigManager.saveConfig(config);
                        } catch (Exception e) {
                            ToastUtil.getDefault().showToast("存储配置文件异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onColorConfirmed(ColorPickerDialog dialog, int color) {

                    }
                });
                colorDialog.show();
                break;
        }
    }

    /**
     * Opens a color picker for one named region and saves all region colors whenever that one
     * changes.
     */
    private class RegionColorClickListener implements View.OnClickListener {
        private String regionName;

        public RegionColorClickListener(String regionName) {
            this.regionName = regionName;
        }

        @Override
        public void onClick(View view) {

            // Scans the name views for text equal to regionName and opens a picker for each match.
            for ( final TextView regionNameView : regionColorViews.keySet()) {
                if(regionNameView.getText().equals(regionName)){
                    ColorPickerDialog colorDialog = new ColorPickerDialog(getContext(), 0, new ColorPickerDialog.ColorChangeListener() {
                        @Override
                        public void onColorChanged(ColorPickerDialog dialog, int color) {
                            // 保存颜色配置
                            regionColorViews.get(regionNameView).setBackgroundColor(color);
                            AppConfig.indexByName.put(regionName,color);

                            // The saved list takes the map's values in the order the map yields
                            // them.
                            try {
                                ArrayList<Integer> colors = new ArrayList<>();
                                colors.addAll(AppConfig.indexByName.values());
                                config.setRegionColors(colors);
                                ConfigManager.saveConfig(config);
                            } catch (Exception e) {
                                ToastUtil.getDefault().showToast("存储配置文件异常");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onColorConfirmed(ColorPickerDialog dialog, int color) {

                        }
                    });
                    colorDialog.show();
                }
            }
        }
    }




    @Override
    public void onDestroyView() {
        // Subscriptions are cleared before ButterKnife unbinds the views, so late network
        // callbacks do not write into released view fields.
        super.onDestroyView();
        disposables.clear();
        if (butterKnifeUnbinder != null) butterKnifeUnbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Hiding disposes only the three model-list requests. Showing again checks the model
        // tables and always asks the server for the user's record, unlike loadModelNum, which
        // prefers the cache.
        if (hidden) {
            if (quickModelsRequest != null) {
                quickModelsRequest.dispose();
            }
            if (privateModelsRequest != null) {
                privateModelsRequest.dispose();
            }
            if (publicModelsRequest != null) {
                publicModelsRequest.dispose();
            }
        } else {
            refreshModelCaches();
            requestUserModel();
        }
    }


    /**
     * ButterKnife binds this to the submit button; the keyboard is hidden before the record is
     * built.
     */
    @OnClick(R.id.bt_submit)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.bt_submit) {
            // 提交机型机号应答机编码
            AppUtils.hideSoftInputFragment(this);
            submitModelNumber();
        }
    }

    /**
     * Kept as a field so the success callback can cache exactly the record that was sent.
     */
    ModelNumBean currentModelNum;

    /**
     * Builds a ModelNumBean from the form, posts it as JSON and caches it as "userModel" on a 200
     * reply. Manual mode needs the model, number and code fields; quick mode needs the quick texts
     * and code.
     */
    private void submitModelNumber() {
        String quickCache = UserCacheUtils.getCache(userId, "userModelSelect");
        String manualCache = UserCacheUtils.getCache(userId, "userModel");
        if (modelType == 0) {
            if (StringUtils.isNotEmpty(etMachineModels.getText().toString().trim()) && StringUtils.isNotEmpty(etMachineNumber.getText().toString().trim()) && StringUtils.isNotEmpty(etYingdajiNumSetting.getText().toString().trim())) {
                Gson gson = new Gson();
                ModelNumBean cacheModelNum = gson.fromJson(manualCache, ModelNumBean.class);
                // Base record choice: a pending quick pick wins. Otherwise a fresh bean is made
                // when nothing is cached, or when the cache does not match all three trimmed
                // fields exactly; a cache that matches all three is reused.
                if (!TextUtils.isEmpty(quickCache)) {
                    currentModelNum = gson.fromJson(quickCache, ModelNumBean.class);
                } else {
                    if (TextUtils.isEmpty(manualCache)) {
                        currentModelNum = new ModelNumBean();
                        currentModelNum.setId(1);
                        currentModelNum.setCreateTime("");
                        currentModelNum.setCreateUserId(1);
                        currentModelNum.setType(1);
                        currentModelNum.setSource(1);
                        currentModelNum.setAircraftId(etMachineModels.getText().toString().trim());
                        currentModelNum.setAircraft(etMachineModels.getText().toString().trim());
                    } else {
                        if (cacheModelNum.getAircraft().equals(etMachineModels.getText().toString().trim()) && cacheModelNum.getNum().equals(etMachineNumber.getText().toString().trim()) && cacheModelNum.getRspNum().equals(etYingdajiNumSetting.getText().toString().trim())) {
                            currentModelNum = gson.fromJson(manualCache, ModelNumBean.class);
                        } else {
                            currentModelNum = new ModelNumBean();
                            currentModelNum.setId(1);
                            currentModelNum.setCreateTime("");
                            currentModelNum.setCreateUserId(1);
                            currentModelNum.setType(1);
                            currentModelNum.setSource(1);
                            currentModelNum.setAircraftId(etMachineModels.getText().toString().trim());
                            currentModelNum.setAircraft(etMachineModels.getText().toString().trim());
                        }
                    }
                }
                // Whichever base was chosen, the mode, number and code come from the form, and the
                // id is set to 0 with an empty remark before sending.
                currentModelNum.setTypeSet("0");
                currentModelNum.setNum(etMachineNumber.getText().toString().trim());
                currentModelNum.setRspNum(etYingdajiNumSetting.getText().toString().trim());
                currentModelNum.setId(0);
                currentModelNum.setRemark("");
                disposables.add(RetrofitClient.getInstance()
                        .createService(HttpService.class)
                        .setAircraftModelNum(new Gson().toJson(currentModelNum), UserPrefs.getPref("token", ""))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new ProgressObserver<ObjectResponse<Object>>(getContext(), true, true, true) {
                                    @Override
                                    public void onFailed(ExceptionHandle.ResponeThrowable t) {
                                        ToastUtil.getDefault().showToast(t.getMessage());
                                    }
                                    @Override
                                    public void onComplete() {
                                    }
                                    @Override
                                    public void onSuccess(ObjectResponse<Object> response) {
                                        // Only a code of 200 clears the pending quick pick and
                                        // replaces the cached record. Any other code leaves both
                                        // caches as they were.
                                        if (response.getCode() == 200) {
                                            ToastUtil.getDefault().showToast("机型机号应答机编码设置成功！");
                                            UserCacheUtils.putCache(userId, "userModelSelect", "");
                                            UserCacheUtils.putCache(userId, "userModel", new Gson().toJson(currentModelNum));
                                        }
                                    }
                                }));
            } else {
                ToastUtil.getDefault().showToast("请检查机型机号应答机编码");
            }
        } else if (modelType == 1) {
            // In quick mode the model and number sent come from the cached bean, not from the
            // quick text views, which only gate the check. Only the code is taken from the form.
            if (StringUtils.isNotEmpty(quickModelText.getText().toString().trim()) && StringUtils.isNotEmpty(quickNumberText.getText().toString().trim()) && StringUtils.isNotEmpty(etYingdajiNumSetting.getText().toString().trim())) {
                if (!TextUtils.isEmpty(quickCache)){
                    Gson gson = new Gson();
                    currentModelNum = gson.fromJson(quickCache, ModelNumBean.class);
                }else if (TextUtils.isEmpty(manualCache)) {
                    ToastUtil.getDefault().showToast("请检查机型机号应答机编码");
                    return;
                } else {
                    Gson gson = new Gson();
                    currentModelNum = gson.fromJson(manualCache, ModelNumBean.class);
                }
                currentModelNum.setRspNum(etYingdajiNumSetting.getText().toString().trim());
                currentModelNum.setId(0);
                currentModelNum.setRemark("");
                currentModelNum.setTypeSet("1");
                disposables.add(RetrofitClient.getInstance()
                        .createService(HttpService.class)
                        .setAircraftModelNum(new Gson().toJson(currentModelNum), UserPrefs.getPref("token", ""))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new ProgressObserver<ObjectResponse<Object>>(getContext(), true, true, true) {
                                    @Override
                                    public void onFailed(ExceptionHandle.ResponeThrowable t) {
                                        ToastUtil.getDefault().showToast(t.getMessage());
                                    }
                                    @Override
                                    public void onComplete() {
                                    }
                                    @Override
                                    public void onSuccess(ObjectResponse<Object> response) {
                                        if (response.getCode() == 200) {
                                            ToastUtil.getDefault().showToast("机型机号应答机编码设置成功！");
                                            UserCacheUtils.putCache(userId, "userModelSelect", "");
                                            UserCacheUtils.putCache(userId, "userModel", new Gson().toJson(currentModelNum));
                                        }
                                    }
                                }));
            } else {
                ToastUtil.getDefault().showToast("请检查机型机号应答机编码");
            }
        }
    }

    /**
     * Does nothing when no record is cached. Fields are filled only when the cached typeSet
     * matches the requested mode; otherwise all four model and number fields are emptied. The
     * transponder code is always restored.
     */
    private void restoreModelNum(int type) {
        String manualCache = UserCacheUtils.getCache(userId, "userModel");
        if (!TextUtils.isEmpty(manualCache)) {
            ModelNumBean manualModel = new Gson().fromJson(manualCache, ModelNumBean.class);

            if ("0".equals(manualModel.getTypeSet()) && type == 0) {
                quickNumberText.setText("");
                quickModelText.setText("");
                etMachineNumber.setText(manualModel.getNum());
                etMachineModels.setText(manualModel.getAircraft());
                if (manualModel.getNum().contains("B")){
                    tvB.setVisibility(View.GONE);
                }else {
                    tvB.setVisibility(View.VISIBLE);
                }

            } else if ("1".equals(manualModel.getTypeSet()) && type == 1) {
                etMachineNumber.setText("");
                etMachineModels.setText("");
                quickNumberText.setText(manualModel.getNum());
                quickModelText.setText(manualModel.getAircraft());
            } else {
                etMachineNumber.setText("");
                etMachineModels.setText("");
                quickNumberText.setText("");
                quickModelText.setText("");

            }
            etYingdajiNumSetting.setText(manualModel.getRspNum());
        }
    }

    /**
     * Tests isFocusable, whether the field can take focus, not whether it has it. For each such
     * field it clears focus, which runs the restore-on-blur logic, and hides the input method for
     * the field's window.
     */
    private void hideKeyboardFor(EditText editText) {
        boolean focus = editText.isFocusable();
        if (focus) {
            editText.clearFocus();// 清除焦点
            InputMethodManager imm = (InputMethodManager)
                    editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
