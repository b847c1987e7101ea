/*
 * Wires the five EditText fields of ComputeItemTurnFragment to views in the inflated layout by id,
 * and clears them again in unbind. Under ButterKnife's naming convention it is the Unbinder that
 * the fragment stores from ButterKnife.bind.
 */
package com.brilator.views.fragment.compute;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class ComputeItemTurnFragment_ViewBinding implements Unbinder {
  private ComputeItemTurnFragment target;

  /**
   * findRequiredViewAsType fails with an exception naming the field when a view with that id is
   * missing or of the wrong type.
   */
  public ComputeItemTurnFragment_ViewBinding(ComputeItemTurnFragment target, View source) {
    this.target = target;

    target.etTurnUnitsV = Utils.findRequiredViewAsType(source, R.id.et_turn_units_v, "field 'etTurnUnitsV'", EditText.class);
    target.etTurnUnitsRr = Utils.findRequiredViewAsType(source, R.id.et_turn_units_rr, "field 'etTurnUnitsRr'", EditText.class);
    target.etTurnUnitsZw = Utils.findRequiredViewAsType(source, R.id.et_turn_units_zw, "field 'etTurnUnitsZw'", EditText.class);
    target.etTurnUnitsR = Utils.findRequiredViewAsType(source, R.id.et_turn_units_r, "field 'etTurnUnitsR'", EditText.class);
    target.etTurnUnitsT = Utils.findRequiredViewAsType(source, R.id.et_turn_units_t, "field 'etTurnUnitsT'", EditText.class);
  }

  @Override
  public void unbind() {
    ComputeItemTurnFragment target = this.target;
    // Unbinding twice throws. The fragment calls unbind once per onDestroyView, and each
    // onCreateView creates a fresh binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTurnUnitsV = null;
    target.etTurnUnitsRr = null;
    target.etTurnUnitsZw = null;
    target.etTurnUnitsR = null;
    target.etTurnUnitsT = null;
  }
}
