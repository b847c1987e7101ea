/*
 * Assigns the fragment's ryRunway field from the inflated view by id and sets it back to null on
 * unbind; a second unbind throws.
 */
package com.brilator.views.fragment.airport.navigable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class GaapAirportDetailRunwayFragment_ViewBinding implements Unbinder {
  private GaapAirportDetailRunwayFragment target;

  public GaapAirportDetailRunwayFragment_ViewBinding(
      GaapAirportDetailRunwayFragment target, View source) {
    this.target = target;

    target.ryRunway = Utils.findRequiredViewAsType(source, R.id.ry_runway, "field 'ryRunway'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GaapAirportDetailRunwayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryRunway = null;
  }
}
