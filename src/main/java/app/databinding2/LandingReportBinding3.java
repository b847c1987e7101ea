/*
 * Concrete binding for the landing report list: it finds four views, hands them to
 * LandingReportListBinding, and keeps one variable, a LandingReportAdapter, wired to the
 * RecyclerView. setLandingReport marks a dirty bit and schedules a rebind. executeBindings later
 * reads and clears the bits under the object lock and applies the adapter through
 * ViewBindingAdapter.setLandingReport. invalidateAll drives the same path without a new value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.flightplan.landingreport.LandingReportAdapter;
import com.brilator.views.sanhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilator.views.BR;
import bindingadapter.ViewBindingAdapter;

public class LandingReportBinding3 extends LandingReportListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only these two views are found by id; slot 0 is the root and slot 1, the RecyclerView,
        // is located by its binding tag, so 4 slots are needed.
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.itemTVNoDataTips, 3);
    }

    // flag 0 (0x1L): landingReport, flag 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;
    public LandingReportBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LandingReportBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (FrameLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the adapter is applied once even if setLandingReport has
        // not been called and it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLandingReport(LandingReportAdapter LandingReport) {
        this.landingReport = LandingReport;
        synchronized(this) {
            // Setting the bit under the lock keeps a set that races with executeBindings from
            // being lost: it is either read in that pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LandingReportAdapter landingReport = this.landingReport;


        // The mask covers both bits: after setLandingReport the flags are 0x1 and after
        // invalidateAll they are 0x2, and 0x1 & 0x3 and 0x2 & 0x3 are both nonzero, so either path
        // applies the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setLandingReport(this.recyclerView, landingReport);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing; a value that is not a
        // LandingReportAdapter throws ClassCastException on the cast.
        if (BR.landingReport == variableId) {
            setLandingReport((LandingReportAdapter) variable);
        } else {
            return false;
        }
        return true;
    }
}
