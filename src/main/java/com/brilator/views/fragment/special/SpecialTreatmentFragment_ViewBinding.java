/*
 * Connects SpecialTreatmentFragment's bound fields and click handler to the views of its layout.
 * The constructor finds each view by id and fails with an error naming the field when a view is
 * missing or of the wrong type. It also routes clicks on the search button and on the title's
 * right label to the fragment's onClick. unbind reverses this once, nulling the fields and
 * listeners so the views no longer reach the fragment.
 */
package com.brilator.views.fragment.special;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class SpecialTreatmentFragment_ViewBinding implements Unbinder {
  private SpecialTreatmentFragment target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  private View btnSearchView;

  private View commonTitleRightView;

  public SpecialTreatmentFragment_ViewBinding(final SpecialTreatmentFragment target, View source) {
    this.target = target;

    View view;
    target.etSearchTreatment = Utils.findRequiredViewAsType(source, R.id.et_search_treatment, "field 'etSearchTreatment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search_treatment, "field 'btnSearchTreatment' and method 'onClick'");
    target.btnSearchTreatment = Utils.castView(view, R.id.btn_search_treatment, "field 'btnSearchTreatment'", ImageView.class);
    btnSearchView = view;
    // DebouncingOnClickListener ignores repeat clicks until the previous one has been handled,
    // then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSpecialTreatment = Utils.findRequiredViewAsType(source, R.id.rv_special_treatment, "field 'rvSpecialTreatment'", RecyclerView.class);
    target.swipeRefreshLayoutList = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_list, "field 'swipeRefreshLayoutList'", SwipeRefreshLayout.class);
    target.itemNoData = Utils.findRequiredViewAsType(source, R.id.itemNoData, "field 'itemNoData'", TextView.class);
    target.containSpecialTreatment = Utils.findRequiredViewAsType(source, R.id.contain_special_treatment, "field 'containSpecialTreatment'", FrameLayout.class);
    // The right title label only gets a click handler; no field is assigned from it.
    view = Utils.findRequiredView(source, R.id.commonTitleRight, "method 'onClick'");
    commonTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialTreatmentFragment target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchTreatment = null;
    target.btnSearchTreatment = null;
    target.rvSpecialTreatment = null;
    target.swipeRefreshLayoutList = null;
    target.itemNoData = null;
    target.containSpecialTreatment = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    commonTitleRightView.setOnClickListener(null);
    commonTitleRightView = null;
  }
}
