/*
 * Takes the settings screen's views out of an inflated layout, stores them in the fields of
 * AllContentSettingsFragment, and later clears them. The constructor looks up each view by
 * resource id with Butter Knife's Utils, which throws if a view is missing or has the wrong class,
 * so binding fails on a layout that lacks any of these ids. The submit button also gets a
 * debouncing click listener that forwards to the fragment's onViewClicked. unbind must be called
 * once after the views are gone: it nulls every field the constructor set and detaches that
 * listener, and a second call throws IllegalStateException.
 */
package com.brilator.views.fragment.more.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class AllContentSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind treats null as the sign that the bindings were already
   * cleared.
   */
  private AllContentSettingsFragment fragment;

  /**
   * Kept apart from fragment.btSubmit so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View btSubmitView;

  /**
   * Expects source to be the fragment's root view; every lookup below searches only inside it.
   */
  public AllContentSettingsFragment_ViewBinding(AllContentSettingsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tvNightModel = Utils.findRequiredViewAsType(source, R.id.tv_night_model, "field 'tvNightModel'", TextView.class);
    fragment.unitKilometrePerHour = Utils.findRequiredViewAsType(source, R.id.unit_kilometre_per_hour, "field 'unitKilometrePerHour'", RadioButton.class);
    fragment.unitKnots = Utils.findRequiredViewAsType(source, R.id.unit_knots, "field 'unitKnots'", RadioButton.class);
    fragment.unitMilePerHour = Utils.findRequiredViewAsType(source, R.id.unit_mile_per_hour, "field 'unitMilePerHour'", RadioButton.class);
    fragment.rbUnitSettingSpeed = Utils.findRequiredViewAsType(source, R.id.rb_unit_setting_speed, "field 'rbUnitSettingSpeed'", RadioGroup.class);
    fragment.unitDufenmiao = Utils.findRequiredViewAsType(source, R.id.unit_dufenmiao, "field 'unitDufenmiao'", RadioButton.class);
    fragment.unitDu = Utils.findRequiredViewAsType(source, R.id.unit_du, "field 'unitDu'", RadioButton.class);
    fragment.unitDufen = Utils.findRequiredViewAsType(source, R.id.unit_dufen, "field 'unitDufen'", RadioButton.class);
    fragment.rbUnitSettingLocations = Utils.findRequiredViewAsType(source, R.id.rb_unit_setting_locations, "field 'rbUnitSettingLocations'", RadioGroup.class);
    fragment.tvDistanceSetting = Utils.findRequiredViewAsType(source, R.id.tv_distance_setting, "field 'tvDistanceSetting'", TextView.class);
    // The et* fields in this stretch are checked only as TextView, so an EditText in the layout
    // also passes, but only TextView methods are guaranteed through this lookup.
    fragment.etDistanceSetting = Utils.findRequiredViewAsType(source, R.id.et_distance_setting, "field 'etDistanceSetting'", TextView.class);
    fragment.tvSpeedLineWidth = Utils.findRequiredViewAsType(source, R.id.tv_speed_line_width, "field 'tvSpeedLineWidth'", TextView.class);
    fragment.etSpeedLineWidth = Utils.findRequiredViewAsType(source, R.id.et_speed_line_width, "field 'etSpeedLineWidth'", TextView.class);
    fragment.tvSpeedLineColor = Utils.findRequiredViewAsType(source, R.id.tv_speed_line_color, "field 'tvSpeedLineColor'", TextView.class);
    fragment.etSpeedLineColor = Utils.findRequiredViewAsType(source, R.id.et_speed_line_color, "field 'etSpeedLineColor'", TextView.class);
    fragment.tvCornerSetting = Utils.findRequiredViewAsType(source, R.id.tv_corner_setting, "field 'tvCornerSetting'", TextView.class);
    fragment.etCornerSetting = Utils.findRequiredViewAsType(source, R.id.et_corner_setting, "field 'etCornerSetting'", TextView.class);
    fragment.switchNightMode = Utils.findRequiredViewAsType(source, R.id.switch_night_mode, "field 'switchNightMode'", Switch.class);
    fragment.standardTurnon = Utils.findRequiredViewAsType(source, R.id.standard_turnon, "field 'standardTurnon'", RadioButton.class);
    fragment.standardTurnoff = Utils.findRequiredViewAsType(source, R.id.standard_turnoff, "field 'standardTurnoff'", RadioButton.class);
    fragment.rbTrajectory = Utils.findRequiredViewAsType(source, R.id.rb_trajectory, "field 'rbTrajectory'", RadioGroup.class);
    fragment.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    fragment.tvBrightnessRegulation = Utils.findRequiredViewAsType(source, R.id.tv_brightness_regulation, "field 'tvBrightnessRegulation'", TextView.class);
    // From here the entry fields are required to be EditText, so a plain TextView with one of
    // these ids makes binding fail.
    fragment.etYingdajiNumSetting = Utils.findRequiredViewAsType(source, R.id.et_yingdaji_num_setting, "field 'etYingdajiNumSetting'", EditText.class);
    fragment.tvManualNotify = Utils.findRequiredViewAsType(source, R.id.tv_manual_notify, "field 'tvManualNotify'", TextView.class);
    fragment.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    fragment.etMachineNumber = Utils.findRequiredViewAsType(source, R.id.et_machine_number, "field 'etMachineNumber'", EditText.class);
    fragment.etMachineModels = Utils.findRequiredViewAsType(source, R.id.et_machine_models, "field 'etMachineModels'", EditText.class);
    fragment.imgCornerSetting = Utils.findRequiredViewAsType(source, R.id.img_corner_setting, "field 'imgCornerSetting'", ImageView.class);
    View view;
    // Looked up untyped first because the same view is needed twice: once as the typed field and
    // once as the target of the click listener. The description names both so a failure message
    // points at each use.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    fragment.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a rapid double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the fragment can tell by its id which control fired.
        fragment.onViewClicked(v);
      }
    });
    fragment.manualSet = Utils.findRequiredViewAsType(source, R.id.manual_set, "field 'manualSet'", RadioButton.class);
    fragment.quickSet = Utils.findRequiredViewAsType(source, R.id.quick_set, "field 'quickSet'", RadioButton.class);
    fragment.rgSelector = Utils.findRequiredViewAsType(source, R.id.rg_selector, "field 'rgSelector'", RadioGroup.class);
    fragment.etPianliYuzhiSetting = Utils.findRequiredViewAsType(source, R.id.et_pianli_yuzhi_setting, "field 'etPianliYuzhiSetting'", EditText.class);
    fragment.edNoFlyZone = Utils.findRequiredViewAsType(source, R.id.edNoFlyZone, "field 'edNoFlyZone'", EditText.class);
    fragment.edGroundProximity = Utils.findRequiredViewAsType(source, R.id.edGroundProximity, "field 'edGroundProximity'", EditText.class);
    fragment.edObstacle = Utils.findRequiredViewAsType(source, R.id.edObstacle, "field 'edObstacle'", EditText.class);
    fragment.edTTS = Utils.findRequiredViewAsType(source, R.id.edTTS, "field 'edTTS'", EditText.class);
    fragment.tipsTypeVoice = Utils.findRequiredViewAsType(source, R.id.tipsTypeVoice, "field 'tipsTypeVoice'", Switch.class);
    fragment.tipsTypeVibrate = Utils.findRequiredViewAsType(source, R.id.tipsTypeVibrate, "field 'tipsTypeVibrate'", Switch.class);
    fragment.tipsTypeBlink = Utils.findRequiredViewAsType(source, R.id.tipsTypeBlink, "field 'tipsTypeBlink'", Switch.class);
    fragment.tipsYawWarning = Utils.findRequiredViewAsType(source, R.id.tipsYawWarning, "field 'tipsYawWarning'", Switch.class);
    fragment.tipsGroundProximity = Utils.findRequiredViewAsType(source, R.id.tipsGroundProximity, "field 'tipsGroundProximity'", Switch.class);
    fragment.tipsAdvanceTime = Utils.findRequiredViewAsType(source, R.id.tipsAdvanceTime, "field 'tipsAdvanceTime'", Switch.class);
    fragment.tipsNoFlyZoneWarning = Utils.findRequiredViewAsType(source, R.id.tipsNoFlyZoneWarning, "field 'tipsNoFlyZoneWarning'", Switch.class);
    fragment.tipsObstacleWarning = Utils.findRequiredViewAsType(source, R.id.tipsObstacleWarning, "field 'tipsObstacleWarning'", Switch.class);
    fragment.seekbarBrightnessRegulation = Utils.findRequiredViewAsType(source, R.id.seekbar_brightness_regulation, "field 'seekbarBrightnessRegulation'", SeekBar.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears this.fragment before nulling the views, so any later
    // call hits the null check and throws instead of running again.
    AllContentSettingsFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.tvNightModel = null;
    fragment.unitKilometrePerHour = null;
    fragment.unitKnots = null;
    fragment.unitMilePerHour = null;
    fragment.rbUnitSettingSpeed = null;
    fragment.unitDufenmiao = null;
    fragment.unitDu = null;
    fragment.unitDufen = null;
    fragment.rbUnitSettingLocations = null;
    fragment.tvDistanceSetting = null;
    fragment.etDistanceSetting = null;
    fragment.tvSpeedLineWidth = null;
    fragment.etSpeedLineWidth = null;
    fragment.tvSpeedLineColor = null;
    fragment.etSpeedLineColor = null;
    fragment.tvCornerSetting = null;
    fragment.etCornerSetting = null;
    fragment.switchNightMode = null;
    fragment.standardTurnon = null;
    fragment.standardTurnoff = null;
    fragment.rbTrajectory = null;
    fragment.scrollview = null;
    fragment.tvBrightnessRegulation = null;
    fragment.etYingdajiNumSetting = null;
    fragment.tvManualNotify = null;
    fragment.tvB = null;
    fragment.etMachineNumber = null;
    fragment.etMachineModels = null;
    fragment.imgCornerSetting = null;
    fragment.btSubmit = null;
    fragment.manualSet = null;
    fragment.quickSet = null;
    fragment.rgSelector = null;
    fragment.etPianliYuzhiSetting = null;
    fragment.edNoFlyZone = null;
    fragment.edGroundProximity = null;
    fragment.edObstacle = null;
    fragment.edTTS = null;
    fragment.tipsTypeVoice = null;
    fragment.tipsTypeVibrate = null;
    fragment.tipsTypeBlink = null;
    fragment.tipsYawWarning = null;
    fragment.tipsGroundProximity = null;
    fragment.tipsAdvanceTime = null;
    fragment.tipsNoFlyZoneWarning = null;
    fragment.tipsObstacleWarning = null;
    fragment.seekbarBrightnessRegulation = null;

    // The anonymous listener holds the constructor's fragment reference, so removing it stops the
    // button from keeping the fragment alive after unbinding.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
