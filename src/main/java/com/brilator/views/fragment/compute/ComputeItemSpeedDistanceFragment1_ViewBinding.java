/*
 * Butter Knife view binding for the fragment. The constructor looks up each required view by id in
 * the inflated layout and assigns it to the matching fragment field. unbind clears the target and
 * nulls those fields, and it can run only once.
 */
package com.brilator.views.fragment.compute;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class ComputeItemSpeedDistanceFragment1_ViewBinding implements Unbinder {
  private ComputeItemSpeedDistanceFragment1 target;

  public ComputeItemSpeedDistanceFragment1_ViewBinding(ComputeItemSpeedDistanceFragment1 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error message.
    target.etKmk1 = Utils.findRequiredViewAsType(source, R.id.et_kmk1, "field 'etKmk1'", EditText.class);
    target.etTime1 = Utils.findRequiredViewAsType(source, R.id.et_time1, "field 'etTime1'", EditText.class);
    target.etDistance1 = Utils.findRequiredViewAsType(source, R.id.et_distance1, "field 'etDistance1'", EditText.class);
    target.etTime3 = Utils.findRequiredViewAsType(source, R.id.et_time3, "field 'etTime3'", EditText.class);
    target.etDistance3 = Utils.findRequiredViewAsType(source, R.id.et_distance3, "field 'etDistance3'", EditText.class);
    target.etKmk2 = Utils.findRequiredViewAsType(source, R.id.et_kmk2, "field 'etKmk2'", EditText.class);
    target.etKmk3 = Utils.findRequiredViewAsType(source, R.id.et_kmk3, "field 'etKmk3'", EditText.class);
    target.etDistance2 = Utils.findRequiredViewAsType(source, R.id.et_distance2, "field 'etDistance2'", EditText.class);
    target.llS = Utils.findRequiredViewAsType(source, R.id.ll_s, "field 'llS'", LinearLayout.class);
    target.etTime2 = Utils.findRequiredViewAsType(source, R.id.et_time2, "field 'etTime2'", EditText.class);
    target.showContent = Utils.findRequiredViewAsType(source, R.id.showContent, "field 'showContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ComputeItemSpeedDistanceFragment1 target = this.target;
    // The target doubles as a once-only flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.etKmk1 = null;
    target.etTime1 = null;
    target.etDistance1 = null;
    target.etTime3 = null;
    target.etDistance3 = null;
    target.etKmk2 = null;
    target.etKmk3 = null;
    target.etDistance2 = null;
    target.llS = null;
    target.etTime2 = null;
    target.showContent = null;
  }
}
