/*
 * Holds the views of a card whose root is a MaterialCardView holding one CheckBox at slot 1.
 * Construction maps two slots, passes the CheckBox to the superclass and queues a first pass. With
 * no variables or observed fields, that pass only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import com.google.android.material.card.MaterialCardView;

public class CardCheckBinding extends CheckBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb, 1);
    }

    /**
     * All bits start set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final MaterialCardView rootCard;

    public CardCheckBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root at slot 0 and the CheckBox at slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
        // The flag is raised before requestRebind, so the queued pass finds work.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private CardCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        // The root must be a MaterialCardView, or the cast throws ClassCastException.
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Placed last so the queued pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
