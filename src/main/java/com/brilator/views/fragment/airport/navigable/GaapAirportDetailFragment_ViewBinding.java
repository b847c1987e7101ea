/*
 * Binds the detail fragment's fields to views in its inflated layout and wires three click targets
 * to its two onViewClicked methods. The constructor looks up each view by id and throws when a
 * required id is missing or has the wrong type. unbind reverses all of this: it nulls the
 * fragment's view fields and detaches the listeners. A second call to unbind throws, because
 * target has already been cleared.
 */
package com.brilator.views.fragment.airport.navigable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class GaapAirportDetailFragment_ViewBinding implements Unbinder {
  private GaapAirportDetailFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View introClickView;

  private View backClickView;

  private View downPopupClickView;

  public GaapAirportDetailFragment_ViewBinding(final GaapAirportDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.itemIVIntro, "field 'itemIVIntro' and method 'onViewClicked'");
    target.itemIVIntro = Utils.castView(view, R.id.itemIVIntro, "field 'itemIVIntro'", ImageView.class);
    introClickView = view;
    // The debouncing listener drops a quick repeated tap that arrives before the previous click
    // has been handled, so a double tap starts the pager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.itemTVAirportBelong = Utils.findRequiredViewAsType(source, R.id.itemTVAirportBelong, "field 'itemTVAirportBelong'", TextView.class);
    target.itemTVAirportType = Utils.findRequiredViewAsType(source, R.id.itemTVAirportType, "field 'itemTVAirportType'", TextView.class);
    target.itemTVAirportLatLng = Utils.findRequiredViewAsType(source, R.id.itemTVAirportLatLng, "field 'itemTVAirportLatLng'", TextView.class);
    target.itemTVSunUp = Utils.findRequiredViewAsType(source, R.id.itemTVSunUp, "field 'itemTVSunUp'", TextView.class);
    target.itemTVSunDown = Utils.findRequiredViewAsType(source, R.id.itemTVSunDown, "field 'itemTVSunDown'", TextView.class);
    target.itemTVGrade = Utils.findRequiredViewAsType(source, R.id.itemTVGrade, "field 'itemTVGrade'", TextView.class);
    // The back button is stored only as a View, which is all the fragment needs to change its
    // visibility.
    view = Utils.findRequiredView(source, R.id.img_btn_plan_back, "field 'itemBack' and method 'onViewClicked'");
    target.itemBack = view;
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_fragment_title, "field 'tvFragmentTitle'", TextView.class);
    target.rlComputeTitle = Utils.findRequiredViewAsType(source, R.id.rl_compute_title, "field 'rlComputeTitle'", RelativeLayout.class);
    target.rbGaapInfoAirport = Utils.findRequiredViewAsType(source, R.id.rb_gaap_info_airport, "field 'rbGaapInfoAirport'", RadioButton.class);
    target.rbGaapTrackAirport = Utils.findRequiredViewAsType(source, R.id.rb_gaap_track_airport, "field 'rbGaapTrackAirport'", RadioButton.class);
    target.rbHeliportAirport = Utils.findRequiredViewAsType(source, R.id.rb_heliport_airport, "field 'rbHeliportAirport'", RadioButton.class);
    target.rbGaapOtherInfo = Utils.findRequiredViewAsType(source, R.id.rb_gaap_other_info, "field 'rbGaapOtherInfo'", RadioButton.class);
    target.rbGaapServerInfo = Utils.findRequiredViewAsType(source, R.id.rb_gaap_server_info, "field 'rbGaapServerInfo'", RadioButton.class);
    target.rbGaapPeripheral = Utils.findRequiredViewAsType(source, R.id.rb_gaap_peripheral, "field 'rbGaapPeripheral'", RadioButton.class);
    target.rgAirportMenu = Utils.findRequiredViewAsType(source, R.id.rg_airport_menu, "field 'rgAirportMenu'", RadioGroup.class);
    target.fragmentItemAirsport = Utils.findRequiredViewAsType(source, R.id.fragment_item_airsport, "field 'fragmentItemAirsport'", FrameLayout.class);
    // itemDownPopup has no field in the fragment. The listener and downPopupClickView are the only
    // references kept to it.
    view = Utils.findRequiredView(source, R.id.itemDownPopup, "method 'onViewClicked'");
    downPopupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GaapAirportDetailFragment target = this.target;
    // target doubles as the bound flag, so clearing it first makes any later unbind fail right
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIVIntro = null;
    target.itemTVAirportBelong = null;
    target.itemTVAirportType = null;
    target.itemTVAirportLatLng = null;
    target.itemTVSunUp = null;
    target.itemTVSunDown = null;
    target.itemTVGrade = null;
    target.itemBack = null;
    target.tvFragmentTitle = null;
    target.rlComputeTitle = null;
    target.rbGaapInfoAirport = null;
    target.rbGaapTrackAirport = null;
    target.rbHeliportAirport = null;
    target.rbGaapOtherInfo = null;
    target.rbGaapServerInfo = null;
    target.rbGaapPeripheral = null;
    target.rgAirportMenu = null;
    target.fragmentItemAirsport = null;

    // Removing the listeners means the views no longer hold a reference to the fragment through
    // them.
    introClickView.setOnClickListener(null);
    introClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    downPopupClickView.setOnClickListener(null);
    downPopupClickView = null;
  }
}
