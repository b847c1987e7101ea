/*
 * Binding for the pre-flight check list screen with no variables. It locates an included common
 * title, a SmartRefreshLayout and a RecyclerView by ID and passes them to the PrefightCheckBinding
 * constructor, wrapping the title view in its own CommonTitleBinding. Its dirty flag only drives
 * an empty rebind pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class PreFlightCheckListBinding extends PrefightCheckBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.commonTitle, 1);
        viewIdMap.put(R.id.swipe_prefight_check, 2);
        viewIdMap.put(R.id.rv_prefight_check, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PreFlightCheckListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, title, refresh layout and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private PreFlightCheckListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included title becomes a nested binding built with CommonTitleBinding.bind; if
        // mapBindings found no view in slot 1, the superclass gets null instead.
        super(bindingComponent, root, 0
            , bindings[1] != null ? CommonTitleBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // The root LinearLayout is kept here because the superclass is not given it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        // Nothing is observed, so this never requests a rebind.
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
        return false;
    }
}
