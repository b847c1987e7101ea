/*
 * ButterKnife binding for CheckSheetHomeHistoryFragment: the constructor finds four views by id in
 * the inflated layout and stores them in the fragment's fields, and unbind clears those fields
 * again.
 */
package com.brilator.views.fragment.checksheet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class CheckSheetHomeHistoryFragment_ViewBinding implements Unbinder {
  private CheckSheetHomeHistoryFragment target;

  public CheckSheetHomeHistoryFragment_ViewBinding(CheckSheetHomeHistoryFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name goes into that error message.
    target.rvCheckMenuCheckSheet = Utils.findRequiredViewAsType(source, R.id.rv_check_menu_check_sheet, "field 'rvCheckMenuCheckSheet'", RecyclerView.class);
    target.itemNoData = Utils.findRequiredViewAsType(source, R.id.itemNoData, "field 'itemNoData'", TextView.class);
    target.containCheckSheet = Utils.findRequiredViewAsType(source, R.id.contain_check_sheet, "field 'containCheckSheet'", FrameLayout.class);
    target.swipeRefreshLayoutList = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_list, "field 'swipeRefreshLayoutList'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheckSheetHomeHistoryFragment target = this.target;
    // A second unbind throws; target is cleared first, so the fields are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCheckMenuCheckSheet = null;
    target.itemNoData = null;
    target.containCheckSheet = null;
    target.swipeRefreshLayoutList = null;
  }
}
