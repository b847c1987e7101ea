/*
 * Binds the dialog's annotated view fields: ButterKnife.bind creates this class, whose constructor
 * looks each id up in the inflated layout and stores the view in the matching field, and unbind
 * sets them all back to null.
 */
package com.brilator.views.diapopu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class SpecialAircraftsDialog_ViewBinding implements Unbinder {
  private SpecialAircraftsDialog target;

  @UiThread
  public SpecialAircraftsDialog_ViewBinding(SpecialAircraftsDialog target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout.
    target.itemEDSearch = Utils.findRequiredViewAsType(source, R.id.itemEDSearch, "field 'itemEDSearch'", EditText.class);
    target.itemFLSearch = Utils.findRequiredView(source, R.id.itemFLSearch, "field 'itemFLSearch'");
    target.itemTVTips = Utils.findRequiredViewAsType(source, R.id.itemTVTips, "field 'itemTVTips'", TextView.class);
    target.itemLLDownLoad = Utils.findRequiredView(source, R.id.itemLLDownLoad, "field 'itemLLDownLoad'");
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemRecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialAircraftsDialog target = this.target;
    // Clearing target first makes a second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEDSearch = null;
    target.itemFLSearch = null;
    target.itemTVTips = null;
    target.itemLLDownLoad = null;
    target.itemRecyclerView = null;
  }
}
