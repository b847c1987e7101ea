/*
 * Binds a layout made of a title include, a pull-to-refresh container and a recycler list, with no
 * variables and no observed fields. The constructor maps four slots and passes the three views to
 * the superclass, keeping only the root linear layout here. After that, each binding method only
 * sets or clears a single dirty bit.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class FaultRecordBinding extends FaultRecordFragmentBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.swipe_fault_record, 2);
        sViewsWithIds.put(R.id.rv_fault_record, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Dirty flag
    private long mDirtyFlags = -1L;

    public FaultRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FaultRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared. The title in slot 1 is wrapped with
        // CommonTitleBinding.bind, or passed as null when that slot is empty. The recycler in slot
        // 3 is passed before the refresh layout in slot 2.
        super(bindingComponent, root, 0
            , (CommonTitleBinding) (bindings[1] != null ? CommonTitleBinding.bind((View) bindings[1]) : null)
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind check
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit keeps hasPendingBindings true until the first executeBindings,
                // which only clears it because nothing is bound.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }
}
