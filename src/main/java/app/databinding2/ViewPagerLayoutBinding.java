/*
 * Concrete binding for a layout whose ConstraintLayout root holds one ViewPager, found by id. It
 * has no variables and no binding expressions, so the dirty flag cycle only records that a rebind
 * is pending. executeBindings just clears the flag, and setVariable rejects every id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brilator.views.sanhu.R;

public class ViewPagerLayoutBinding extends ViewPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so with this one id mapBindings needs 2 slots.
        sViewsWithIds.put(R.id.mViewPager, 1);
    }

    private final ConstraintLayout rootLayout;

    // flag 0 (0x1L): invalidate all
    private long mDirtyFlags = -1L;
    public ViewPagerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager) bindings[1]
            );
        // The root is kept privately rather than passed to ViewPagerBinding, which takes only the
        // pager.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, clearing the flag under the lock is the whole rebind;
        // hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since the layout declares no variables.
        return false;
    }
}
