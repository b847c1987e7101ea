/*
 * Binds the eighteen text views of GaapAirportServerInfoFragment from its inflated layout and
 * clears them again on unbind. ButterKnife.bind in the fragment creates it, and onDestroyView
 * calls unbind. All ids come from the same R class, and each must exist in the layout as a
 * TextView, or construction throws.
 */
package com.brilator.views.fragment.airport.navigable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class GaapAirportServerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; nulling it there makes a second unbind throw instead of
   * clearing twice.
   */
  private GaapAirportServerInfoFragment target;

  public GaapAirportServerInfoFragment_ViewBinding(GaapAirportServerInfoFragment target,
      View source) {
    this.target = target;

    target.controlTower = Utils.findRequiredViewAsType(source, R.id.control_tower, "field 'controlTower'", TextView.class);
    target.airFrequency = Utils.findRequiredViewAsType(source, R.id.air_frequency, "field 'airFrequency'", TextView.class);
    target.airCry = Utils.findRequiredViewAsType(source, R.id.air_cry, "field 'airCry'", TextView.class);
    // showServerInfo later attaches the dialer click listener to the contact view bound here.
    target.airContactWay = Utils.findRequiredViewAsType(source, R.id.air_contact_way, "field 'airContactWay'", TextView.class);
    target.nightFlightNavigation = Utils.findRequiredViewAsType(source, R.id.night_flight_navigation, "field 'nightFlightNavigation'", TextView.class);
    target.hangar = Utils.findRequiredViewAsType(source, R.id.hangar, "field 'hangar'", TextView.class);
    target.refuel = Utils.findRequiredViewAsType(source, R.id.refuel, "field 'refuel'", TextView.class);
    target.chargeDischarge = Utils.findRequiredViewAsType(source, R.id.charge_discharge, "field 'chargeDischarge'", TextView.class);
    target.heliportFireControlClass = Utils.findRequiredViewAsType(source, R.id.heliport_fire_control_class, "field 'heliportFireControlClass'", TextView.class);
    target.heliportFireFightingApparatus = Utils.findRequiredViewAsType(source, R.id.heliport_fire_fighting_apparatus, "field 'heliportFireFightingApparatus'", TextView.class);
    target.fireControlClass = Utils.findRequiredViewAsType(source, R.id.fire_control_class, "field 'fireControlClass'", TextView.class);
    target.fireFightingApparatus = Utils.findRequiredViewAsType(source, R.id.fire_fighting_apparatus, "field 'fireFightingApparatus'", TextView.class);
    target.emergencyRescueService = Utils.findRequiredViewAsType(source, R.id.emergency_rescue_service, "field 'emergencyRescueService'", TextView.class);
    target.maintenanceService = Utils.findRequiredViewAsType(source, R.id.maintenance_service, "field 'maintenanceService'", TextView.class);
    target.cateringServices = Utils.findRequiredViewAsType(source, R.id.catering_services, "field 'cateringServices'", TextView.class);
    target.residentialServices = Utils.findRequiredViewAsType(source, R.id.residential_services, "field 'residentialServices'", TextView.class);
    // carRental and otherServices are the only views the fragment writes when no database row is
    // found.
    target.carRental = Utils.findRequiredViewAsType(source, R.id.car_rental, "field 'carRental'", TextView.class);
    target.otherServices = Utils.findRequiredViewAsType(source, R.id.other_services, "field 'otherServices'", TextView.class);
  }

  @Override
  public void unbind() {
    GaapAirportServerInfoFragment target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlTower = null;
    target.airFrequency = null;
    target.airCry = null;
    target.airContactWay = null;
    target.nightFlightNavigation = null;
    target.hangar = null;
    target.refuel = null;
    target.chargeDischarge = null;
    target.heliportFireControlClass = null;
    target.heliportFireFightingApparatus = null;
    target.fireControlClass = null;
    target.fireFightingApparatus = null;
    target.emergencyRescueService = null;
    target.maintenanceService = null;
    target.cateringServices = null;
    target.residentialServices = null;
    target.carRental = null;
    target.otherServices = null;
  }
}
