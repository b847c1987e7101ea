/*
 * Binds the seven text views of GaapAirportPeripheralFragment from its inflated layout and clears
 * them again. The fragment creates it through ButterKnife.bind and calls unbind from
 * onDestroyView.
 */
package com.brilator.views.fragment.airport.navigable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class GaapAirportPeripheralFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; nulling it makes a second unbind throw.
   */
  private GaapAirportPeripheralFragment target;

  public GaapAirportPeripheralFragment_ViewBinding(GaapAirportPeripheralFragment target,
      View source) {
    this.target = target;

    // Every id must exist in the layout as a TextView, or construction throws. The image grid is
    // not bound here, because the fragment looks it up by id itself.
    target.restaurantRecommendation = Utils.findRequiredViewAsType(source, R.id.restaurant_recommendation, "field 'restaurantRecommendation'", TextView.class);
    target.hotelRecommend = Utils.findRequiredViewAsType(source, R.id.hotel_recommend, "field 'hotelRecommend'", TextView.class);
    target.travelRecommend = Utils.findRequiredViewAsType(source, R.id.travel_recommend, "field 'travelRecommend'", TextView.class);
    target.goSkyIntroduce = Utils.findRequiredViewAsType(source, R.id.go_sky_introduce, "field 'goSkyIntroduce'", TextView.class);
    target.peripheralActivitiesIntroduce = Utils.findRequiredViewAsType(source, R.id.peripheral_activities_introduce, "field 'peripheralActivitiesIntroduce'", TextView.class);
    target.trafficInformation = Utils.findRequiredViewAsType(source, R.id.traffic_information, "field 'trafficInformation'", TextView.class);
    target.peripheralImg = Utils.findRequiredViewAsType(source, R.id.peripheral_img, "field 'peripheralImg'", TextView.class);
  }

  @Override
  public void unbind() {
    GaapAirportPeripheralFragment target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same seven fields the constructor set, so showPeripheral must not run after this.
    target.restaurantRecommendation = null;
    target.hotelRecommend = null;
    target.travelRecommend = null;
    target.goSkyIntroduce = null;
    target.peripheralActivitiesIntroduce = null;
    target.trafficInformation = null;
    target.peripheralImg = null;
  }
}
