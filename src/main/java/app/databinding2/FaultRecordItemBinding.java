/*
 * Binds a fault record list item whose six text views need no expressions. mapBindings fills a
 * 7-slot array, and the private constructor passes slots 1 to 6 to the superclass while keeping
 * slot 0 as the LinearLayout root. The dirty flag only records whether the first pass has run, so
 * executeBindings just clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FaultRecordItemBinding extends TextGroupBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 1 to 6, and slot 0 is left for the root, which is why 7 slots are
     * requested below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_name_item_fault_record, 1);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_model_item_fault_record, 2);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_machine_item_fault_record, 3);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_location_item_fault_record, 4);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_time_item_fault_record, 5);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_status_item_fault_record, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = 0xffffffffffffffffL;;

    public FaultRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FaultRecordItemBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 4 goes first and slot 1 fourth.
        // Reordering them would hand the wrong text view to each field without any compile error,
        // since all six are TextViews.
        super(bindingComponent, root0,0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root's binding tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed because the count is 0, so every call returns false and no
        // rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
