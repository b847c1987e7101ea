/*
 * Variable-free binding for a layout made of an included title and a RecyclerView under a
 * LinearLayout root. The constructor maps three slots and wraps the title slot with
 * CommonTitleBinding.bind. It passes both views to RouteInfomationBinding and schedules a first
 * pass, which only clears the dirty flag. List contents are not bound here.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class RecyclerLayoutBindingImpl extends RouteInfomationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * commonTitle and rv take slots 1 and 2; slot 0 is the root LinearLayout, kept in rootLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds = viewsWithIds;
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;


    public RecyclerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the title view is missing from the inflated tree, its slot is null and the superclass
        // receives null instead of a binding.
        super(bindingComponent, root, 0
                , bindings[1] != null ? CommonTitleBinding.bind((android.view.View) bindings[1]): null
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used on the root. setRootTag then stores this binding on root
        // so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later, not during this call; until then hasPendingBindings is true.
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
            // Clearing the flag is the whole pass, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }
}
