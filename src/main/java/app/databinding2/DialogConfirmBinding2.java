/*
 * Binds a dialog layout that has a root ConstraintLayout and four text views, with no variables
 * and no observed fields. The public constructor maps the inflated view tree into a five-slot
 * array, passes slots 1 to 4 to the superclass as the text views and keeps slot 0 as the root.
 * invalidateAll() marks the binding dirty and requests a rebind, and executeBindings() only clears
 * that mark, so no view is ever written to here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brilator.views.sanhu.R;

public class DialogConfirmBinding2 extends PrivacyDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0, the root, is not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_msg1, 1);
        sViewsWithIds.put(R.id.tv_msg2, 2);
        sViewsWithIds.put(R.id.tv_no, 3);
        sViewsWithIds.put(R.id.tv_yes, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    // end views

    private long mDirtyFlags = -1;

    public DialogConfirmBinding2(DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // 5 is the slot count: the root at 0 plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogConfirmBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, so onFieldChange() has no ids to dispatch and always returns false.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flags, so hasPendingBindings() returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports false.
        return false;
    }
}
