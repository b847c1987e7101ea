/*
 * Stores the GridView with id gv_data_airport from the given root in the fragment's gvDataAirport
 * field; the required lookup fails when the view is absent or not a GridView. unbind clears the
 * field and rejects a repeated call.
 */
package com.brilator.views.fragment.airport.civilAviation;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class AirportDetailDataIsDownLoadFragment_ViewBinding implements Unbinder {
  private AirportDetailDataIsDownLoadFragment target;

  public AirportDetailDataIsDownLoadFragment_ViewBinding(
      AirportDetailDataIsDownLoadFragment target, View source) {
    this.target = target;

    target.gvDataAirport = Utils.findRequiredViewAsType(source, R.id.gv_data_airport, "field 'gvDataAirport'", GridView.class);
  }

  @Override
  public void unbind() {
    AirportDetailDataIsDownLoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvDataAirport = null;
  }
}
