/*
 * Connects CheckSheetBaseFragment's annotated fields to views in its inflated layout and routes
 * clicks on the title bar's right text to the fragment's onClick. The constructor fills the
 * RecyclerView and placeholder fields, and unbind reverses every step, clearing those fields and
 * the click listener.
 */
package com.brilator.views.fragment.checksheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class CheckSheetBaseFragment_ViewBinding implements Unbinder {
    private CheckSheetBaseFragment target;
    private View viewCommonTitleRight;

    public CheckSheetBaseFragment_ViewBinding(final CheckSheetBaseFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted text names the field in that error.
        target.rvChecksheetDetail = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_checksheet_detail, "field 'rvChecksheetDetail'", RecyclerView.class);
        target.itemNoData = (TextView) Utils.findRequiredViewAsType(source, R.id.itemNoData, "field 'itemNoData'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.commonTitleRight, "method 'onClick'");
        this.viewCommonTitleRight = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before passing one on to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CheckSheetBaseFragment target = this.target;
        // A second unbind throws, so each binding may be unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvChecksheetDetail = null;
        target.itemNoData = null;
        this.viewCommonTitleRight.setOnClickListener(null);
        this.viewCommonTitleRight = null;
    }
}
