/*
 * Holds the views of a row whose root is a ConstraintLayout. The row has a ToggleButton at slot 2
 * and a TextView at slot 3, which go to the superclass. An optional included layout at slot 1 is
 * wrapped by RootViewBinding and kept privately. Construction maps four slots and queues a first
 * pass that only clears the dirty flag, since no variables or observed fields exist.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class RadioItemBinding extends ToggleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rb_item_rb_state, 2);
        sViewsWithIds.put(R.id.tv_item_rb_endtext, 3);
    }

    /**
     * All bits start set, so a pending pass is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Nullable
    private final RootViewBinding includedBinding;


    public RadioItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1L;
        }
        // The flag is set under the lock first, so the queued pass finds work.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; nothing is written to the toggle or the text.
            mDirtyFlags = 0;
        }
    }

    private RadioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets only the toggle and the text; the included layout is kept here, not
        // passed up.
        super(bindingComponent, root, 0
            , (ToggleButton) bindings[2]
            , (TextView) bindings[3]
            );
        // Wraps slot 1 only when mapBindings filled it; otherwise the field stays null.
        this.includedBinding = (bindings[1] != null) ? RootViewBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the queued pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
