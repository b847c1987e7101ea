/*
 * ButterKnife binding for ComputeItemOilVolumeFragment: the constructor looks up fourteen views by
 * id in the inflated layout, twelve EditTexts and two TextViews, and writes them straight into the
 * fragment's fields. unbind releases the same fourteen fields, so the fragment must not touch them
 * afterwards. The fragment's field names and types have to match these assignments, or the class
 * will not compile.
 */
package com.brilator.views.fragment.compute;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class ComputeItemOilVolumeFragment_ViewBinding implements Unbinder {
  private ComputeItemOilVolumeFragment target;

  public ComputeItemOilVolumeFragment_ViewBinding(ComputeItemOilVolumeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if an id is missing from the layout or the view
    // is not of the requested type, naming the field so a layout change that breaks one lookup is
    // easy to find.
    target.etAddOil = Utils.findRequiredViewAsType(source, R.id.et_add_oil, "field 'etAddOil'", EditText.class);
    target.etCurrentOil = Utils.findRequiredViewAsType(source, R.id.et_current_oil, "field 'etCurrentOil'", EditText.class);
    target.etFlyingTime = Utils.findRequiredViewAsType(source, R.id.et_flying_time, "field 'etFlyingTime'", EditText.class);
    target.etRemainingTime = Utils.findRequiredViewAsType(source, R.id.et_remaining_time, "field 'etRemainingTime'", EditText.class);
    // tv2 and tv3 are bound as plain TextViews; every other field here is an EditText, including
    // flyOilNeededAllOil.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.etFlyOilHourOil = Utils.findRequiredViewAsType(source, R.id.et_fly_oil_hour_oil, "field 'etFlyOilHourOil'", EditText.class);
    target.etTotalFlyingTime = Utils.findRequiredViewAsType(source, R.id.et_total_flying_time, "field 'etTotalFlyingTime'", EditText.class);
    target.etMargin = Utils.findRequiredViewAsType(source, R.id.et_margin, "field 'etMargin'", EditText.class);
    target.flyOilNeededAllOil = Utils.findRequiredViewAsType(source, R.id.fly_oil_needed_all_oil, "field 'flyOilNeededAllOil'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.etFlyOilMinuteOil = Utils.findRequiredViewAsType(source, R.id.et_fly_oil_minute_oil, "field 'etFlyOilMinuteOil'", EditText.class);
    target.etFlyOilDistance = Utils.findRequiredViewAsType(source, R.id.et_fly_oil_distance, "field 'etFlyOilDistance'", EditText.class);
    target.etFlyOilSpeed = Utils.findRequiredViewAsType(source, R.id.et_fly_oil_speed, "field 'etFlyOilSpeed'", EditText.class);
    target.etFlyOilNeededOil = Utils.findRequiredViewAsType(source, R.id.et_fly_oil_needed_oil, "field 'etFlyOilNeededOil'", EditText.class);
  }

  @Override
  public void unbind() {
    ComputeItemOilVolumeFragment target = this.target;
    // A second unbind throws; clearing target first means the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a view added above also needs a
    // matching line in this method.
    target.etAddOil = null;
    target.etCurrentOil = null;
    target.etFlyingTime = null;
    target.etRemainingTime = null;
    target.tv2 = null;
    target.etFlyOilHourOil = null;
    target.etTotalFlyingTime = null;
    target.etMargin = null;
    target.flyOilNeededAllOil = null;
    target.tv3 = null;
    target.etFlyOilMinuteOil = null;
    target.etFlyOilDistance = null;
    target.etFlyOilSpeed = null;
    target.etFlyOilNeededOil = null;
  }
}
