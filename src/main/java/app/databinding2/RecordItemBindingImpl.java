/*
 * Variable-free binding for an item layout whose RelativeLayout root holds two TextViews. It maps
 * the view tree into three slots and passes them to AirportListItemBinding. It then clears the
 * root's tag and schedules a first pass; that pass, like any later one, only resets the dirty
 * flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class RecordItemBindingImpl extends AirportListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two IDs fill slots 1 and 2 and slot 0 is the root, hence mapBindings is asked for 3
     * slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds = viewsWithIds;
        sViewsWithIds.put(R.id.tv_recname, 1);
        sViewsWithIds.put(R.id.tv_create_time, 2);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction; invalidateAll narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;


    public RecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private RecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 2 before slot 1, so the order follows its parameters.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables.
        return false;
    }
}
