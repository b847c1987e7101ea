/*
 * Binds a pre-flight check detail layout that has views but no variables. The constructor maps 16
 * slots and hands the included title bar, the fault row, the list and twelve text views to
 * PreFlightCheckDetailBinding. Nothing is bound from data, so a rebind only clears the dirty flag,
 * and setVariable accepts no id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PreFlightCheckDetailBinding2 extends PreFlightCheckDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * All views except the root are found by id here; slot 1 is the title bar's root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.commonTitle, 1);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_card_name_pre_flight_check_detail, 2);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_card_no_pre_flight_check_detail, 3);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_revision_date_pre_flight_check_detail, 4);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_edition_pre_flight_check_detail, 5);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_model_pre_flight_check_detail, 6);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_machine_no_pre_flight_check_detail, 7);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_planned_hours_pre_flight_check_detail, 8);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_terminal_pre_flight_check_detail, 9);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_working_date_pre_flight_check_detail, 10);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_compile_pre_flight_check_detail, 11);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_examine_pre_flight_check_detail, 12);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_ratify_pre_flight_check_detail, 13);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rv_pre_flight_check_detail, 14);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rl_fault_pre_flight_check_detail, 15);
    }

    private final LinearLayout rootLayout;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 16 slots: 0 is the root LinearLayout and 1 to 15 come from the id table.
     */
    public PreFlightCheckDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PreFlightCheckDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since the layout watches no fields. A missing title bar view
        // yields a null included binding instead of a bind call on null.
        super(bindingComponent, root, 0
                , bindings[1] != null ? CommonTitleBarBinding.bind((View) bindings[1]) : null
                , (RelativeLayout) bindings[15]
                , (RecyclerView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        // The root is kept here because the base class takes no root view; its binding tag is
        // cleared once it is held.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1 so hasPendingBindings reports true until the next executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flag is checked; the included title bar binding is not consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observables are registered, so no field change ever causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write into the views; clearing the flag is what ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No variables exist, so every id is rejected with false and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
