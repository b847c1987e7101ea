/*
 * Binds a layout whose root is a LinearLayout holding a common title, a SmartRefreshLayout and a
 * RecyclerView, and passes those views to the parent binding type. The layout has no data
 * variables, so the dirty flag only tracks whether the first pass has run: the constructor marks
 * everything dirty, executeBindings clears the flag and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class BoardingCheckListBinding2 extends BoardingCheckListFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root view, so
        // the constructor asks for 4 slots to hold 3 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.swipe_boarding_check_list, 2);
        sViewsWithIds.put(R.id.rv_boarding_check_list, 3);
    }

    private final LinearLayout boardingLayout;
    // Nonzero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public BoardingCheckListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BoardingCheckListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title slot is null when the layout has no view with that id, so it is only wrapped
        // with CommonTitleBinding.bind when present.
        super(bindingComponent, root, 0
                , bindings[1] != null ? CommonTitleBinding.bind((View) bindings[1]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.boardingLayout = (LinearLayout) bindings[0];
        this.boardingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables there is nothing to write to the views; clearing the flag is what lets
     * hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
