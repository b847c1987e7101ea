/*
 * Binds a remark layout whose one expression-bound view, the remark view in slot 1, receives fixed
 * values: each full rebind passes TRUE to setVisibleIf and sets an empty remark text. mapBindings
 * fills a 5-slot array, slot 2 becomes a nested title binding, and slot 0 is kept as the
 * ConstraintLayout root.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brilator.utils.ViewExtensionsKt;

public class RemarkFragmentBinding extends DirectiveRunBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Mapping starts at 2 because slot 1 is the remark view, which is found through its binding
     * tag rather than its id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.commonTitle, 2);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.recy_list, 3);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.tv_submit, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = 0xffffffffffffffffL;;

    public RemarkFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RemarkFragmentBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0,0
            , bindings[2] != null ? CommonTitleBinding.bind((android.view.View) bindings[2]) : null
            , (com.brilator.module.ui.plot.fragment.views.CustomRemorkView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tag that mapBindings used to find the remark view.
        this.remarkView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // Bit 0x1 is set only by invalidateAll, since there is no variable or observed field.
            // These constant values are therefore applied once after construction and again after
            // each later invalidateAll.
            if ((dirtyFlags & 0x1L) != 0) {

                ViewExtensionsKt.setVisibleIf(this.remarkView, java.lang.Boolean.TRUE);
                this.remarkView.setRemarkText("");
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
