/*
 * Fills CheckSheetBaseHistoryFragment's RecyclerView and placeholder fields from its inflated
 * layout and clears them again on unbind; no click handlers are attached here.
 */
package com.brilator.views.fragment.checksheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class CheckSheetBaseHistoryFragment_ViewBinding implements Unbinder {
    private CheckSheetBaseHistoryFragment target;

    public CheckSheetBaseHistoryFragment_ViewBinding(CheckSheetBaseHistoryFragment target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing from the layout or the view has another type.
        target.rvChecksheetDetail = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_checksheet_detail, "field 'rvChecksheetDetail'", RecyclerView.class);
        target.itemNoData = (TextView) Utils.findRequiredViewAsType(source, R.id.itemNoData, "field 'itemNoData'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CheckSheetBaseHistoryFragment target = this.target;
        // Throws on a second call; the fragment avoids this by nulling its unbinder after the
        // first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvChecksheetDetail = null;
        target.itemNoData = null;
    }
}
