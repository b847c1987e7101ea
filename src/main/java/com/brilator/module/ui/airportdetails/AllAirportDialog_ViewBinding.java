/*
 * Butterknife view binding for AllAirportDialog. The constructor finds each required view in the
 * inflated layout and assigns it to the dialog's fields. It also routes clicks on both tab views
 * through a debouncing listener to onClickEvent. unbind clears those fields and listeners, and can
 * be called only once.
 */
package com.brilator.module.ui.airportdetails;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class AllAirportDialog_ViewBinding implements Unbinder {
  private AllAirportDialog target;

  private View itemTVGeneralView;
  private View itemTVCivilView;

  public AllAirportDialog_ViewBinding(AllAirportDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.itemTVGeneral, "field 'itemTVGeneral' and method 'onClickEvent'");
    target.itemTVGeneral = Utils.castView(view, R.id.itemTVGeneral, "field 'itemTVGeneral'", TextView.class);
    itemTVGeneralView = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot rebuild
    // the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemTVCivil, "field 'itemTVCivil' and method 'onClickEvent'");
    target.itemTVCivil = Utils.castView(view, R.id.itemTVCivil, "field 'itemTVCivil'", TextView.class);
    itemTVCivilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // These views get no listener here. The dialog's setupViews attaches their handlers itself.
    target.itemEDSearch = Utils.findRequiredViewAsType(source, R.id.itemEDSearch, "field 'itemEDSearch'", EditText.class);
    target.itemFLSearch = Utils.findRequiredView(source, R.id.itemFLSearch, "field 'itemFLSearch'");
    target.itemTVDownLoad = Utils.findRequiredViewAsType(source, R.id.itemTVDownLoad, "field 'itemTVDownLoad'", TextView.class);
    target.itemTVTips = Utils.findRequiredViewAsType(source, R.id.itemTVTips, "field 'itemTVTips'", TextView.class);
    target.itemLLDownLoad = Utils.findRequiredView(source, R.id.itemLLDownLoad, "field 'itemLLDownLoad'");
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemRecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllAirportDialog target = this.target;
    // A second call throws. The dialog calls unbind once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTVGeneral = null;
    target.itemTVCivil = null;
    target.itemEDSearch = null;
    target.itemFLSearch = null;
    target.itemTVDownLoad = null;
    target.itemTVTips = null;
    target.itemLLDownLoad = null;
    target.itemRecyclerView = null;

    // The click listeners are removed so the detached views stop holding a reference to the
    // dialog.
    itemTVGeneralView.setOnClickListener(null);
    itemTVGeneralView = null;
    itemTVCivilView.setOnClickListener(null);
    itemTVCivilView = null;
  }
}
