/*
 * Binds ten text views from an inflated layout into the fields of GaapAirportOtherInfoFragment and
 * clears them again on unbind. The constructor does every lookup at once, and unbind nulls the
 * same ten fields after dropping its own reference to the fragment.
 */
package com.brilator.views.fragment.airport.navigable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cl.log.R;

public class GaapAirportOtherInfoFragment_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value marks the binding as already released.
   */
  private GaapAirportOtherInfoFragment target;

  /**
   * Each field must accept a TextView, since every lookup casts to that class.
   */
  public GaapAirportOtherInfoFragment_ViewBinding(GaapAirportOtherInfoFragment target, View source) {
    this.target = target;

    // The time id comes from com.cl.log.R and the rest from com.brilator.views.sanhu.R. All ten must
    // exist in the same layout, or binding throws.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.maxType = Utils.findRequiredViewAsType(source, com.brilator.views.sanhu.R.id.max_type, "field 'maxType'", TextView.class);
    target.onSiteEnterpriseNum = Utils.findRequiredViewAsType(source, com.brilator.views.sanhu.R.id.on_site_enterprise_num, "field 'onSiteEnterpriseNum'", TextView.class);
    target.onSiteEnterpriseName = Utils.findRequiredViewAsType(source, com.brilator.views.sanhu.R.id.on_site_enterprise_name, "field 'onSiteEnterpriseName'", TextView.class);
    target.residentPlaneNum = Utils.findRequiredViewAsType(source, com.brilator.views.sanhu.R.id.resident_plane_num, "field 'residentPlaneNum'", TextView.class);
    target.residentPlaneType = Utils.findRequiredViewAsType(source, com.brilator.views.sanhu.R.id.resident_plane_type, "field 'residentPlaneType'", TextView.class);
    target.airportControlAirspace = Utils.findRequiredViewAsType(source, com.brilator.views.sanhu.R.id.airport_control_airspace, "field 'airportControlAirspace'", TextView.class);
    target.radioLandFacilities = Utils.findRequiredViewAsType(source, com.brilator.views.sanhu.R.id.radio_land_facilities, "field 'radioLandFacilities'", TextView.class);
    target.obstacles = Utils.findRequiredViewAsType(source, com.brilator.views.sanhu.R.id.obstacles, "field 'obstacles'", TextView.class);
    target.obstaclesAttach = Utils.findRequiredViewAsType(source, com.brilator.views.sanhu.R.id.obstacles_attach, "field 'obstaclesAttach'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the ten fragment fields can still be
    // nulled through it.
    GaapAirportOtherInfoFragment target = this.target;
    // A second unbind throws instead of doing nothing, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no views from a destroyed
    // layout.
    target.time = null;
    target.maxType = null;
    target.onSiteEnterpriseNum = null;
    target.onSiteEnterpriseName = null;
    target.residentPlaneNum = null;
    target.residentPlaneType = null;
    target.airportControlAirspace = null;
    target.radioLandFacilities = null;
    target.obstacles = null;
    target.obstaclesAttach = null;
  }
}
