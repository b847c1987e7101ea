/*
 * Concrete binding for a dialog layout: a top image, a title, a content text, a row with cancel
 * and submit buttons, a separate single-button container, and a tips text. mapBindings fills a
 * ten-slot array, with slot 0 the root LinearLayout and slots 1 to 9 the ids registered in
 * viewsWithIds. The private constructor hands those views to DialogButtonsBinding in that class's
 * parameter order. No variables are bound, so invalidation and execution only set and clear the
 * dirty flag, and which views are shown is up to the callers.
 */
package app.databinding2;

import android.view.View;

import com.brilator.views.sanhu.R;

public class ItemDialogBinding extends DialogButtonsBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.itemIVTop, 1);
        viewsWithIds.put(R.id.itemTitle, 2);
        viewsWithIds.put(R.id.itemContent, 3);
        viewsWithIds.put(R.id.itemMultipleButtons, 4);
        viewsWithIds.put(R.id.itemButtonCancel, 5);
        viewsWithIds.put(R.id.itemButtonSubmit, 6);
        viewsWithIds.put(R.id.itemSingleButtonRootView, 7);
        viewsWithIds.put(R.id.itemSingleButton, 8);
        viewsWithIds.put(R.id.itemTVTips, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemDialogBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 is one more than the highest slot in viewsWithIds, because slot 0 is kept for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ItemDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order: cancel (5), submit (6), content (3), top image (1),
        // button row (4), single button (8), its container (7), tips (9), title (2). This list
        // must stay aligned with the parent constructor, or views end up in the wrong fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5], (com.google.android.material.button.MaterialButton) bindings[6], (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[4], (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, and it stands for a full rebind.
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }
}
