/*
 * Assigns the two ButterKnife-bound views of the treatment item fragment and clears them on
 * unbind. Either lookup throws if its id is missing or its view has the wrong class. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.brilator.views.fragment.special;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class TreatmentItemFragment_ViewBinding implements Unbinder {
  private TreatmentItemFragment target;

  public TreatmentItemFragment_ViewBinding(TreatmentItemFragment target, View source) {
    this.target = target;

    target.itemNoData = Utils.findRequiredViewAsType(source, R.id.itemNoData, "field 'itemNoData'", TextView.class);
    target.rvSpecialTreatmentDetail = Utils.findRequiredViewAsType(source, R.id.rv_special_treatment_detail, "field 'rvSpecialTreatmentDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TreatmentItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, TreatmentItemFragment.setDispositionDetails returns without touching
    // the list or the label.
    target.itemNoData = null;
    target.rvSpecialTreatmentDetail = null;
  }
}
