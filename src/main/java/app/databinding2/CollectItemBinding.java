/*
 * Concrete binding that maps the collect item layout's views and passes them up to
 * ImageShowBinding. The public constructor runs mapBindings over the root with four slots. The
 * private one keeps slot 0 as the root RelativeLayout and forwards slots 1 to 3, the views listed
 * in viewsWithIds, to the parent. Ending with invalidateAll() marks the binding dirty and asks for
 * a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * Binding for the collect item layout with no variables, so executeBindings() only clears the flags.
 */
public class CollectItemBinding extends ImageShowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the bindings array, and the private constructor casts
        // those same indexes.
        viewsWithIds.put(R.id.selcet_layout, 1);
        viewsWithIds.put(R.id.collect_layout, 2);
        viewsWithIds.put(R.id.image, 3);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings() is true until the constructor's
     * invalidateAll() replaces the word with 0x1.
     */
    private long dirtyFlags = -1;

    public CollectItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CollectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[2] goes first
        // and bindings[1] third.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the layout tag that mapBindings matched, and setRootTag() then
        // links root to this binding.
        this.rootLayout.setTag(null);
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is refused with false.
        return false;
    }
}
