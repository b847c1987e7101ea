/*
 * Binds a dialog list row whose root is a LinearLayout and whose only other view is a TextView
 * handed to the superclass. There are no variables, so a binding pass only clears the dirty flag.
 * Construction maps the views, clears the root's tag and calls invalidateAll, which sets the flag
 * to 1 and requests a rebind. executeBindings later resets it to 0, which is when
 * hasPendingBindings starts returning false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class DialogListItemBinding extends TitleTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with this id lands in slot 1 of the array that mapBindings fills, which the
        // constructor casts to TextView.
        sViewsWithIds.put(R.id.tv_name_item_custom_dialog_list, 1);
    }

    /**
     * Starting at -1 sets every bit, so a pending binding is reported even before invalidateAll
     * replaces the value with 1.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout itemLayout;

    public DialogListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has two slots: 0 for the root layout and 1 for the id-mapped text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogListItemBinding(@NonNull DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change can request a rebind.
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
        // No variable id is recognised; false tells the caller that nothing was stored.
        return false;
    }
}
