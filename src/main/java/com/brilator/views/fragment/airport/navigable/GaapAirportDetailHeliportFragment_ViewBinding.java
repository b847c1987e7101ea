/*
 * Binds the heliport fragment's RecyclerView field to its layout view, throwing when the id is
 * missing, and clears it again on unbind. unbind may be called only once.
 */
package com.brilator.views.fragment.airport.navigable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class GaapAirportDetailHeliportFragment_ViewBinding implements Unbinder {
  private GaapAirportDetailHeliportFragment target;

  public GaapAirportDetailHeliportFragment_ViewBinding(GaapAirportDetailHeliportFragment target,
      View source) {
    this.target = target;

    target.ryRunway = Utils.findRequiredViewAsType(source, R.id.ry_runway, "field 'ryRunway'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GaapAirportDetailHeliportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch ryRunway until the view is bound again.
    target.ryRunway = null;
  }
}
