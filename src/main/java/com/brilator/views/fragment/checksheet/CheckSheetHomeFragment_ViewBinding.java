/*
 * Binds CheckSheetHomeFragment's four annotated view fields from its inflated layout and routes
 * clicks on the title bar's right text and history icon to the fragment's onClick. The constructor
 * keeps references to both clickable views so that unbind can detach their listeners. unbind then
 * clears the fields and those references, and it may run only once per binding.
 */
package com.brilator.views.fragment.checksheet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class CheckSheetHomeFragment_ViewBinding implements Unbinder {
    private CheckSheetHomeFragment target;
    /**
     * Kept only so unbind can remove the listener set in the constructor; viewSelectDate serves
     * the same purpose for the history icon.
     */
    private View viewCommonTitleRight;
    private View viewSelectDate;

    public CheckSheetHomeFragment_ViewBinding(final CheckSheetHomeFragment target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent from the layout or the view has another
        // type, and the quoted text names the field or method in that error.
        target.rvCheckMenuCheckSheet = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_check_menu_check_sheet, "field 'rvCheckMenuCheckSheet'", RecyclerView.class);
        target.itemNoData = (TextView) Utils.findRequiredViewAsType(source, R.id.itemNoData, "field 'itemNoData'", TextView.class);
        target.containCheckSheet = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.contain_check_sheet, "field 'containCheckSheet'", FrameLayout.class);
        target.swipeRefreshLayoutList = (SwipeRefreshLayout) Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_list, "field 'swipeRefreshLayoutList'", SwipeRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.commonTitleRight, "method 'onClick'");
        this.viewCommonTitleRight = view;
        // The debouncing wrapper suppresses rapid repeat taps before doClick forwards the view to
        // onClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.img_btn_select_date, "method 'onClick'");
        this.viewSelectDate = view2;
        // Both views share the same handler, and onClick receives whichever view was tapped.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CheckSheetHomeFragment target = this.target;
        // Guards against a second unbind, which would otherwise null out fields the fragment may
        // have rebound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvCheckMenuCheckSheet = null;
        target.itemNoData = null;
        target.containCheckSheet = null;
        target.swipeRefreshLayoutList = null;
        // The listeners are removed so the views no longer call into the fragment once it is
        // unbound.
        this.viewCommonTitleRight.setOnClickListener(null);
        this.viewCommonTitleRight = null;
        this.viewSelectDate.setOnClickListener(null);
        this.viewSelectDate = null;
    }
}
