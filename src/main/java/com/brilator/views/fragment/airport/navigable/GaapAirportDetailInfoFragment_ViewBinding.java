/*
 * Connects GaapAirportDetailInfoFragment to its inflated layout: the constructor looks up each of
 * the eight TextViews by id in the source view and assigns it to the matching fragment field, and
 * unbind sets those fields back to null. The fields it writes must stay non-private and in this
 * package.
 */
package com.brilator.views.fragment.airport.navigable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class GaapAirportDetailInfoFragment_ViewBinding implements Unbinder {
  private GaapAirportDetailInfoFragment target;

  public GaapAirportDetailInfoFragment_ViewBinding(GaapAirportDetailInfoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view is not a
    // TextView, so layout and field types must agree.
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.tvRun = Utils.findRequiredViewAsType(source, R.id.tv_run, "field 'tvRun'", TextView.class);
    target.tvContactNum = Utils.findRequiredViewAsType(source, R.id.tv_contact_num, "field 'tvContactNum'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPublicity = Utils.findRequiredViewAsType(source, R.id.tv_publicity, "field 'tvPublicity'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    target.tvCertificateUnit = Utils.findRequiredViewAsType(source, R.id.tvCertificateUnit, "field 'tvCertificateUnit'", TextView.class);
    target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tvBelong, "field 'tvBelong'", TextView.class);
  }

  @Override
  public void unbind() {
    GaapAirportDetailInfoFragment target = this.target;
    // target is dropped first, so a second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUrl = null;
    target.tvRun = null;
    target.tvContactNum = null;
    target.tvEmail = null;
    target.tvPublicity = null;
    target.tvDetailAddress = null;
    target.tvCertificateUnit = null;
    target.tvBelong = null;
  }
}
