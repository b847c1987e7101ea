/*
 * Holds a layout with one slot, the root LinearLayout, and one observed local field at index 0, an
 * ObservableField of AddFlyRecordBean. When that field reports a change with field id 0,
 * onChangeFlyRecord sets bit 0x1 and returns true. invalidateAll sets bit 8. executeBindings
 * clears every bit without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FlyRecordBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;

    public FlyRecordBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 holds only the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
            // Uses bit 8 rather than bit 1, which is the bit onChangeFlyRecord sets. Either way
            // the flags become non-zero, so hasPendingBindings turns true.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlyRecord((androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlyRecord(androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean> FlyRecord, int fieldId) {
        // Field id 0 is the library's whole-object change id, so only a full change of the
        // observable field marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private FlyRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count so the base class keeps one observer slot for index 0.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }
}
