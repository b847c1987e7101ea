/*
 * Maps the confirm dialog layout onto ConfirmDialogBinding. A static table gives each id-bearing
 * view a slot, mapBindings fills an eight-slot array from the root, and the constructor passes the
 * slots to the base class in its parameter order. With no variables, the binding cycle only tracks
 * and clears the dirty flag.
 */
package myevent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.myeventlibrary.R;
import com.google.android.material.button.MaterialButton;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left for the root and slots 1 through 7 follow this table, so the array length
        // passed to mapBindings is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ui_title, 1);
        sViewsWithIds.put(R.id.itemMultipleButtons, 2);
        sViewsWithIds.put(R.id.tv_ui_cancel, 3);
        sViewsWithIds.put(R.id.tv_ui_confirm, 4);
        sViewsWithIds.put(R.id.itemSingleButtonRootView, 5);
        sViewsWithIds.put(R.id.itemSingleButton, 6);
        sViewsWithIds.put(R.id.itemTVTips, 7);
    }

    private long mDirtyFlags = -1L;

    public ConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot order and parameter order differ: slot 2 is the multiple-buttons row, 6 the single
        // button, 5 its row, 7 the tips text, 0 the root, 3 cancel, 4 confirm and 1 the title.
        super(bindingComponent, root, 0, (LinearLayout) objects[2], (MaterialButton) objects[6], (LinearLayout) objects[5], (TextView) objects[7], (LinearLayout) objects[0], (MaterialButton) objects[3], (MaterialButton) objects[4], (TextView) objects[1]);
        // rootLayout is read from the base field, which the super call just above set from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
