/*
 * Binds a dialog layout whose nine id-bearing views are located once by mapBindings and handed to
 * ActionButtonsBinding. With no variables or expressions in the layout, the dirty flag only tracks
 * whether a requested pass has run. invalidateAll sets that flag and schedules the pass, and
 * executeBindings clears it without changing any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class DialogMultipleButtonsBindingImpl extends ActionButtonsBinding  {

    /**
     * No included layouts, so no nested bindings are built during mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is reserved for the root layout, so the
        // ids start at 1.
        sViewsWithIds.put(R.id.itemIVTop, 1);
        sViewsWithIds.put(R.id.itemTitle, 2);
        sViewsWithIds.put(R.id.itemContent, 3);
        sViewsWithIds.put(R.id.itemMultipleButtons, 4);
        sViewsWithIds.put(R.id.itemButtonCancel1, 5);
        sViewsWithIds.put(R.id.itemButtonSubmit, 6);
        sViewsWithIds.put(R.id.itemSingleButtonRootView, 7);
        sViewsWithIds.put(R.id.itemSingleButton, 8);
        sViewsWithIds.put(R.id.itemTVTips, 9);
    }
    // views
    private final LinearLayout rootLayout;

    public DialogMultipleButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root and the nine ids; the count has to stay one above the highest
        // slot used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogMultipleButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActionButtonsBinding's parameter order, not slot order: slot 5 comes
        // first and slot 2 last, so both lists must change together, and a view type change in the
        // layout breaks its cast here.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // The root needs no field in the superclass, so it is held here; its tag is cleared after
        // lookup and setRootTag ties this binding to root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must run last, after every view field is assigned, because it schedules the pass that
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so any earlier value of the flag is dropped.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction or invalidateAll until executeBindings clears the
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the layout observes nothing that could change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no work other than marking the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout declares no variable with that id.
        return false;
    }
}
