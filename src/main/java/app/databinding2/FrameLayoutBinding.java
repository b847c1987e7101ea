/*
 * Binds a layout whose only view is its root FrameLayout, passed to the superclass as moreLayout,
 * and declares no variables. The public constructor maps one slot, and the private one hands that
 * slot up and marks the binding dirty. executeBindings only clears the dirty flag, because no
 * expressions are bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * <b>描述：</b>  <br/>
 * - MVVM View (DataBinding) <br/>
 * - 其他 <br/>
 *
 */
public class FrameLayoutBinding extends MoreFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means mapBindings looks up no views by id; the root alone fills slot 0.
        sViewsWithIds = null;
    }
    // 脏标记
    private long mDirtyFlags = -1L;

    public FrameLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 1 holds only the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 makes hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 1L;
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

    private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast requires the layout's root to be a FrameLayout.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.moreLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
