/*
 * Binds a layout with a title, a content text and a button inside a root LinearLayout. It has no
 * variables and observes nothing, so a rebind only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public class ItemTitleContentBinding extends DialogButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold title, content and button; slot 0 is the root, so the 4 passed to
        // mapBindings covers slots 0 to 3.
        sViewsWithIds.put(R.id.itemTitle, 1);
        sViewsWithIds.put(R.id.itemContent, 2);
        sViewsWithIds.put(R.id.itemButton, 3);
    }
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemTitleContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTitleContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes button, content and title, the reverse of slot order.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks the binding pending until executeBindings resets the flags to 0, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
