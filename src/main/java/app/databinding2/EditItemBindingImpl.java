/*
 * Concrete binding for a search-list layout. It maps eight views into slots, passes slots 1 to 7
 * to SearchListBinding and keeps the root LinearLayout from slot 0 privately. With no variables or
 * expressions, setVariable rejects every id and executeBindings only resets the dirty flag that
 * invalidateAll sets before it calls requestRebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public class EditItemBindingImpl extends SearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.itemEditText, 1);
        VIEW_IDS.put(R.id.itemRefreshOrDeleteFL, 2);
        VIEW_IDS.put(R.id.itemRefreshOrDelete, 3);
        VIEW_IDS.put(R.id.itemAddRootView, 4);
        VIEW_IDS.put(R.id.itemVisibleRootView, 5);
        VIEW_IDS.put(R.id.itemIVVisible, 6);
        VIEW_IDS.put(R.id.itemRV, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Non-zero means a rebind is pending; -1 keeps it pending from construction, and invalidateAll
     * replaces it with a single fixed bit.
     */
    private long mDirtyFlags = -1L;

    public EditItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids registered in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private EditItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (EditText) bindings[1]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[7]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapBindings, leaving the view's tag
        // free for app code.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers such as DataBindingUtil that this layout has no variable
        // with that id.
        return false;
    }
}
