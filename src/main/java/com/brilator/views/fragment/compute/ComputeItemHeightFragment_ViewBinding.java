/*
 * ButterKnife binding for ComputeItemHeightFragment: the constructor looks up the four EditText
 * fields by id in the inflated view and assigns them, and unbind sets them back to null.
 */
package com.brilator.views.fragment.compute;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class ComputeItemHeightFragment_ViewBinding implements Unbinder {
  private ComputeItemHeightFragment target;

  public ComputeItemHeightFragment_ViewBinding(ComputeItemHeightFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or not an EditText, naming the field in the message.
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", EditText.class);
    target.etFlyHeight = Utils.findRequiredViewAsType(source, R.id.et_fly_height, "field 'etFlyHeight'", EditText.class);
    target.etDensityHeight = Utils.findRequiredViewAsType(source, R.id.et_density_height, "field 'etDensityHeight'", EditText.class);
    target.etHpa = Utils.findRequiredViewAsType(source, R.id.et_hpa, "field 'etHpa'", EditText.class);
  }

  @Override
  public void unbind() {
    ComputeItemHeightFragment target = this.target;
    // Calling unbind twice throws; target is cleared before the fields so a repeat call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTemperature = null;
    target.etFlyHeight = null;
    target.etDensityHeight = null;
    target.etHpa = null;
  }
}
