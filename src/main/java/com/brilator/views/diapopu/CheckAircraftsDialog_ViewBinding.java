/*
 * Fills the dialog's five annotated view fields from an inflated layout and clears them again. The
 * constructor looks up each id in the source view and fails when a required view is missing or has
 * the wrong type. unbind nulls the fields and the stored target.
 */
package com.brilator.views.diapopu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class CheckAircraftsDialog_ViewBinding implements Unbinder {
  private CheckAircraftsDialog target;

  public CheckAircraftsDialog_ViewBinding(CheckAircraftsDialog target, View source) {
    this.target = target;

    target.itemEDSearch = Utils.findRequiredViewAsType(source, R.id.itemEDSearch, "field 'itemEDSearch'", EditText.class);
    target.itemFLSearch = Utils.findRequiredView(source, R.id.itemFLSearch, "field 'itemFLSearch'");
    target.itemTVTips = Utils.findRequiredViewAsType(source, R.id.itemTVTips, "field 'itemTVTips'", TextView.class);
    target.itemLLDownLoad = Utils.findRequiredView(source, R.id.itemLLDownLoad, "field 'itemLLDownLoad'");
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemRecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckAircraftsDialog target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEDSearch = null;
    target.itemFLSearch = null;
    target.itemTVTips = null;
    target.itemLLDownLoad = null;
    target.itemRecyclerView = null;
  }
}
