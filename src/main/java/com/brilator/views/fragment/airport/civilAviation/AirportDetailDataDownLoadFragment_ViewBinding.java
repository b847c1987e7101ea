/*
 * Looks up the view with id expandableListView in the given root and stores it in the fragment's
 * expandableListView field. unbind nulls that field, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.brilator.views.fragment.airport.civilAviation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.customview.AirportDetailDataDownLoadListView;
import com.brilator.views.sanhu.R;

public class AirportDetailDataDownLoadFragment_ViewBinding implements Unbinder {
  private AirportDetailDataDownLoadFragment target;

  public AirportDetailDataDownLoadFragment_ViewBinding(AirportDetailDataDownLoadFragment target,
      View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", AirportDetailDataDownLoadListView.class);
  }

  @Override
  public void unbind() {
    AirportDetailDataDownLoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
