/*
 * Binds the self-test fragment's layout views to its fields and clears them again. The constructor
 * looks up each view id in the inflated source view and assigns the matching package-visible field
 * on the target. unbind sets the same fields to null, so the fragment stops holding views after
 * teardown. ButterKnife.bind in the fragment creates this binder and hands it back as the Unbinder
 * the fragment stores.
 */
package com.brilator.views.fragment.special;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class SystemSelfTestSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind uses the null value to detect a
   * repeated call.
   */
  private SystemSelfTestSettingsFragment target;

  /**
   * Every lookup is required. findRequiredViewAsType throws if an id is missing from the layout or
   * the view is not of the stated class, and the quoted field name goes into that error message.
   * Lookups run in field order, so the first failing id aborts binding before the later fields are
   * set.
   */
  public SystemSelfTestSettingsFragment_ViewBinding(SystemSelfTestSettingsFragment target,
      View source) {
    this.target = target;

    target.tvDatabase = Utils.findRequiredViewAsType(source, R.id.tv_database, "field 'tvDatabase'", TextView.class);
    target.tvDatabaseShow = Utils.findRequiredViewAsType(source, R.id.tv_database_show, "field 'tvDatabaseShow'", TextView.class);
    target.rlDatabase = Utils.findRequiredViewAsType(source, R.id.rl_database, "field 'rlDatabase'", RelativeLayout.class);
    target.tvCheckListTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_list_title, "field 'tvCheckListTitle'", TextView.class);
    target.tvCheckListTitleShow = Utils.findRequiredViewAsType(source, R.id.tv_check_list_title_show, "field 'tvCheckListTitleShow'", TextView.class);
    target.rlCheckListTitle = Utils.findRequiredViewAsType(source, R.id.rl_check_list_title, "field 'rlCheckListTitle'", RelativeLayout.class);
    target.tvCameraModule = Utils.findRequiredViewAsType(source, R.id.tv_camera_module, "field 'tvCameraModule'", TextView.class);
    target.tvCameraModuleShow = Utils.findRequiredViewAsType(source, R.id.tv_camera_module_show, "field 'tvCameraModuleShow'", TextView.class);
    target.rlCameraModule = Utils.findRequiredViewAsType(source, R.id.rl_camera_module, "field 'rlCameraModule'", RelativeLayout.class);
    target.tvDataModule = Utils.findRequiredViewAsType(source, R.id.tv_data_module, "field 'tvDataModule'", TextView.class);
    target.tvDatarModuleShow = Utils.findRequiredViewAsType(source, R.id.tv_data_module_show, "field 'tvDatarModuleShow'", TextView.class);
    target.rlDataModule = Utils.findRequiredViewAsType(source, R.id.rl_data_module, "field 'rlDataModule'", RelativeLayout.class);
    target.tvPlateModule = Utils.findRequiredViewAsType(source, R.id.tv_plate_module, "field 'tvPlateModule'", TextView.class);
    target.tvPlateModuleShow = Utils.findRequiredViewAsType(source, R.id.tv_plate_module_show, "field 'tvPlateModuleShow'", TextView.class);
    target.rlPlateModule = Utils.findRequiredViewAsType(source, R.id.rl_plate_module, "field 'rlPlateModule'", RelativeLayout.class);
    target.tvVideoModule = Utils.findRequiredViewAsType(source, R.id.tv_video_module, "field 'tvVideoModule'", TextView.class);
    target.tvVideoModuleShow = Utils.findRequiredViewAsType(source, R.id.tv_video_module_show, "field 'tvVideoModuleShow'", TextView.class);
    target.rlVideoModule = Utils.findRequiredViewAsType(source, R.id.rl_video_module, "field 'rlVideoModule'", RelativeLayout.class);
    target.tvMapModule = Utils.findRequiredViewAsType(source, R.id.tv_map_module, "field 'tvMapModule'", TextView.class);
    target.tvMapModuleShow = Utils.findRequiredViewAsType(source, R.id.tv_map_module_show, "field 'tvMapModuleShow'", TextView.class);
    target.rlMapModule = Utils.findRequiredViewAsType(source, R.id.rl_map_module, "field 'rlMapModule'", RelativeLayout.class);
    // The flight manual row has only its show label bound; no title or row layout field exists for
    // it.
    target.tvTvFlightManualShow = Utils.findRequiredViewAsType(source, R.id.tv_tv_flight_manual_show, "field 'tvTvFlightManualShow'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target and clears it before nulling the fields, so a second call throws
    // IllegalStateException instead of silently repeating.
    SystemSelfTestSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty-two fields the constructor assigns. The two lists have to stay in step
    // whenever a bound field is added or removed.
    target.tvDatabase = null;
    target.tvDatabaseShow = null;
    target.rlDatabase = null;
    target.tvCheckListTitle = null;
    target.tvCheckListTitleShow = null;
    target.rlCheckListTitle = null;
    target.tvCameraModule = null;
    target.tvCameraModuleShow = null;
    target.rlCameraModule = null;
    target.tvDataModule = null;
    target.tvDatarModuleShow = null;
    target.rlDataModule = null;
    target.tvPlateModule = null;
    target.tvPlateModuleShow = null;
    target.rlPlateModule = null;
    target.tvVideoModule = null;
    target.tvVideoModuleShow = null;
    target.rlVideoModule = null;
    target.tvMapModule = null;
    target.tvMapModuleShow = null;
    target.rlMapModule = null;
    target.tvTvFlightManualShow = null;
  }
}
