/*
 * Binds a panel layout whose seven inner views are looked up by resource id: an edit text, two
 * image views, a recycler list and three frame layouts. These views fill slots 1 to 7 and go to
 * the superclass, while the root linear layout in slot 0 stays in this class. There are no
 * variables or observed fields, so binding work reduces to setting and clearing one dirty bit.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class ItemEditBinding extends SearchPanelBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.itemEditText, 1);
        sViewsWithIds.put(R.id.itemRefreshOrDeleteFL, 2);
        sViewsWithIds.put(R.id.itemRefreshOrDelete, 3);
        sViewsWithIds.put(R.id.itemAddRootView, 4);
        sViewsWithIds.put(R.id.itemVisibleRootView, 5);
        sViewsWithIds.put(R.id.itemIVVisible, 6);
        sViewsWithIds.put(R.id.itemRV, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Dirty flag
    private long mDirtyFlags = -1L;

    public ItemEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the slot order: slots 4, 1, 6, 7,
        // 3, 2 and 5 in turn. Zero observed fields leave onFieldChange nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind check
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used here. Any nonzero value makes hasPendingBindings true
                // until executeBindings sets the flags back to 0.
                mDirtyFlags = 0x2L;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }
}
