/*
 * Concrete binding for a refresh list layout. It hands its title, empty-data layout,
 * SwipeRecyclerView and SmartRefreshLayout to SwipeListBinding. mapBindings fills five slots from
 * the root: slot 0 is the parent LinearLayout kept here, and slots 1 to 4 come from viewsWithIds.
 * No variables are declared, so the constructor's invalidateAll() leaves only the dirty word to
 * clear.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class RefreshListBinding2 extends SwipeListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.commonTitle, 1);
        viewsWithIds.put(R.id.smartRefreshLayout, 2);
        viewsWithIds.put(R.id.rv, 3);
        viewsWithIds.put(R.id.ll_imgnull_data, 4);
    }

    // views
    private final android.widget.LinearLayout refreshLayoutParent;

    /**
     * Starts with all bits set, and the constructor's invalidateAll() replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title slot holds the root view of an included layout, so it is wrapped with
        // CommonTitleBinding.bind(). When the layout lacks that view, the slot is null and the
        // parent receives null instead of a binding.
        super(bindingComponent, root, 0
                , bindings[1] != null ? CommonTitleBinding.bind((View) bindings[1]) : null
                , (android.widget.LinearLayout) bindings[4]
                , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.refreshLayoutParent = (android.widget.LinearLayout) bindings[0];
        // This removes the tag that mapBindings matched. The root tag set next ties root to this
        // binding.
        this.refreshLayoutParent.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flags is what makes hasPendingBindings() return false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
