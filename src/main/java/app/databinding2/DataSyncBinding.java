/*
 * Concrete binding for a sync-settings layout that has no variables or expressions, so its only
 * job is to find views and hand them to the superclass. The public constructor walks the view tree
 * with mapBindings into a 30-slot array. The private constructor then casts each slot to its view
 * type, passes them up, clears the root's binding tag and requests a first pass. Because nothing
 * is bound, the dirty flags only track whether that pass has run: invalidateAll sets them,
 * executeBindings clears them and hasPendingBindings reports which state holds.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DataSyncBinding extends DataSyncSettingsBinding  {
    /**
     * No included layouts are declared, so null goes to mapBindings, and the title view in slot 1
     * is turned into its own binding in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 1 to 29, with slot 0
     * left for the root. An id not present in the inflated layout leaves its slot null, and the
     * cast in the constructor then passes null up.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.commonTitle, 1);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rl_naip_sync, 2);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_naip_data_sync, 3);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_data_naip_sync_time_content, 4);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_data_naip_sync_time, 5);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.naip_show, 6);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rl_gaap_sync, 7);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_data_sync, 8);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_data_sync_time_content, 9);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_data_sync_time, 10);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.gaap_show, 11);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.itemRunwaySync, 12);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rl_kml_sync, 13);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rl_check_sheet_data_sync, 14);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_check_sheet_data_sync, 15);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_check_sheet_time_content, 16);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_check_sheet_time, 17);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.check_sheet_show, 18);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rl_treatment_data_sync, 19);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_treatment_data_sync, 20);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_treatment_data_time_content, 21);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_treatment_data_time, 22);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.treatment_show, 23);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.ll_three, 24);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.sync_title, 25);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.naip_sync, 26);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.naip_sync_content, 27);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.gaap_sync, 28);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.gaap_sync_content, 29);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x1. Any
     * nonzero value means a pass is still owed.
     */
    private long dirtyFlags = 0xffffffffffffffffL;;

    public DataSyncBinding(DataBindingComponent bindingComponent, View root) {
        // The count 30 is one more than the highest slot in sViewsWithIds, 29, because slot 0 is
        // reserved for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DataSyncBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 1 becomes a
        // CommonTitleBinding only when that view was found, otherwise null is passed. The 0 is the
        // number of observed local fields, which matches onFieldChange observing nothing.
        super(bindingComponent, root0,0
            , (android.widget.TextView) bindings[18]
            , bindings[1] != null ? CommonTitleBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag that mapBindings used to find the root, so the view no longer
        // carries it after setup.
        this.rootLayout.setTag(null);
        setRootTag(root0);
        // Sets the pending bit and requests the first binding pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it only marks that a pass is owed.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any invalidateAll, until executeBindings next
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can reach this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only clears the flags, under the same lock the
            // writers use.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers that no variable with that id is handled
        // here.
        return false;
    }
}
