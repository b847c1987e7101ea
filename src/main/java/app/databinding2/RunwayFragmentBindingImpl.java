/*
 * Binds a runway fragment layout with two id-bearing views, a RecyclerView and a TextView, which
 * mapBindings finds and passes to RunwayDetailBinding. With no variables in the layout, the single
 * dirty bit only records that a requested pass has not yet run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class RunwayFragmentBindingImpl extends RunwayDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three slots in all, with 0 for the root, which is why mapBindings below is given 3.
        sViewsWithIds.put(R.id.ry_runway, 1);
        sViewsWithIds.put(R.id.itemNoData, 2);
    }
    // views
    private final RelativeLayout rootLayout;

    public RunwayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RunwayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 2 before slot 1, so its parameter order, not the slot numbers,
        // decides this list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after lookup, and setRootTag then links root back to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a pass; executeBindings then clears it without
        // touching any view.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call reports false.
        return false;
    }
}
