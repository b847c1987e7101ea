/*
 * Fills the fragment's four annotated view fields by resource ID when constructed, and sets them
 * back to null on unbind.
 */
package com.brilator.views.fragment.compute;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class ComputeItemSpaceSpeedCorrectionFragment_ViewBinding implements Unbinder {
  private ComputeItemSpaceSpeedCorrectionFragment target;

  public ComputeItemSpaceSpeedCorrectionFragment_ViewBinding(ComputeItemSpaceSpeedCorrectionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view is not of the given
    // class, and the quoted name appears in that error.
    target.etIndicatingAirspeed = Utils.findRequiredViewAsType(source, R.id.et_indicating_airspeed, "field 'etIndicatingAirspeed'", EditText.class);
    target.etCorrectionError = Utils.findRequiredViewAsType(source, R.id.et_correction_error, "field 'etCorrectionError'", EditText.class);
    target.etCorrectedAirspeed = Utils.findRequiredViewAsType(source, R.id.et_corrected_airspeed, "field 'etCorrectedAirspeed'", EditText.class);
    target.switchMachine = Utils.findRequiredViewAsType(source, R.id.switch_machine, "field 'switchMachine'", TextView.class);
  }

  @Override
  public void unbind() {
    ComputeItemSpaceSpeedCorrectionFragment target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIndicatingAirspeed = null;
    target.etCorrectionError = null;
    target.etCorrectedAirspeed = null;
    target.switchMachine = null;
  }
}
